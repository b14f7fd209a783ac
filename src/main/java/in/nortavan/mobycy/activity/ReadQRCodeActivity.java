/*
 * Scans a QR code with the back camera, or takes a typed device ID, and returns the text to the
 * calling screen as the result extra "DATA", but only once both condition checkboxes are ticked.
 * The decoder callback, the enter button and the keyboard Done action all go through onQRCodeRead.
 * That method strips known prefixes, stores the value in shared preferences and finishes with
 * RESULT_OK. An optional int extra can hide the terms area and QR animation in favour of a battery
 * animation. The camera runs only between onResume and onPause, and pausing also finishes the
 * activity.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.utils.NortavanUtils;

/**
 * This activity opens by intent to scan QR codes.
 */
public class ReadQRCodeActivity extends AppCompatActivity implements QRCodeReaderView.OnQRCodeReadListener
        , View.OnClickListener, TextView.OnEditorActionListener, OnEventListener {

    /**
     * Optional int extra read in onCreate. With the extra set to HIDE_TERMS the terms and QR
     * animation are hidden; with any other value the layout's own visibility is kept; without the
     * extra the QR animation is shown and the battery one hidden.
     */
    public static final String BUNDLE_KEY_SHOW_TERMS = "BUNDLE_KEY_SHOW_TERMS";
    public static final int SHOW_TERMS = 1;
    public static final int HIDE_TERMS = 0;

    private QRCodeReaderView qrCodeReaderView;
    /**
     * Flipped by the torch button; its initial false is what initReader passes to the reader.
     */
    private boolean isTorchOn = false;
    private CheckBox scooterConditionCheckbox;
    private CheckBox penaltyConditionCheckbox;
    private LottieAnimationView enterQrButtonAnimationView;
    /**
     * Built once in onCreate and reused, so repeated decodes while the boxes are unchecked show
     * one message rather than stacking new ones.
     */
    private Snackbar checkConditionMessage;
    private EditText deviceIdET;
    private NestedScrollView nestedScrollView;

    private LottieAnimationView qrCodeAnim, batteryAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_qrcode);
        initReader();

        findViewById(R.id.torchButton).setOnClickListener(this);
        deviceIdET = findViewById(R.id.deviceIdET);
        scooterConditionCheckbox = findViewById(R.id.conditionCheck);
        penaltyConditionCheckbox = findViewById(R.id.penaltyCheck);
        enterQrButtonAnimationView = findViewById(R.id.enterQrButton);
        nestedScrollView = findViewById(R.id.nestedScrollView2);
        qrCodeAnim = findViewById(R.id.animation_view);
        batteryAnim = findViewById(R.id.animation_view_battery);
        enterQrButtonAnimationView.setOnClickListener(this);
        deviceIdET.setOnEditorActionListener(this);

        Intent intent = getIntent();
        if(null != intent && intent.hasExtra(BUNDLE_KEY_SHOW_TERMS)) {
            if(intent.getIntExtra(BUNDLE_KEY_SHOW_TERMS, -1) == HIDE_TERMS) {
                nestedScrollView.setVisibility(View.GONE);
                qrCodeAnim.setVisibility(View.GONE);
                batteryAnim.setVisibility(View.VISIBLE);
            }
        } else {
            qrCodeAnim.setVisibility(View.VISIBLE);
            batteryAnim.setVisibility(View.GONE);
        }

        // Anchored to the device ID field so the message appears within this screen's layout.
        checkConditionMessage = Snackbar.make(deviceIdET
                , "Please check all the conditions to start the ride"
                , Snackbar.LENGTH_LONG);
    }

    private void initReader() {
        qrCodeReaderView = (QRCodeReaderView) findViewById(R.id.qrdecoderview);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setQRDecodingEnabled(true);
        // Refocuses every 2000 ms so codes held at different distances can still be decoded.
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setTorchEnabled(isTorchOn);
        qrCodeReaderView.setBackCamera();
    }

    // Called when a QR is decoded
    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Both boxes must be ticked. Otherwise the text is ignored and the reminder is shown only
        // if not already visible, since the decoder keeps calling while a code stays in view.
        if(scooterConditionCheckbox.isChecked() && penaltyConditionCheckbox.isChecked()) {
            if (null != checkConditionMessage && checkConditionMessage.isShown()) {
                checkConditionMessage.dismiss();
            }

            // Empty text, such as an empty ID box, does nothing: no result is set and the screen
            // stays open.
            if (!TextUtils.isEmpty(text)) {
                // Removes either the custom-scheme prefix or the web QR-code path prefix, so
                // either prefix followed by X1 becomes X1; text with neither prefix passes
                // unchanged.
                final String data = text.replace("rideapp://", "")
                        .replace("https://www.rideapp.example/qrcode/", "");
                // Keeps the last code under the key "QrCode_" in addition to returning it.
                NortavanUtils.getInstance().saveToSharedPreference(this
                        , "QrCode_", data);

                Intent intent = new Intent();
                intent.putExtra("DATA", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            if (null != checkConditionMessage && !checkConditionMessage.isShown()) {
                checkConditionMessage.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("ReadQRCodeActivity");
        // Starts camera preview
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops camera preview
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
        // Leaving the screen ends it; if no code was accepted, the caller gets the default
        // cancelled result.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The typed ID goes through the same checkbox and prefix handling as a scan, with no
        // corner points.
        if(id == R.id.enterQrButton) {
            // Treat the typed device ID as a scanned code
            onQRCodeRead(deviceIdET.getText().toString(), null);
        } else if(id == R.id.torchButton) {
            isTorchOn = !isTorchOn;
            // The reader and the button image are both driven from isTorchOn so they stay in step.
            qrCodeReaderView.setTorchEnabled(isTorchOn);
            ((Button) findViewById(R.id.torchButton)).setBackgroundResource(isTorchOn ? R.drawable.torch_on : R.drawable.torch_off);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onQRCodeRead(v.getText().toString(), null);
        }
        // Returning false leaves the event unconsumed, so the default Done handling still runs
        // after the ID is submitted.
        return false ;
    }

    @Override
    public void onEventListener(int eventType) {

    }

    @Override
    public void onEventListener(int eventType, Object data) {

    }

}
