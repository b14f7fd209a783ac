/*
 * Shows a registration success screen. Its continue button and the event codes 2000 and 4000 each
 * call Utils.getRiderDetail with true, and code 4000 shows the Volley progress indicator first.
 */
package in.nortavan.mobycy.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.NortavanVolley;

public class RegisteredSuccessActivity extends AppCompatActivity implements View.OnClickListener,
        OnEventListener {


    @Override
    public void onEventListener(int eventData) {
        // Any other event code is ignored; only 4000 shows the progress indicator before the same
        // rider detail call.
        if(eventData == 2000){
            Utils.getRiderDetail(this, true);
        }else if(eventData == 4000){
            NortavanVolley.getInstance().showProgress(this);
            Utils.getRiderDetail(this, true);
        }
    }

    @Override
    public void onEventListener(int eventData, Object riderDetailObj) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.continueButton:
                Utils.getRiderDetail(this, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_success);

        Button continueButton = (Button) findViewById(R.id.continueButton);
        continueButton.setOnClickListener(this);
    }
}
