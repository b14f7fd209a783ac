/*
 * Captures a hand-drawn signature on a PaintView inside the llCanvas container and returns it to
 * the caller as a Base64-encoded PNG string in the "signature" extra. Reset swaps in a fresh
 * PaintView. Save refuses to return anything while nothing has been drawn.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;

import java.io.ByteArrayOutputStream;

public class YourSignActivity extends AppCompatActivity {

    private PaintView mPaintView;
    private LinearLayout mLlCanvas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_signature);

        mLlCanvas = (LinearLayout) findViewById(R.id.llCanvas);
        mPaintView = new PaintView(this, null);
        // The PaintView is inserted at index 0 because saveBitmap later reads getChildAt(0) to
        // snapshot it.
        mLlCanvas.addView(mPaintView, 0);
        mPaintView.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("YourSignScreen");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:
                // Reset replaces the whole view instead of clearing it, which discards the strokes
                // kept in its arl list.
                mLlCanvas.removeView(mPaintView);
                mPaintView = new PaintView(this, null);
                mLlCanvas.addView(mPaintView, 0);
                mPaintView.requestFocus();
                break;
            case R.id.btnSave:
                saveBitmap();
                break;
        }
    }

    private void saveBitmap() {
        // When mPaintView.arl is empty, only a toast is shown, no result is set and the screen
        // stays open.
        if (mPaintView.arl.size() == 0) {
            Toast.makeText(YourSignActivity.this, "Signature not valid", Toast.LENGTH_LONG).show();
            return;
        }
        View view = mLlCanvas.getChildAt(0);
        // The drawing cache is switched on just long enough for Bitmap.createBitmap to take the
        // view's current pixels.
        view.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect. Base64.DEFAULT inserts
        // line breaks into the encoded string.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        String encodedBitmap = Base64.encodeToString(byteArray, Base64.DEFAULT);
        Intent intent = new Intent();
        intent.putExtra("signature", encodedBitmap);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
