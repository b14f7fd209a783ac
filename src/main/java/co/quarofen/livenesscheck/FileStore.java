package co.quarofen.livenesscheck;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Files for captured pictures. */
public class FileStore {
    private final Context context;

    public FileStore(Context context) {
        this.context = context;
    }

    /** A fresh file of that name in the location's folder (an old file of the name is removed). */
    public File createFile(String fileName, StorageLocation location) {
        File dir = location == StorageLocation.GALLERY
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : new File(context.getFilesDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, fileName);
        file.delete();
        return file;
    }
}
