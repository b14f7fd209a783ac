package in.nortavan.image;

/**
 * Receives what NortavanImage.saveOnActivityResult got back from the camera or the gallery: the
 * request code (NortavanImage.TAKE_PICTURE or SELECT_FILE) with the picture's path or content Uri
 * string, or the request code alone when nothing was picked.
 */
public interface NortavanImageListener {
    void onEvent(int requestCode);

    void onEvent(int requestCode, Object image);
}
