/*
 * Uploads a mixed list of local files and existing file ids to a caller-supplied URL in the
 * background, then reports the ids. onPreExecute shows a blocking progress dialog. doInBackground
 * sends each non-empty String entry as its own multipart POST to url and collects the returned
 * file id, while Long entries are copied through unchanged. onPostExecute dismisses the dialog and
 * passes the ids, together with the same url, to the result listener, or passes a fixed message to
 * the error listener.
 */
package in.nortavan.mobycy.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import in.nortavan.mobycy.dto.AppFile;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.NortavanRestTemplate;
import in.nortavan.utils.NortavanUtils;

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

public class UploadFileAsyncTaskUrl extends AsyncTask<String, String, List<Long>> {
    private ProgressDialog mdialog;
    protected boolean isDialogCancled;
    private VolleyResultCallBack resultcallBack;
    private String userName;
    private String password;
    private Context context;
    private List<Object> filePaths;
    private int requestType;
    /**
     * Set by every constructor; it is both the POST target and the value handed back with the
     * result in onPostExecute.
     */
    private String url;
    /**
     * Read from shared preferences only by the constructor taking requestType; the other
     * constructors leave it null for the rest template and entity.
     */
    private String accessToken;
    /**
     * Only "Upload Image Q", in any case, matters: on API 29 and later it makes the entry go out
     * as a plain path, with no media store lookup.
     */
    private String from;

    public UploadFileAsyncTaskUrl(Context context, VolleyResultCallBack serverResponceListener, List<Object> filePaths, String url) {
        this.context = context;
        this.resultcallBack = serverResponceListener;
        this.filePaths = filePaths;
        this.url = url;
    }

    public UploadFileAsyncTaskUrl(Context context, VolleyResultCallBack serverResponceListener, List<Object> filePaths, int requestType, String url) {
        this.context = context;
        this.resultcallBack = serverResponceListener;
        this.filePaths = filePaths;
        this.requestType = requestType;
        this.url = url;
        accessToken = NortavanUtils.getInstance().getFromSharedPreference(context, "ACCESS_TOKEN");
    }

    public UploadFileAsyncTaskUrl(Context context, VolleyResultCallBack serverResponceListener, List<Object> filePaths, String url, String from) {
        this.context = context;
        this.resultcallBack = serverResponceListener;
        this.filePaths = filePaths;
        this.url = url;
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
            List<Long> fileIds = new ArrayList<Long>();
            // Ids follow input order. For example, [a content URI, 12L] yields [server id, 12];
            // empty strings and responses with null bodies add nothing.
            for (int i = 0; i < filePaths.size(); i++) {
                if (filePaths.get(i) instanceof String) {
                    if (filePaths.get(i) instanceof String && TextUtils.isEmpty(filePaths.get(i).toString())) {
                        continue;
                    }
                    RestTemplate restTemplate = NortavanRestTemplate.getInstance(this.userName, accessToken)
                            .getRestTemplate(this.context, true);

                    MultiValueMap<String, Object> multiPartRequest = new LinkedMultiValueMap<String, Object>();
                    // On API 29 and later, a content URI is first resolved to a path through the
                    // media store; a null result falls back to using the string as the path.
                    // Earlier versions use the string directly.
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
                            .exchange(this.url, HttpMethod.POST, entity, AppFile.class, multiPartRequest);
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
            // Null means the background step threw; an empty list still counts as success.
            if (result != null) {
                resultcallBack.onVolleyResultListener(result, this.url);
            } else {
                resultcallBack.onVolleyErrorListener("File upload failed. Please try again.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // The file path in the data column of the given content uri, or null (callers then use the given path).
    private String getRealPathFromUri(final String uriString) {
        // A null cursor or a missing DATA column throws inside the try and ends in null. A
        // returned path is whatever the column holds, without checking that the file exists.
        final Uri uri = Uri.parse(uriString);
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // The result of moveToFirst is ignored; on an empty cursor the getString below throws,
            // and the catch yields null.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Throwable e) {
            // lookup failures are ignored
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
