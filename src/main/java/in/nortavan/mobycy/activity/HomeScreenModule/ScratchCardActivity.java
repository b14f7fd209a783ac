/*
 * Shows a scratch card and hides it once enough of its surface has been scratched away, confirming
 * with a short toast.
 */
package in.nortavan.mobycy.activity.HomeScreenModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.nortavan.R;
import in.myinnos.androidscratchcard.ScratchCard;

public class ScratchCardActivity extends AppCompatActivity {

    ScratchCard mScratchCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(in.nortavan.R.layout.activity_scratch_card);

        mScratchCard =  (ScratchCard)findViewById(R.id.scratchCard);
        // The listener receives the visible share as a fraction from 0 to 1, so the 0.3 test below
        // means 30 percent, not 0.3 percent.
        mScratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float visiblePercent) {
                // Hide the card once more than 30% has been scratched
                if (visiblePercent > 0.3) {
                    // GONE, unlike INVISIBLE, also frees the card's space in the layout.
                    mScratchCard.setVisibility(View.GONE);
                    Toast.makeText(ScratchCardActivity.this, "Content Visible", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
