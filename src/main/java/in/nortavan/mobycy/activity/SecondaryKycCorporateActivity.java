/*
 * Runs the corporate and B2B KYC form: the user picks a company, enters an employee ID, Aadhar
 * number and date of birth, and uploads a profile selfie, Aadhar front and back, and a company ID
 * photo, then submits everything in one POST. onCreate resolves the role from the intent or the
 * saved login data and requests the company list. The list response fills the spinner and then
 * asks for the current KYC status, whose response replaces kycDocument and repaints the form
 * through setData. A photo goes from onClick (which records its slot in photoClicked) through the
 * photo dialog, the camera, gallery or liveness check, then compression, then upload. The returned
 * file id is stored in the kycDocument field for that slot. Every network reply comes back through
 * onVolleyResultListener, which tells them apart by the request URL or tag.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.quarofen.livenesscheck.LivenessHelperActivity;
import co.quarofen.livenesscheck.LivenessResponse;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.B2BCorp;
import in.nortavan.mobycy.dto.KYCDocument;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyEditText;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;
import in.nortavan.utils.MyTaskCompress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the callback target for the photo dialog (OnEventListener), the image helper
 * (NortavanImageListener) and the network layer (VolleyResultCallBack), so one instance receives
 * every step of the photo and request flows.
 */
