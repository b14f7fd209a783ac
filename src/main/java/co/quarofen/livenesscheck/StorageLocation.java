package co.quarofen.livenesscheck;

/** Where FileStore puts a captured picture: the app's Pictures folder, or its private photos folder. */
public enum StorageLocation {
    GALLERY, PHOTO
}
