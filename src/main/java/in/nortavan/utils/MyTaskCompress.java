/*
 * Background task that shrinks an image, given as a file path to the constructor, into a JPEG
 * under the Pictures storage directory and reports the new path. doInBackground compresses into
 * numbered temp folders under compresstemp and copies the last result to a file named by the
 * current milliseconds. It then clears the temp folder and hands the source path to
 * NortavanUtils.deleteDir. onPostExecute passes the path and the stored action to
 * onVolleyResultListener, or calls onVolleyErrorListener when no path came back. The execute
 * parameters are not read.
 */
package in.nortavan.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.common.io.Files;

import id.zelory.compressor.Compressor;

import in.nortavan.mobycy.interfaces.VolleyResultCallBack;

import java.io.File;
import java.util.Calendar;

public class MyTaskCompress extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private static ProgressDialog mdialog;
    private Context context;
    private VolleyResultCallBack resultcallBack;
    private String from;
    private String action;
    private String urlFilePath;
    private String DEFAULT_FOLDER_NAME="/Zypp";
    private String compressImagePath;

    /**
     * action is returned unchanged with the result, so the caller can tell which upload finished.
     */
    public MyTaskCompress(Context appCompatActivity, VolleyResultCallBack resultcallBack, String upLoadFilePath, String action) {
        this.context = appCompatActivity;
        this.resultcallBack = resultcallBack;
        this.action=action;
        this.urlFilePath = upLoadFilePath;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // On any failure this stays null, so onPostExecute calls onVolleyErrorListener.
        String compressImagePath = null;
        try {

            String filePath = urlFilePath;

            File storageDir;
            // On Android 11 (API 30) and above the output goes to the public Pictures/Zypp folder;
            // below that, to the app-specific external Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + DEFAULT_FOLDER_NAME);
            } else {
                storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }

            try {
                final File originalFile = new File(filePath);

                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }

                // Named after the current time in milliseconds, for example <millis>.jpg; a file
                // already at that name is deleted first.
                File compressedImage = new File(storageDir, Calendar.getInstance().getTimeInMillis() + ".jpg");
                if (compressedImage.exists()) {
                    compressedImage.delete();
                }

                // 512 * 1024 = 524,288 bytes is the size target for the loop below.
                final long maxSize = 512 * 1024;
                int quality = 100;
                 int i = 0;
                // The first pass always runs at quality 100 and writes into compresstemp/temp_0.
                File compressedImageFil = new Compressor(context).setCompressFormat(Bitmap.CompressFormat.JPEG).setQuality(quality).setDestinationDirectoryPath(storageDir.getAbsolutePath() + "/compresstemp/temp_" + i).compressToFile(originalFile);

                // Recompress with decreasing quality until the file is small enough
                while (compressedImageFil.length() > maxSize) {
                    // Quality goes 100, then 50, and the check stops the loop at 50. So at most
                    // one more pass runs, at 50, and the result can still be larger than maxSize.
                    if (quality <= 50) {
                        break;
                    }
                    // Each pass writes to its own folder, temp_1 for the second, so it does not
                    // overwrite its own input in temp_0.
                    i++;
                    quality -= 50;
                    compressedImageFil = new Compressor(context).setCompressFormat(Bitmap.CompressFormat.JPEG).setQuality(quality).setDestinationDirectoryPath(storageDir.getAbsolutePath() + "/compresstemp/temp_" + i).compressToFile(compressedImageFil);
                }

                if (compressedImageFil != null) {
                    Files.copy(compressedImageFil, compressedImage);
                    // The temp folders are cleared only after the chosen result has been copied
                    // out of them.
                    NortavanUtils.deleteDir(new File(storageDir.getAbsolutePath() + "/compresstemp"));
                    // A second timestamp is taken; if the clock has not advanced it equals
                    // compressedImage, and the equals check stops that file from deleting itself.
                    File newImage = new File(storageDir, Calendar.getInstance().getTimeInMillis() + ".jpg");
                    if (!newImage.equals(compressedImage) && newImage.exists()) {
                        newImage.delete();
                    }
                    // If the rename fails, the copied file keeps its first name and that path is
                    // reported instead.
                    if (!compressedImage.renameTo(newImage)) {
                        newImage = compressedImage;
                    }

                    // Setting the path here, after the copy, is what marks the task as successful
                    // for onPostExecute.
                    compressImagePath = newImage.getAbsolutePath();
                    NortavanUtils.deleteDir(new File(filePath));
                    NortavanUtils.deleteDir(new File(storageDir, DEFAULT_FOLDER_NAME));
                    Log.d(getClass().getSimpleName(), "PicturePath :-->" + compressImagePath);
                } else {
                    Log.e(getClass().getSimpleName(), "compressedFile is null");
                }
            } catch (Exception e) {
                // Any failure is only printed; compressImagePath stays null and the caller gets
                // the error callback.
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return compressImagePath;

    }


    @Override
    protected void onPostExecute(String compresImagePath) {

        super.onPostExecute(compresImagePath);
        try {

            // compresImagePath is null from doInBackground when compression failed.
            if (compresImagePath != null) {
                // Runs on the UI thread, so the callback may update views directly.
                resultcallBack.onVolleyResultListener(compresImagePath, action);
            } else {
                resultcallBack.onVolleyErrorListener("File upload failed. Please try again.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so any caller can close the shared dialog; it does nothing when none is set or
     * showing.
     */
    public static void hideProgressDialog() {
        if (mdialog != null && mdialog.isShowing()) {
            mdialog.dismiss();
        }
    }

}
