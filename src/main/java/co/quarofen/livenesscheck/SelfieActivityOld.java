/*
 * Builds the capture screen for the old camera API: an overlay created in code, a CameraSource
 * that receives the overlay, the root layout and this activity as face listener. Face callbacks
 * switch the face circle and the hint text on the overlay. The capture button saves a timestamped
 * JPEG and reuses SelfieActivity's review and fail helpers with oldFlow set to true, which reaches
 * the review screen as the old_c extra.
 */
package co.quarofen.livenesscheck;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import co.quarofen.livenesscheck.camera.AutoFitTextureView;
import co.quarofen.livenesscheck.camera.CameraSource;
import co.quarofen.livenesscheck.camera.FaceCircleGraphic;
import co.quarofen.livenesscheck.camera.GraphicOverlay;
import co.quarofen.livenesscheck.camera.SelfieGraphic;
import co.quarofen.livenesscheck.camera.TextGraphic;

/**
 * Selfie capture with the old camera API (for legacy Camera2 devices): the camera's face detection
 * outlines a detected face; the shot goes to ViewCapturedSelfieImageActivity like SelfieActivity's.
 */
public class SelfieActivityOld extends AppCompatActivity implements CameraSource.FaceBoundListener {
    private GraphicOverlay overlay;
    private CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfie_old);
        // Unlike in SelfieActivity, the overlay does not come from the layout; the camera source
        // is given it together with the root view.
        overlay = new GraphicOverlay(this, null);
        overlay.addGraphic(new SelfieGraphic(overlay, true));
        overlay.addGraphic(new TextGraphic(overlay, true, getString(R.string.invoid_align_face_in_circle)));
        ViewGroup root = findViewById(R.id.root_layout);
        cameraSource = new CameraSource(this, this, false, new AutoFitTextureView(this), overlay, root, this,
                message -> SelfieActivity.fail(this, message));
        findViewById(R.id.capture_image_button).setOnClickListener(v -> cameraSource.takePicture(
                "selfie_" + System.currentTimeMillis() + ".jpg", new CameraSource.PhotoCaptureListener() {
                    @Override
                    public void onPhotoCaptured(String photoPath) {
                        SelfieActivity.review(SelfieActivityOld.this, photoPath, true);
                    }

                    @Override
                    public void onPhotoCaptureFailed(String errorMessage) {
                        SelfieActivity.fail(SelfieActivityOld.this, errorMessage);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the camera source puts the preview and overlay on top of the layout when it starts
        findViewById(R.id.capture_image_button).bringToFront();
    }

    @Override
    public void onFaceDetected(Camera.Face face, int screenOrientation) {
        // A null face means none is detected at the moment: the circle is removed and the hint
        // asks the user to align again.
        if (face == null) {
            overlay.removeFaceCircle();
            overlay.setFaceText(getString(R.string.invoid_align_face_in_circle));
        } else {
            // The check keeps a single face circle; without it, each detection callback would
            // stack another graphic.
            if (!overlay.hasFaceCircle()) {
                overlay.addGraphic(new FaceCircleGraphic(overlay, true));
            }
            overlay.setFaceText(getString(R.string.invoid_hold_still));
        }
    }

    /**
     * Left empty: without face detection the screen still captures, only without the circle and
     * the hold-still hint.
     */
    @Override
    public void onFaceDetectionUnavailable() {
    }
}
