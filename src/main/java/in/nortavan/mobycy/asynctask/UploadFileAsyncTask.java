/*
 * Uploads a mixed list of local files and existing file ids in the background, then hands the
 * resulting id list to a VolleyResultCallBack. onPreExecute shows a non-cancelable progress
 * dialog. doInBackground posts each non-empty String entry as its own multipart request to the
 * upload URL and keeps the returned file id; Long entries are copied through as ids already known.
 * onPostExecute dismisses the dialog and calls either the result listener or the error listener.
 * Any exception during the loop discards the ids gathered so far.
 */
package in.nortavan.mobycy.asynctask;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import in.nortavan.mobycy.dto.AppFile;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.NortavanRestTemplate;
import in.nortavan.utils.NortavanUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;

public class UploadFileAsyncTask extends AsyncTask<String, String, List<Long>>  {
    private ProgressDialog mdialog;
    protected boolean isDialogCancled;
    /**
     * Gets exactly one call per run from onPostExecute: the id list on success, or a fixed message
     * on failure.
     */
    private VolleyResultCallBack resultcallBack;
    private String userName;
    private String password;
    private Context context;
    /**
     * Entries are Strings (a path or content URI to upload) or Longs (ids passed through); entries
     * of any other type are skipped.
     */
    private List<Object> filePaths;
    private int requestType;
    /**
     * Read from shared preferences only by the constructor taking requestType; the other
     * constructors leave it null, and it is passed as is to the rest template and the request
     * entity.
     */
    private String accessToken;
    /**
     * Only "Upload Image Q", in any case, changes behaviour: on API 29 and later the entry is then
     * sent as a plain path, without a media store lookup.
     */
    private String from;

    public UploadFileAsyncTask(Context context, VolleyResultCallBack serverResponceListener, List<Object> filePaths) {
        this.context = context;
        this.resultcallBack = serverResponceListener;
        this.filePaths = filePaths;
    }

    public UploadFileAsyncTask(Context context, VolleyResultCallBack serverResponceListener, List<Object> filePaths, int requestType) {
        this.context = context;
        this.resultcallBack = serverResponceListener;
        this.filePaths = filePaths;
        this.requestType = requestType;
        accessToken = NortavanUtils.getInstance().getFromSharedPreference(context, "ACCESS_TOKEN");
    }

    public UploadFileAsyncTask(Context context, VolleyResultCallBack serverResponceListener, List<Object> filePaths, String from) {
        this.context = context;
        this.resultcallBack = serverResponceListener;
        this.filePaths = filePaths;
        this.from = from;
    }

    @Override
    protected void onPreExecute() {
        mdialog = MyDialog.showProgress(context);
        mdialog.setOnCancelListener(dialog -> isDialogCancled = true);
        mdialog.setCancelable(false);
        mdialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected List<Long> doInBackground(String... args) {
        try {
            // Output keeps input order. For example, ["/a.jpg", 7L, ""] yields [id returned for
            // /a.jpg, 7]. The empty string adds nothing, and an upload with a null body is
            // dropped, which leaves just [7].
            List<Long> fileIds = new ArrayList<Long>();
            for (int i = 0; i < filePaths.size(); i++) {
                if (filePaths.get(i) instanceof String) {
                    if (filePaths.get(i) instanceof String && TextUtils.isEmpty(filePaths.get(i).toString())) {
                        continue;
                    }
                    RestTemplate restTemplate = NortavanRestTemplate.getInstance(this.userName, accessToken)
                            .getRestTemplate(this.context, true);

                    MultiValueMap<String, Object> multiPartRequest = new LinkedMultiValueMap<String, Object>();

                    // On API 29 and later, the entry is first resolved as a content URI to an
                    // on-disk path; if that gives null, the string itself is used as the path.
                    // Earlier versions always treat it as a path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (from != null && from.equalsIgnoreCase("Upload Image Q")) {
                            multiPartRequest.add("file", new FileSystemResource((String) filePaths.get(i)));
                        } else if (  getRealPathFromUri((String) filePaths.get(i)) != null){
                            multiPartRequest.add("file", new FileSystemResource(getRealPathFromUri((String) filePaths.get(i))));
                        }else{
                            multiPartRequest.add("file", new FileSystemResource((String) filePaths.get(i)));
                        }
                    } else {
                        multiPartRequest.add("file", new FileSystemResource((String) filePaths.get(i)));
                    }

                    HttpEntity<Object> entity = NortavanRestTemplate.getInstance().getEntity(context, accessToken, multiPartRequest);
                    ResponseEntity<AppFile> response = restTemplate
                            .exchange(Constants.UPLOAD_FILE_URL, HttpMethod.POST, entity, AppFile.class, multiPartRequest);
                    if (response != null) {
                        AppFile appfile = response.getBody();
                        if (appfile != null) {
                            fileIds.add(appfile.getFileId());
                        }
                    }
                } else if (filePaths.get(i) instanceof Long) {
                    fileIds.add((Long) filePaths.get(i));
                }
            }
            return fileIds;
        } catch (HttpClientErrorException he) {
            he.printStackTrace();
            HttpStatus status = he.getStatusCode();
            if (status.equals(HttpStatus.UNAUTHORIZED)) {
                Utils.goForLogIn(context);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<Long> result) {
        try {
            if (mdialog != null && mdialog.isShowing()) {
                mdialog.dismiss();
            }
            // Null means the background step threw. An empty list, where nothing was uploaded or
            // passed through, still counts as success.
            if (result != null) {
                resultcallBack.onVolleyResultListener(result, Constants.UPLOAD_FILE_URL);
            } else {
                resultcallBack.onVolleyErrorListener("File upload failed. Please try again.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looks up the media DATA column for the URI and returns the absolute path only if that file
     * exists. Returns null when the query gives no cursor or no row, or the file is missing.
     */
    private String getRealPathFromUri(final String uriString) {

        ContentResolver contentResolver = context.getContentResolver();

        // Only the DATA column is requested, so index 0 below is that column.
        String[] proj = {MediaStore.Images.Media.DATA};

        Uri imageUri = Uri.parse(uriString);

        String filePath;

        Cursor cursor = contentResolver.query(imageUri, proj, null, null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && (filePath = cursor.getString(0)) != null) {
                    File f = new File(filePath);
                    if (f.exists()) {
                        return f.getAbsolutePath();

                    } else {
                        Log.e("MMP", "Image not Found");
                    }
                }
            } finally {
                // Runs whenever the query returned a cursor, including on the early return of the
                // path.
                cursor.close();
            }

        } else {
            Log.e("MMP", "Invalid content or some error occured");
        }
        return null;
    }
}
