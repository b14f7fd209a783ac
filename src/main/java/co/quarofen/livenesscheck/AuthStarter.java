package co.quarofen.livenesscheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Starts the selfie capture once the licence key is authorized; its result comes back to the
 * activity under request code 51. A front camera with only legacy Camera2 support gets the
 * capture screen built on the old camera API.
 */
public final class AuthStarter {
    private final Activity activity;
    private final String authKey;

    private AuthStarter(Activity activity, String authKey) {
        this.activity = activity;
        this.authKey = authKey;
    }

    public static AuthStarter create(Activity activity, String authKey) {
        return new AuthStarter(activity, authKey);
    }

    public void start() {
        Intent intent = new Intent(activity, legacyFrontCamera() ? SelfieActivityOld.class : SelfieActivity.class)
                .putExtra("abcdddd", new Authenticator()).putExtra("auth_key", authKey).putExtra("recapture_photo", false);
        activity.startActivityForResult(intent, 51);
    }

    private boolean legacyFrontCamera() {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
                }
            }
        } catch (CameraAccessException e) {
            return true;
        }
        return false;
    }
}
