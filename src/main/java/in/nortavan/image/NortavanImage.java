package in.nortavan.image;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import in.nortavan.utils.NortavanUtils;

/**
 * Picture taking and picking through Android intents: the camera writes into a file of the app's
 * Pictures folder (shared through the FileProvider "<package>.fileprovider", its path kept under
 * IMAGE_PATH so it survives the activity being recreated), the gallery answers with a content Uri.
 * The caller's onActivityResult hands the result to saveOnActivityResult, which reports it to the
 * NortavanImageListener. Also the display options of the image loader and bitmap files.
 */
public class NortavanImage {
    public static final int SELECT_FILE = 1001;
    public static final int TAKE_PICTURE = 1002;
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_PERMISSIONS = 1;
    private static NortavanImage instance;

    public static NortavanImage getInstance() {
        if (instance == null) {
            instance = new NortavanImage();
        }
        return instance;
    }

    public DisplayImageOptions getDisplayImageOption(Context context, int placeholder) {
        return new DisplayImageOptions.Builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    /** Storage permissions are asked for below Android 10 only; from 10 on the app's files need none. */
    public boolean verifyStoragePermissions(Activity activity) {
        return verify(activity, Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? PERMISSIONS_STORAGE : new String[0]);
    }

    public boolean verifyCameraStoragePermissions(Activity activity) {
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            for (String permission : PERMISSIONS_STORAGE) needed.add(permission);
        }
        return verify(activity, needed.toArray(new String[0]));
    }

    /** True when all are held; otherwise asks for the missing ones (request code 1) and returns false. */
    private boolean verify(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        return false;
    }

    /** Opens the camera (request TAKE_PICTURE) and returns the path it will write to. */
    public String captureImageFromCamera(Activity activity) {
        File file = newImageFile(activity);
        NortavanUtils.getInstance().saveToSharedPreference(activity, IMAGE_PATH, file.getAbsolutePath());
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_PICTURE);
        return file.getAbsolutePath();
    }

    /** Opens the gallery (request SELECT_FILE); the picture comes back as a Uri, so there is no path yet. */
    public String captureImageFromSdCard(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, "Select picture"), SELECT_FILE);
        return null;
    }

    /**
     * A camera result is reported with its path once the camera has written the file, a gallery
     * result with its content Uri string; anything else is reported as the request code alone.
     */
    public void saveOnActivityResult(Activity activity, NortavanImageListener listener, String imagePath, int requestCode, Intent data) {
        NortavanUtils.getInstance().saveToSharedPreference(activity, IMAGE_PATH, (String) null);
        if (requestCode == SELECT_FILE && data != null && data.getData() != null) {
            listener.onEvent(SELECT_FILE, data.getData().toString());
        } else if (requestCode == TAKE_PICTURE && imagePath != null && new File(imagePath).length() > 0) {
            listener.onEvent(TAKE_PICTURE, imagePath);
        } else {
            listener.onEvent(requestCode);
        }
    }

    /** A file path for what saveOnActivityResult reported: a content Uri is copied into a file of the app. */
    public static String getActualImagePath(int type, Object image, Context context) {
        if (image == null) {
            return null;
        }
        Uri uri = Uri.parse(image.toString());
        if (type == TAKE_PICTURE || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : image.toString();
        }
        File file = newImageFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Decodes a file path or a content/file Uri string. */
    public Bitmap getBitMapForAboveQ(String image, Context context) {
        Uri uri = Uri.parse(image);
        if (uri.getScheme() == null) {
            return BitmapFactory.decodeFile(image);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Android 10 and up: stores the bitmap as a JPEG in the shared Pictures/Zypp folder. */
    public Uri saveBitmapinQ(Context context, Bitmap bitmap) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Zypp");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        return uri;
    }

    public String saveBitmapToFile(Context context, Bitmap bitmap) throws IOException {
        File file = newImageFile(context);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static File newImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