public class SecondaryKycCorporateActivity extends BaseActivity implements OnEventListener, NortavanImageListener,
        VolleyResultCallBack {


    @BindView(R.id.profile_pic)
    ImageView profilePicImageView;
    @BindView(R.id.enteredDOB)
    MyTextViewRegular enteredDOB;
    /**
     * Starts at the current time, so the first date picker opens on today; it is reused
     * afterwards, so reopening the picker shows the last chosen date.
     */
    final Calendar myCalendar = Calendar.getInstance();
    @BindView(R.id.adharcardnumberEt)
    MyEditText adharcardnumberEt;
    @BindView(R.id.aadhar_front)
    ImageView aadharFront;
    @BindView(R.id.back_layout)
    FrameLayout backLayout;
    @BindView(R.id.aadhar_back)
    ImageView aadharBack;
    @BindView(R.id.aadhar_status)
    TextView aadharStatus;
    @BindView(R.id.aadhar_reason)
    TextView aadharReason;
    @BindView(R.id.kyc_approved_message)
    TextView kycApprovedMessage;
    @BindView(R.id.op_status)
    TextView opStatus;
    @BindView(R.id.op_reason)
    TextView opReason;
    @BindView(R.id.spinnerCompany)
    Spinner companySpinner;
    @BindView(R.id.editTextEmployeeId)
    EditText employeeIdEditText;
    @BindView(R.id.updateKYCButton)
    MyButton updateKYCButton;
    @BindView(R.id.skipButton)
    MyButton skipButton;
    @BindView(R.id.dobRL)
    RelativeLayout dobRL;
    @BindView(R.id.imageViewCorporate)
    ImageView corporateImageView;

    @BindView(R.id.imageViewPersonal)
    ImageView personalImageView;

    @BindView(R.id.b2bVisibilityGroup)
    Group b2bVisibilityGroup;

    @BindView(R.id.kycStatus)
    TextView kycStatus;

    @BindView(R.id.kyc_stat)
    ImageView kycStat;
    @BindView(R.id.kyc_static_text)
    LinearLayout kycStaticText;
    @BindView(R.id.linearLayout7)
    LinearLayout statusLL;
    @BindView(R.id.linearLayout8)
    LinearLayout reasonLL;
    @BindView(R.id.submit_card_ll)
    CardView submitCardLl;

    @BindView(R.id.op_front)
    ImageView opFront;

    /**
     * Path of the photo being captured. The gallery or camera helper sets it, or the liveness
     * result does, and it is reloaded from shared preferences when it is null at result time.
     */
    private String imagePath;
    /**
     * Set when the compressed image path arrives and read again when the upload returns its id, to
     * show the local preview in the right slot.
     */
    private String compressImagePath;
    /**
     * Form state that is validated and sent on submit; a KYC status or update response replaces it
     * entirely.
     */
    private KYCDocument kycDocument;
    /**
     * Slot the pending photo belongs to: 0 profile, 1 Aadhar front, 2 Aadhar back, 5 company ID,
     * -1 none. It is read only when the upload result arrives, so it must still name the slot
     * whose photo is uploading.
     */
    private int photoClicked = -1;
    private LoginData loginData;
    private Activity mActivity = this;
    /**
     * Parallel to companyNameList, which has an extra placeholder at index 0, so spinner position
     * p maps to companyList index p - 1.
     */
    private ArrayList<B2BCorp> companyList = new ArrayList<>();
    private ArrayList<String> companyNameList = new ArrayList<>();
    /**
     * Null while the placeholder is selected; submitting is blocked until a real company is
     * chosen.
     */
    private B2BCorp selectedCompany;
    private ArrayList<String> docsList = new ArrayList<>();
    /**
     * Document type code to send. It is -1 until chosen, and set to 3 once an Aadhar side is
     * uploaded.
     */
    private int selectedDoc = -1;
    /**
     * Role string sent both in the KYC body and as the "authority" query parameter; it also
     * filters the company list.
     */
    private String authority;
    /**
     * Set to false when the caller passes canGoBack=false. Back presses are then ignored, the skip
     * button shows, and a finished submission opens rider details instead of closing the screen.
     */
    boolean canGoBack = true;
    boolean optionalKyc = false;
    private int selectedRole = -1;

    /**
     * Choosing personal KYC hands over to SecondaryKYCActivity through updateRoleUI, which
     * finishes this screen.
     */
    @OnClick(R.id.linearAadhar)
    void onPersonalClick() {
        selectedRole = Constants.ROLE_USER_CODE;
        updateRoleUI();
    }

    /**
     * The guard skips repeat taps on the already selected role. The company list is fetched again
     * because its filtering depends on the authority that updateRoleUI has just set.
     */
    @OnClick(R.id.linearCompany)
    void onCorporateClick() {
        if (selectedRole != Constants.ROLE_CORPORATE_CODE) {
            selectedRole = Constants.ROLE_CORPORATE_CODE;
            updateRoleUI();
            NortavanVolley.getInstance().makingStringResponseRequest(null, this, Request.Method.GET, Constants.GET_COMPANIES_URL);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves a Crashlytics breadcrumb so crash reports show this screen was visible.
        FirebaseCrashlytics.getInstance().log("SecondaryKycCorporateActivityScreen");

    }

    /**
     * Switches on the literal values 0, 1 and 2. Case 0 replaces this screen with the personal KYC
     * activity and forwards the back and optional flags; cases 1 and 2 set the authority and the
     * card images. Any other value changes nothing, so authority keeps its earlier value.
     */
    private void updateRoleUI() {
        switch (selectedRole) {
            case 0: // user
                Intent intent = new Intent(this, SecondaryKYCActivity.class);
                intent.putExtra("canGoBack", canGoBack);
                intent.putExtra("optional", optionalKyc);
                intent.putExtra("authority", "ROLE_USER");
                this.startActivity(intent);
                overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
                // Finishing removes this screen, so back from the personal KYC screen does not
                // return here.
                this.finish();
                break;
            case 1: // B2B
                personalImageView.setImageResource(R.drawable.personal_kyc);
                corporateImageView.setImageResource(R.drawable.corporate_kyc);
                authority = "ROLE_B2B";
                break;
            case 2: // corporate
                personalImageView.setImageResource(R.drawable.personal_kyc);
                corporateImageView.setImageResource(R.drawable.corporate_selected_kyc);
                authority = "ROLE_CORP";
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_kyc);
        // Binding has to come after setContentView, because ButterKnife looks the annotated views
        // up in the inflated layout.
        ButterKnife.bind(this);
        setBackHeader(getString(R.string.kyc));
        // The extra defaults to true, so only an explicit false locks the screen. optionalKyc is
        // read only in this branch and otherwise stays false.
        if (!getIntent().getBooleanExtra("canGoBack", true)) {
            canGoBack = false;
            optionalKyc = getIntent().getBooleanExtra("optional", false);
            backLayout.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
        }
        opFront.setOnClickListener(this);
        aadharFront.setOnClickListener(this);
        aadharBack.setOnClickListener(this);
        updateKYCButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        profilePicImageView.setOnClickListener(this);
        // Without saved login data the user is sent to log in. The return keeps the rest of
        // onCreate from using a null loginData.
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
        if (loginData == null) {
            finish();
            Utils.goForLogIn(this);
            return;
        }
        // A role passed in the intent wins over the stored authority; an unrecognised string
        // leaves selectedRole at -1.
        if (getIntent().hasExtra("authority") && getIntent().getStringExtra("authority") != null) {
            String authorityToCheck = getIntent().getStringExtra("authority");
            if ("ROLE_USER".equalsIgnoreCase(authorityToCheck)) {
                selectedRole = Constants.ROLE_USER_CODE;
            } else if ("ROLE_B2B".equalsIgnoreCase(authorityToCheck)) {
                selectedRole = Constants.ROLE_B2B_CODE;
            } else if ("ROLE_CORP".equalsIgnoreCase(authorityToCheck)) {
                selectedRole = Constants.ROLE_CORPORATE_CODE;
            }
        } else {
            // no role passed in: fall back to the logged-in user's authority
            authority = (loginData.getAuthority() != null) ? loginData.getAuthority() : "ROLE_B2B";
            // Example: stored authority "ROLE_CORP" gives the corporate code; a null authority
            // first becomes "ROLE_B2B" and so gives the B2B code; any other string gives the user
            // code.
            selectedRole = ("ROLE_B2B".equals(authority)) ? Constants.ROLE_B2B_CODE : ("ROLE_CORP".equals(authority)) ? Constants.ROLE_CORPORATE_CODE : Constants.ROLE_USER_CODE;
        }
        updateRoleUI();

        // A KYCDocument passed by the caller prefills the form; otherwise an empty document is
        // used.
        if (getIntent().getSerializableExtra("kycOb") != null) {
            kycDocument = (KYCDocument) getIntent().getSerializableExtra("kycOb");
            if (kycDocument == null) {
                kycDocument = new KYCDocument();
            }
        } else {
            kycDocument = new KYCDocument();
        }
        dobRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on myCalendar's date, and a chosen date is written back into it
                // before updateLabel formats it.
                DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }
                }, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Capping at the current time keeps a future date from being chosen as the date of
                // birth.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });
        // Paints whatever the caller passed straight away, before the server's KYC status arrives
        // and repaints it.
        setData();

        // The company list response calls loadSpinner, which then calls checkKYC. This order lets
        // setData find the saved company name in an already filled spinner.
        NortavanVolley.getInstance().makingStringResponseRequest(null, this, Request.Method.GET, Constants.GET_COMPANIES_URL);

        companySpinner.setOnItemSelectedListener(new OnCompanySelectedListener());
    }

    /**
     * Formats with Locale.US so digits stay ASCII whatever the device locale. Example: 5 March
     * 1990 becomes "1990-03-05", which is also the DOB value submitted.
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        enteredDOB.setText(sdf.format(myCalendar.getTime()));
        kycDocument.setDob(enteredDOB.getText().toString());
    }

    /**
     * When the screen is locked (canGoBack false), back presses are swallowed, so only the skip or
     * submit paths leave.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack) {
            super.onBackPressed();
        }
    }

    /**
     * Rebuilds the adapter over the current companyNameList, then fetches the KYC status so
     * setData can match the saved company name against the new entries.
     */
    private void loadSpinner() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item, companyNameList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        companySpinner.setAdapter(dataAdapter);

        checkKYC();
    }

    /**
     * Leaves through Utils.getRiderDetail, which the dialog and approval paths also use when the
     * screen cannot simply finish.
     */
    private void navigateToHome() {
        Utils.getRiderDetail(this, true);
    }


    /**
     * Offline, nothing is requested and no message is shown. The response is routed by the URL
     * containing CHECK_KYC_STATUS.
     */
    private void checkKYC() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            String url = Uri.parse(Constants.CHECK_KYC_STATUS).buildUpon().build().toString();
            NortavanVolley.getInstance().makingJsonRequest(this, KYCDocument.class, Request.Method.GET, url,
                    null);
        }
    }

    /**
     * Loads the server image for the company ID slot with the universal image loader, with the
     * profile placeholder drawable as its display option.
     */
    private void setADFrontImage(Object images) {
        String url = NortavanUtils.getInstance().getImageFullPath(images, Constants.FILE_URL);
        ImageLoader.getInstance().displayImage(url, opFront, NortavanImage.getInstance().getDisplayImageOption(this, R.drawable.kyc_profile_pic));
    }

    /**
     * Each photo slot records its code in photoClicked before opening the dialog, so the later
     * upload result knows which document field and preview to fill.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.profile_pic:
                photoClicked = 0;
                MyDialog.showPhotoDialog(this, this, false);
                break;

            case R.id.aadhar_front:
                photoClicked = 1;
                MyDialog.showPhotoDialog(this, this, false);
                break;

            case R.id.aadhar_back:
                photoClicked = 2;
                MyDialog.showPhotoDialog(this, this, false);
                break;

            case R.id.op_front:
                photoClicked = 5;
                MyDialog.showPhotoDialog(this, this, false);
                break;

            // Checks run in this order: company, employee ID, profile picture, DOB, Aadhar number,
            // company ID document, then the Aadhar images. The first that fails shows a message
            // and returns without sending anything.
            case R.id.updateKYCButton:

                // documentType becomes the chosen document code here, and keeps its type when none
                // was chosen. The checks below may override it to 4 before the request is sent.
                if (selectedDoc != -1) kycDocument.setDocumentType(selectedDoc);
                kycDocument.setEmpId(employeeIdEditText.getText().toString());

                if (selectedCompany == null) {
                    NortavanUtils.showSnackBar(mActivity, "Please select your company");
                    return;
                }
                if (kycDocument.getEmpId() == null || kycDocument.getEmpId().trim().isEmpty()) {
                    NortavanUtils.showSnackBar(mActivity, "Please enter your Employee ID");
                    return;
                }
                if (kycDocument.getProfilePicId() == null) {
                    Utils.showAlertDialog(this, "Please upload your Profile Picture", null, null);
                    return;
                }
                if (kycDocument.getDob()==null) {
                    Utils.showAlertDialog(this, "Please provide you DOB", null, null);
                    return;
                }
                // Blocks a blank Aadhar number; surrounding spaces are trimmed here and again
                // before it is stored.
                if (adharcardnumberEt.getText().toString().trim()!=null && adharcardnumberEt.getText().toString().trim().isEmpty()){
                    Utils.showAlertDialog(this, "Please provide your Adhar number", null, null);
                    return;
                }
                // optionalDoc is the company ID photo from slot 5, and it is required whatever the
                // company settings.
                if (kycDocument.getOptionalDoc() == null) {
                    Utils.showAlertDialog(this, "Please upload your Company ID Document", null, null);
                    return;
                }
                // An Aadhar side that is missing or marked -1 stops submission only when the
                // company requires ID documents. Otherwise a null side is filled with the -1
                // marker and the type is forced to 4. Example: only the front uploaded gives back
                // = -1 and type 4.
                if (kycDocument.getDocumentFront() == null || kycDocument.getDocumentBack() == null
                        || kycDocument.getDocumentFront() == -1 || kycDocument.getDocumentBack() == -1) {
                    if (selectedCompany.isOptionalRequired()) {
                        Utils.showAlertDialog(this, "Please Upload ID Documents first", null, null);
                        return;
                    }
                    if (kycDocument.getDocumentFront() == null) {
                        kycDocument.setDocumentFront(-1L);
                        kycDocument.setDocumentType(4);
                    }

                    if (kycDocument.getDocumentBack() == null) {
                        kycDocument.setDocumentBack(-1L);
                        kycDocument.setDocumentType(4);
                    }

                } else if (kycDocument.getDocumentType() == -1 && selectedCompany.isOptionalRequired()) {
                    NortavanUtils.showSnackBar(mActivity, "Please select a document type");
                    return;
                }


                kycDocument.setAadharNumber(adharcardnumberEt.getText().toString().trim());
                // The company name goes into nameOnDocument, which setData later uses to reselect
                // the company in the spinner.
                kycDocument.setCompanyCode(selectedCompany.getCompanyCode());
                kycDocument.setNameOnDocument(selectedCompany.getCompanyName());
                // Status 2 is the declined state (see setData). Clearing the document id means the
                // resubmission is sent without the declined record's id.
                if (kycDocument.getStatus() == 2) //in case of reject, reset document id
                {
                    kycDocument.setDocumentId(null);
                }

                // Offline, the submit quietly does nothing. Online, the response arrives in the
                // UPDATE_KYC_V2 branch of onVolleyResultListener.
                if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                    NortavanVolley.getInstance().showProgress(this);
                    // Authority is sent both in the body and as a query parameter, built on the
                    // UPDATE_KYC_V2 base URL.
                    kycDocument.setAuthority(authority);
                    Uri.Builder builder = Uri.parse(Constants.UPDATE_KYC_V2).buildUpon();
                    builder.appendQueryParameter("authority", authority);
                    String url = builder.build().toString();
                    NortavanVolley.getInstance().makingJsonRequest(this, KYCDocument.class, Request.Method.POST, url, kycDocument);
                }
                break;
            case R.id.skipButton:
                navigateToHome();
                break;

            default:
                //don't do anything
                break;
        }
    }

    /**
     * Handles the photo source chosen in the photo dialog.
     *
     * @param id for view which are clicked.
     */
    @Override
    public void onEventListener(int id) {
        // The gallery and plain camera helpers return the path they will write to, kept in
        // imagePath for onActivityResult. The profile slot instead goes through the liveness
        // check.
        switch (id) {
            case R.id.galleryButton:
                imagePath = NortavanImage.getInstance().captureImageFromSdCard(this);
                break;
            case R.id.capturfeButton:
                // The profile picture is a selfie, taken through the liveness check (result 666).
                if (photoClicked == 0) {
                    // Request code 666 is what onActivityResult uses to tell this selfie apart
                    // from ordinary camera and gallery results.
                    startActivityForResult(new Intent(this, LivenessHelperActivity.class).putExtra("a_key", Constants.LIVE_SELFIE_AUTHORIZATION), 666);
                    break;
                }
                imagePath = NortavanImage.getInstance().captureImageFromCamera(this);
                break;
        }
    }

    @Override
    public void onEventListener(int id, Object obj) {

    }

    /**
     * @param responseData is the object of the response.
     * @param requestType  is requested object or which url is called which will parse
     */
    @Override
    public void onVolleyResultListener(Object responseData, String requestType) {
        // requestType is matched with contains against URL constants, apart from the exact "Add
        // Kyc" tag, which is the tag passed to the compression task in onEvent.
        if (requestType.contains(Constants.GET_COMPANIES_URL)) {
            // The body is read as a JSON array of B2BCorp, so responseData is turned into its
            // string form before parsing.
            List<B2BCorp> allCompanyList = new Gson().fromJson(String.valueOf(responseData), new TypeToken<ArrayList<B2BCorp>>() {
            }.getType());
            companyNameList.clear();
            companyList.clear();
            // The placeholder keeps index 0 of the spinner for "no company", which is why both
            // lists are cleared together and names are added only alongside companies.
            companyNameList.add("Select your company");
            //will do the check, according to authority, company will be filtered
            if (loginData != null) {
                // Stays -1 when authority is neither ROLE_B2B nor ROLE_CORP, so then only
                // companies whose type is -1 are listed.
                int roleToShow = -1;

                if ("ROLE_B2B".equals(authority)) {
                    roleToShow = Constants.ROLE_B2B_CODE;
                } else if ("ROLE_CORP".equals(authority)) {
                    roleToShow = Constants.ROLE_CORPORATE_CODE;
                }

                if (allCompanyList != null && !allCompanyList.isEmpty()) {
                    for (B2BCorp b2BCorp : allCompanyList) {
                        if (roleToShow == b2BCorp.getType()) {
                            companyList.add(b2BCorp);
                            companyNameList.add(b2BCorp.getCompanyName());
                        }
                    }
                }
            }
            // Reloading companies always refreshes the KYC status too, through loadSpinner.
            loadSpinner();
        } else if (requestType.contains(Constants.UPDATE_PROFILE_URL)) {
            // Stores the updated login data and payment option, then shows the success text
            // through the String path of onVolleyErrorListener, which displays a snackbar.
            loginData = (LoginData) responseData;

            setData();
            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, loginData.getPaymentOption());

            onVolleyErrorListener(getString(R.string.updated_successfully));
        } else if (requestType.equalsIgnoreCase("Add Kyc")) {
            // The compressed file is uploaded as a single-item list. The upload result comes back
            // under UPLOAD_FILE_URL and is assigned to a slot using photoClicked.
            compressImagePath = (String) responseData;
            List<Object> listImage = new ArrayList<>();
            listImage.add(compressImagePath);
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                new UploadFileAsyncTask(this, this, listImage, "Upload Image Q").execute();
            }
        } else if (requestType.contains(Constants.UPLOAD_FILE_URL)) {
            // Only the first returned id is used, matching the single file sent.
            List<Long> data = (List<Long>) responseData;

            if (photoClicked == 0) {
                kycDocument.setProfilePicId(data.get(0));
                setImageForKyc(compressImagePath, profilePicImageView, R.drawable.profilepic, "");
            } else if (photoClicked == 1) {
                kycDocument.setDocumentFront(data.get(0));
                setImageForKyc(compressImagePath, aadharFront, R.drawable.aadhar_front_image, "");
                // The ID document slots hold the aadhar card, document type 3.
                selectedDoc = 3;
            } else if (photoClicked == 2) {
                kycDocument.setDocumentBack(data.get(0));
                setImageForKyc(compressImagePath, aadharBack, R.drawable.aadhar_back_image, "");
                selectedDoc = 3;
            } else if (photoClicked == 5) {
                // Uploading the company ID sets the type to 4, which makes setData show the result
                // in the company ID status row.
                kycDocument.setDocumentType(4);
                kycDocument.setOptionalDoc(data.get(0));
                setImageForKyc(compressImagePath, opFront, R.drawable.kyc_profile_pic, "");
            }
        } else if (requestType.contains(Constants.UPDATE_KYC_V2)) {
            if (responseData instanceof KYCDocument) {
                // The server's document replaces the form state. Its authority is copied into the
                // saved login data, so later launches without an authority extra pick the same
                // role.
                kycDocument = (KYCDocument) responseData;
                //store the authority returned by the KYC update
                if (loginData != null) {
                    loginData.setAuthority(kycDocument.getAuthority());
                    NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
                }

                //case to handle if docs status is PENDING
                if (kycDocument.getStatus() == 0) {
                    showCommonButtonDailog(this, getString(R.string.secondarykyc_dialog_msg));
                } else if (kycDocument.getStatus() == 1) {

                    //case to handle if docs status is APPROVED
                    NortavanUtils.showSnackBar(mActivity, "Your KYC has been Approved");
                    // A locked screen stays open on approval and moves on through getRiderDetail
                    // below.
                    if (canGoBack) {
                        finish();
                    }
                    NortavanUtils.getInstance().saveToSharedPreference(mActivity, "IS_KYC_APPROVED", true);
                    // Clears a ride status that was waiting on this KYC, so it no longer blocks
                    // the rider once approved.
                    if (NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS").equals("SECONDARY_KYC_INCOMPLETE"))
                        NortavanUtils.getInstance().saveToSharedPreference(this, "RIDE_STATUS", "NO_ACTION");
                    kycApprovedMessage.setVisibility(View.VISIBLE);
                    Utils.getRiderDetail(mActivity, true);
                } else {

                    //case to handle if docs status is DECLINED
                    NortavanUtils.getInstance().saveToSharedPreference(mActivity, "IS_KYC_APPROVED", false);
                    NortavanUtils.showSnackBar(mActivity, "Your KYC has been Declined, Please update it as per the remarks.");
                    kycApprovedMessage.setVisibility(View.GONE);
                    setData();
                }
            }
        } else if (requestType.contains(Constants.CHECK_KYC_STATUS)) {
            if (responseData instanceof KYCDocument) {
                // Refreshes the stored approval flag and the message, unlocks the photo slots for
                // this status, and then repaints the form.
                kycDocument = (KYCDocument) responseData;
                try {

                    if (kycDocument.getStatus() == 1) {
                        NortavanUtils.getInstance().saveToSharedPreference(mActivity, "IS_KYC_APPROVED", true);
                        if (NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS").equals("SECONDARY_KYC_INCOMPLETE"))
                            NortavanUtils.getInstance().saveToSharedPreference(this, "RIDE_STATUS", "NO_ACTION");
                        kycApprovedMessage.setVisibility(View.VISIBLE);
                    } else {
                        NortavanUtils.getInstance().saveToSharedPreference(mActivity, "IS_KYC_APPROVED", false);
                        kycApprovedMessage.setVisibility(View.GONE);
                    }
                    enableImageView(kycDocument.getStatus());
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Approved (1): the profile photo is locked, and an Aadhar side stays editable only if it
     * holds the -1 placeholder, so it can still be added. Otherwise the profile is editable when
     * none is uploaded or when declined (2), and every document slot is editable. The company ID
     * slot is always editable.
     */
    private void enableImageView(int value) {

        if (value == 1) {
            profilePicImageView.setEnabled(false);
            aadharFront.setEnabled(kycDocument.getDocumentFront() != null && kycDocument.getDocumentFront() == -1);
            aadharBack.setEnabled(kycDocument.getDocumentBack() != null && kycDocument.getDocumentBack() == -1);
            opFront.setEnabled(true);
        } else {
            profilePicImageView.setEnabled(kycDocument.getProfilePicId() == null || value == 2);
            opFront.setEnabled(true);
            aadharFront.setEnabled(true);
            aadharBack.setEnabled(true);
        }
    }

    /**
     * Turns off the three document slots whatever value is passed, and leaves the profile picture
     * as it is.
     */
    private void disableImageView(int value) {
        opFront.setEnabled(false);
        aadharFront.setEnabled(false);
        aadharBack.setEnabled(false);
    }

    /**
     * Cannot be dismissed by touching outside, so OK is the only way on: it finishes when back is
     * allowed, otherwise it opens rider details.
     */
    public void showCommonButtonDailog(final Context context, String detail) {

        final Dialog dialog = new Dialog(context);

        // Android requires requestFeature before setContentView, so removing the title must come
        // first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_single_button_layout);
        dialog.setCanceledOnTouchOutside(false);

        ((TextView) dialog.findViewById(R.id.detailTV)).setText(detail);

        ((Button) dialog.findViewById(R.id.successButton)).setText("Ok");

        (dialog.findViewById(R.id.successButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canGoBack) {
                    ((Activity) context).finish();

                } else {
                    Utils.getRiderDetail(context, true);
                }
            }
        });


        // The animation style must be on the window attributes before show() to apply to the
        // entrance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Makes the dialog 40 px narrower than the display, e.g. 1080 px wide gives 1040 px, with
        // height wrapping the content.
        int deviceWidth = width - 40;
        int deviceHeight = display.getHeight();
        Window window = dialog.getWindow();
        // Sizing is applied after show(), once the dialog window exists with its content.
        window.setLayout(deviceWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }


    /**
     * Repaints the form from kycDocument. Each field overwrites its view only when it has a value,
     * so nothing the user typed is cleared by a null. Stored images are passed as server ids, so
     * setImageForKyc prefixes FILE_URL.
     */
    private void setData() {

        if (kycDocument.getProfilePicId() != null) {
            setImageForKyc(kycDocument.getProfilePicId(), profilePicImageView, R.drawable.profilepic, "IS_KYC_APPROVED");
        }
        if ( kycDocument.getDob()!=null)
        {
            enteredDOB.setText(kycDocument.getDob());
        }
        if (kycDocument.getAadharNumber() != null && !kycDocument.getAadharNumber().isEmpty())
            adharcardnumberEt.setText(kycDocument.getAadharNumber());

        // Types 2 and 3 report their status and remark in the Aadhar row, and type 4 in the
        // company ID row; status -1 leaves the rows untouched.
        if (kycDocument.getDocumentType() == 2 || kycDocument.getDocumentType() == 3) {

            if (kycDocument.getDocumentFront() != null) {
                setImageForKyc(kycDocument.getDocumentFront(), aadharFront, R.drawable.aadhar_front_image, "IS_KYC_APPROVED");
            }
            if (kycDocument.getDocumentBack() != null) {
                setImageForKyc(kycDocument.getDocumentBack(), aadharBack, R.drawable.aadhar_back_image, "IS_KYC_APPROVED");
            }

            if (kycDocument.getRemark() != null) {
                aadharReason.setText(kycDocument.getRemark());
            }

            if (kycDocument.getStatus() != -1) {
                switch (kycDocument.getStatus()) {
                    case 0:
                        aadharStatus.setText(" Pending");
                        aadharStatus.setTextColor(getResources().getColor(R.color.gray));
                        break;
                    case 1:
                        aadharStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        aadharStatus.setText(" Approved");
                        // The tick icon is set only on approval and is not reset on other
                        // statuses.
                        kycStat.setImageResource(R.drawable.right_tick);
                        break;
                    case 2:
                        aadharStatus.setTextColor(getResources().getColor(R.color.red_color));
                        aadharStatus.setText(" Declined");
                        break;
                }
            }
        }
        if (kycDocument.getDocumentType() == 4) {


            if (kycDocument.getRemark() != null) {
                opReason.setText(kycDocument.getRemark());
            }

            if (kycDocument.getStatus() != -1) {
                switch (kycDocument.getStatus()) {
                    case 0:
                        opStatus.setText(" Pending");
                        opStatus.setTextColor(getResources().getColor(R.color.gray));
                        break;
                    case 1:
                        opStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        opStatus.setText(" Approved");
                        kycStat.setImageResource(R.drawable.right_tick);
                        break;
                    case 2:
                        opStatus.setTextColor(getResources().getColor(R.color.red_color));
                        opStatus.setText(" Declined");
                        break;
                }
            }
        }
        if (kycDocument.getOptionalDoc() != null) {
            setImageForKyc(kycDocument.getOptionalDoc(), opFront, R.drawable.kyc_profile_pic, "IS_KYC_APPROVED");
        }


        if (kycDocument.getEmpId() != null)
            employeeIdEditText.setText(kycDocument.getEmpId());

        // Selecting the matching position fires the spinner listener, which sets selectedCompany.
        // A name not in the list leaves the selection unchanged.
        if (kycDocument.getDocumentType() != -1 && kycDocument.getNameOnDocument() != null) {
            String companyName = kycDocument.getNameOnDocument();
            if (companyNameList != null) {
                for (int i = 0; i < companyNameList.size(); i++) {
                    if (companyNameList.get(i).equals(companyName)) {
                        companySpinner.setSelection(i);
                        break;
                    }
                }
            }
        }


    }

    /**
     * A non-empty approvedStatus means imageUri is a server file id to put after FILE_URL; an
     * empty one means it is a local path. Example: id 42 loads FILE_URL + "42". Glide shows
     * defaultImage if the load fails.
     */
    private void setImageForKyc(Object imageUri, ImageView imageView, int defaultImage, String approvedStatus) {
        if (approvedStatus != null && !approvedStatus.isEmpty()) {
            imageUri = Constants.FILE_URL + imageUri;
        }
        Glide.with(this)
                .load(imageUri)
                .error(defaultImage)
                .into(imageView);
    }

    @Override
    public void onVolleyErrorListener(Object errorObj) {
        // A CommonResponse with code 8001 opens PrimaryKYCActivity and closes this screen. Other
        // codes fall through to the String branch through their message, and other object types
        // are ignored.
        if (errorObj instanceof String) {
            NortavanUtils.showSnackBar(mActivity, errorObj.toString());
        } else if (errorObj instanceof CommonResponse) {
            CommonResponse commonResponse = ((CommonResponse) errorObj);
            if (commonResponse.getCode() == 8001) {
                Intent intent = new Intent(this, PrimaryKYCActivity.class);
                this.startActivity(intent);
                overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
                this.finish();
            } else {
                onVolleyErrorListener(commonResponse.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so cancelling the camera, gallery or liveness check
        // leaves the form as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 666){
                // The selfie path is saved under the same preference key as camera photos and
                // passed on as TAKE_PICTURE, so it follows the camera path from here on.
                LivenessResponse livenessResponse = data.getParcelableExtra("liveness_result");
                if (livenessResponse != null) {
                    imagePath = livenessResponse.getSelfieFilePath();
                    NortavanUtils.getInstance().saveToSharedPreference(this, NortavanImage.IMAGE_PATH, imagePath);
                    livenessResponse.getLivenessApiResponse();
                    NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath,
                            NortavanImage.TAKE_PICTURE, data);
                }
            }
            else if (requestCode == NortavanImage.SELECT_FILE || requestCode == NortavanImage.TAKE_PICTURE) {

                // imagePath can be null if the activity was recreated while the camera was open.
                // The path saved in preferences restores it.
                if (imagePath == null) {
                    imagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                }
                NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, requestCode, data);


            }
        }
    }


    @Override
    public void onEvent(int action) {

    }

    @Override
    public void onEvent(int action, Object imagePath) {
        // Resolves where the chosen image really is, then compresses it under the "Add Kyc" tag
        // that onVolleyResultListener matches to start the upload.
        String image = NortavanImage.getActualImagePath(action, imagePath, this);
        new MyTaskCompress(this, this, image, "Add Kyc").execute();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }


    /**
     * Posts the whole loginData; the reply is handled in the UPDATE_PROFILE_URL branch, which
     * saves it and repaints the form.
     */
    private void updateProfile() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, LoginData.class,
                    Request.Method.POST, Constants.UPDATE_PROFILE_URL, loginData);
        }
    }

    public class OnDocumentSelectedListener implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Maps positions to type codes: 0 gives -1 (none), 1 gives 3, 2 gives 2, and any other
            // position gives -1.
            if (position == 0) {
                selectedDoc = -1;
            } else {
                selectedDoc = (position == 1) ? 3 : (position == 2) ? 2 : -1;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public class OnCompanySelectedListener implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the placeholder. Example: position 3 selects companyList.get(2),
            // because of the one-item offset.
            if (position == 0) {
                selectedCompany = null;
            } else {
                selectedCompany = companyList.get(position - 1);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


}
