/*
 * Builds the capture screen: an overlay with the face circle and hint text, and a Camera2Source
 * that draws into the texture view. A tap on the capture button saves a timestamped JPEG; on
 * success the path goes to review, and on failure the description goes to fail. Both static
 * helpers are also used by SelfieActivityOld, so both capture screens pass the same extras onward
 * and end the same way.
 */
package co.quarofen.livenesscheck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.quarofen.livenesscheck.camera.AutoFitTextureView;
import co.quarofen.livenesscheck.camera.Camera2Source;
import co.quarofen.livenesscheck.camera.GraphicOverlay;
import co.quarofen.livenesscheck.camera.SelfieGraphic;
import co.quarofen.livenesscheck.camera.TextGraphic;

/**
 * Selfie capture with the Camera2 API: the front camera's preview behind a face circle; the shot
 * goes to ViewCapturedSelfieImageActivity, which answers this screen's caller.
 */
public class SelfieActivity extends AppCompatActivity {
    private Camera2Source cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie);
        GraphicOverlay overlay = findViewById(R.id.graphic_overlay);
        overlay.addGraphic(new SelfieGraphic(overlay, false));
        overlay.addGraphic(new TextGraphic(overlay, false, getString(R.string.invoid_align_face_in_circle)));
        AutoFitTextureView textureView = findViewById(R.id.texture_view);
        // The error callback is moved onto the UI thread before fail runs, because fail shows a
        // Toast and finishes the activity.
        cameraSource = new Camera2Source(this, this, textureView, overlay, false, null, null,
                message -> runOnUiThread(() -> fail(this, message)));
        findViewById(R.id.capture_image_button).setOnClickListener(v -> cameraSource.capturePhoto(
                "selfie_" + System.currentTimeMillis() + ".jpg", new Camera2Source.CaptureListener() {
                    @Override
                    public void onCaptureSucceeded(String path) {
                        review(SelfieActivity.this, path, false);
                    }

                    @Override
                    public void onCaptureFailed(String description) {
                        fail(SelfieActivity.this, description);
                    }
                }));
    }

    /** Hands the shot and this screen's extras to the review screen, which answers the caller. */
    static void review(Activity activity, String path, boolean oldFlow) {
        // Reads the extras of the intent that started this screen (the marker, the key and the
        // recapture flag) and copies them unchanged, because the review screen checks them.
        Intent in = activity.getIntent();
        // FLAG_ACTIVITY_FORWARD_RESULT sends the review screen's result to whoever started this
        // screen, such as AuthStarter's request 51. This only works because this screen sets no
        // result of its own and finishes at once.
        activity.startActivity(new Intent(activity, ViewCapturedSelfieImageActivity.class)
                .putExtra("image_path_key", path).putExtra("abcdddd", (Parcelable) in.getParcelableExtra("abcdddd"))
                .putExtra("auth_key", in.getStringExtra("auth_key"))
                .putExtra("recapture_photo", in.getBooleanExtra("recapture_photo", false)).putExtra("old_c", oldFlow)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        // Finishing removes the capture screen, so back does not return to it.
        activity.finish();
    }

    /** A camera failure ends the capture; the caller gets RESULT_CANCELED. */
    static void fail(Activity activity, String message) {
        // The camera's message is inserted into the invoid_camera_error text before the screen
        // closes.
        Toast.makeText(activity, activity.getString(R.string.invoid_camera_error, message), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
