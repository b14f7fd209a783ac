package co.quarofen.livenesscheck.camera;

/** Progress of the liveness check of a captured selfie. */
public enum CameraStatus {
    STARTED, TIMEOUT, NO_INTERNET, OTHER_ERROR, SUCCESSFUL
}
