/*
 * Reports a cycle problem: the user scans a QR code, ticks one or more problem boxes, may attach
 * an image, and posts a Feedback whose description is a JSON string. onCreate fetches the profile
 * into loginData. Posting with an empty email first opens an email dialog, saves that email
 * through a profile update, and then clicks post again so the feedback goes out in the same flow.
 * An attached image is uploaded by UploadFileAsyncTask, and the id it returns becomes fileId.
 * onVolleyResultListener routes every server response by the URL in its tag.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.R;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.Feedback;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, NortavanImageListener, OnEventListener, VolleyResultCallBack {

    /**
     * Set when the camera or gallery is started, and read back in onActivityResult.
     */
    private String imagePath;
    /**
     * Stays null until an upload result arrives, and is sent as is with the feedback.
     */
    private Long fileId;
    /**
     * Null until the profile GET returns, and replaced by the response of each profile update.
     */
    private LoginData loginData;
    private void updateAttachmentText(){

        TextView attachment = ((TextView)findViewById(R.id.attach_docs_tv));
        // A null or non-positive id counts as no attachment.
        if(fileId==null||fileId<=0){
            attachment.setText("Attach reference image");
        }else {
            attachment.setText("Reference image attached");
        }
    }

    /**
     * The response comes back tagged with GET_PROFILE_URL.
     */
    private void getProfile(){

        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingStringRequest(this, LoginData.class, Request.Method.GET, Constants.GET_PROFILE_URL);
        }
    }

    /**
     * Sends loginData after the email dialog has set its email. The UPDATE_PROFILE_URL response
     * then clicks post again.
     */
    private void updateProfile() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {

            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, LoginData.class, Request.Method.POST, Constants.UPDATE_PROFILE_URL, loginData);
        }
    }

    /**
     * Builds a comma-joined list in a fixed order, and adds a comma only when text is already
     * present. For example, ticking Chain and Wheel gives "Chain,Wheel". With nothing ticked the
     * result is "", which blocks posting.
     */
    private String selectedProblems(){
        String problems="";
        problems+=((CheckBox)findViewById(R.id.lock)).isChecked() ? "Lock" :"";
        problems+=((CheckBox)findViewById(R.id.breaks)).isChecked() ? (problems.length()>0 ? ",":"")+"Breaks":"";
        problems+=((CheckBox)findViewById(R.id.chain)).isChecked() ? (problems.length()>0 ? ",":"")+"Chain":"";
        problems+=((CheckBox)findViewById(R.id.pedal)).isChecked() ? (problems.length()>0 ? ",":"")+"Pedal":"";
        problems+=((CheckBox)findViewById(R.id.qr_code)).isChecked() ? (problems.length()>0 ? ",":"")+"Qr Code":"";
        problems+=((CheckBox)findViewById(R.id.handle)).isChecked() ? (problems.length()>0 ? ",":"")+"Handle":"";
        problems+=((CheckBox)findViewById(R.id.wheel)).isChecked() ? (problems.length()>0 ? ",":"")+"Wheel":"";
        problems+=((CheckBox)findViewById(R.id.others)).isChecked() ? (problems.length()>0 ? ",":"")+"Others":"";
        return problems;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks and scans are ignored.
        if(Activity.RESULT_OK==resultCode) {
            if (requestCode == NortavanImage.SELECT_FILE || requestCode == NortavanImage.TAKE_PICTURE) {
                // Fields reset when the activity is recreated while the camera or gallery is open.
                // The path saved under NortavanImage.IMAGE_PATH is used as a fallback.
                if (imagePath == null) {
                    imagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                }
                NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, requestCode, data);
            }else if(requestCode==1005){
                // 1005 is the request code the QR button uses. An empty result leaves the previous
                // code in place.
                String code = data.getStringExtra("DATA");
                if(!TextUtils.isEmpty(code)){
                    ((TextView)findViewById(R.id.qr_code_tv)).setText(code);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click before the cases below.
        super.onClick(v);

        switch (v.getId()){

            case R.id.qr_code_ll:
            case R.id.qr_code_tv:
                // The scanner opens only if the permission check returns true, and nothing else
                // happens here otherwise.
                if(NortavanImage.getInstance().verifyCameraStoragePermissions(this)) {
                    Intent intent = new Intent(this, ReadQRCodeActivity.class);
                    // request code for the QR scan result
                    startActivityForResult(intent, 1005);
                }
                break;
            case R.id.attach_docs_ll:

                // The dialog's camera and gallery buttons come back through onEventListener(int).
                MyDialog.showPhotoDialog(FeedbackActivity.this, this, true);
                break;

            case R.id.postButton:

                // The code is read from the text view, so it must have been filled by a scan
                // result.
                String qrCode = ((TextView) findViewById(R.id.qr_code_tv)).getText().toString();

                if(TextUtils.isEmpty(qrCode)){
                    onVolleyErrorListener("Please scan QR Code");
                    return;
                }

                String problems = selectedProblems();

                if(TextUtils.isEmpty(problems)){
                    onVolleyErrorListener("Please select at-least one issue to continue");
                    return;
                }

                String description = ((EditText) findViewById(R.id.descriptionTV)).getText().toString();

                // For example, the description becomes
                // {"description_text":"…","qrcode":"…","problems":"Lock,Chain"} under the fixed
                // title.
                Feedback feedback = new Feedback();
                feedback.setTitle("Problem In Cycle");
                JSONObject descriptionJSON=new JSONObject();
                try{
                    descriptionJSON.put("description_text",description);
                    descriptionJSON.put("qrcode",qrCode);
                    descriptionJSON.put("problems",problems);
                }catch (Exception e){}
                feedback.setDescription(descriptionJSON.toString());
                feedback.setFileId(fileId);
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    // While loginData is still null, the email check is skipped and the feedback
                    // is posted directly. With an empty email, this click stops at the dialog,
                    // whose text returns through onEventListener with R.id.emailET.
                    if(loginData!=null && TextUtils.isEmpty(loginData.getEmail())){
                        MyDialog.showCommonEditDialog(this, this, R.id.emailET, getString(R.string.email_id),
                                getString(R.string.enter_email), loginData.getEmail(),InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                                getString(R.string.ok),getString(R.string.cancel));
                        return;
                    }
                    NortavanVolley.getInstance().showProgress(this);
                    NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.POST, Constants.FEEDBACK_URL,
                            feedback);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);


        setBackHeader(getString(R.string.feedback));
        findViewById(R.id.postButton).setOnClickListener(this);
        findViewById(R.id.attach_docs_ll).setOnClickListener(this);
        ((View) findViewById(R.id.qr_code_ll)).setOnClickListener(this);
        updateAttachmentText();

        // Loads the profile right away so that loginData is usually set before the user posts.
        getProfile();
    }

    @Override
    public void onEvent(int event) {

    }

    @Override
    public void onEvent(int event, Object object) {
        // Wraps the single picked image in a list for the upload task. With no network the image
        // is dropped without a message.
        if (event == NortavanImage.TAKE_PICTURE || event == NortavanImage.SELECT_FILE) {
            List<Object> objects = new ArrayList<>();
            objects.add(object);
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                (new UploadFileAsyncTask(this, this, objects)).execute();
            }
        }
    }

    @Override
    public void onEventListener(int viewId) {
        switch (viewId) {
            case R.id.capturfeButton:
                // The returned path is kept so that onActivityResult can find the captured file.
                imagePath = NortavanImage.getInstance().captureImageFromCamera(this);
                break;
            case R.id.galleryButton:
                imagePath = NortavanImage.getInstance().captureImageFromSdCard(this);
                break;
        }
    }

    @Override
    public void onEventListener(int viewId, Object object) {
        switch (viewId){

            case R.id.emailET:
                // The dialog's text arrives as object. An invalid email shows a toast and sends
                // nothing.
                if (!NortavanUtils.getInstance().isValidEmail(object.toString())) {
                    onVolleyErrorListener(getString(R.string.enter_valid_email));
                    return;
                }
                // The dialog is shown only when loginData is non-null, so this call has an object
                // to update.
                loginData.setEmail((String)(object));
                updateProfile();
                break;
        }
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if(object instanceof  String){
            Toast.makeText(this, object.toString(), Toast.LENGTH_SHORT).show();
        }else if(object instanceof CommonResponse){
            onVolleyErrorListener(((CommonResponse)object).getMessage());
        }
    }

    @Override
    public void onVolleyResultListener(Object object, String tag) {
        // Responses are routed by which URL the tag contains, and the first match wins.
        if (tag.contains(Constants.FEEDBACK_URL)) {
            // Uses the toast path to confirm the post, then closes the screen.
            onVolleyErrorListener(getString(R.string.feedback_posted));
            finish();
        } else if (tag.contains(Constants.UPLOAD_FILE_URL)) {
            // The upload result is a list whose first element is the new file id.
            fileId = (Long) ((List) object).get(0);
            updateAttachmentText();
        }else if(tag.contains(Constants.UPDATE_PROFILE_URL)){
            loginData= (LoginData) object;
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE,loginData.getPaymentOption());
            // The saved email is now non-empty, so the check in onClick passes and the feedback
            // request is sent.
            findViewById(R.id.postButton).performClick();

        }else if(tag.contains(Constants.GET_PROFILE_URL)){
            // Refreshes the local profile and the stored copies without changing the UI.
            loginData= (LoginData) object;
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE,loginData.getPaymentOption());
        }
    }
}
