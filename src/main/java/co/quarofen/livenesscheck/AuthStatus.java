package co.quarofen.livenesscheck;

/** Progress of the vendor authorization of the licence key. */
public enum AuthStatus {
    STARTED, AUTHORIZED, NOT_AUTHORIZED, ERROR
}
