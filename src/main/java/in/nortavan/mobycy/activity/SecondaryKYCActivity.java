/*
 * Collects a rider's personal KYC details (a liveness selfie, front and back identity images, an
 * optional document, a bank document, a pan document and typed numbers and dates) and submits them
 * together as one KYCDocument. onCreate reads the stored LoginData, resolves a role from the
 * intent or the login authority, requests the merchant list and the current KYC status, and hands
 * off to the corporate screen when the role is 1 or 2. Each image goes from a photo dialog through
 * camera, gallery or liveness capture, then onActivityResult, onEvent compression, the "Add Kyc"
 * callback and an upload task, whose returned id is filed under the slot held in photoClicked. The
 * shared kycDocument field is replaced by status and update replies and drawn onto the views by
 * setData, while onVolleyResultListener routes each reply by its tag.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.quarofen.livenesscheck.LivenessHelperActivity;
import co.quarofen.livenesscheck.LivenessResponse;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.adapter.RentalmerchantAdapter.MerchantRentaAdapter;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.KYCDocument;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.RentalMerchantModel.RentalMerchantItem;
import in.nortavan.mobycy.dto.RentalMerchantModel.RentalMerchantModel;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.MyEditText;
import in.nortavan.mobycy.utils.MyTextViewLight;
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
 * Registers itself as the click, photo-event, Volley result and spinner-selection listener, so
 * these callbacks all come back into this instance and branch on view id, event type or request
 * tag.
 */
public class SecondaryKYCActivity extends BaseActivity implements OnEventListener, NortavanImageListener, VolleyResultCallBack, AdapterView.OnItemSelectedListener {
    /**
     * Hidden by default and shown in onCreate only when the caller passes canGoBack as false. It
     * then takes the place of the back header.
     */
    @BindView(R.id.skipButton)
    MyButton skipButton;

    @BindView(R.id.titleTV)
    MyTextViewLight titleTV;

    /**
     * Shows the date picked through dobRL, written by updateLabel.
     */
    @BindView(R.id.enteredDOB)
    MyTextViewRegular enteredDOB;

    /**
     * Shows the pan date of birth. Its text is read back and trimmed on submit, so whatever it
     * holds, whether from the picker or from setData, is what gets sent.
     */
    @BindView(R.id.panenteredDOB)
    MyTextViewRegular panenteredDOB;

    @BindView(R.id.dobRL)
    RelativeLayout dobRL;

    @BindView(R.id.pandobRL)
    RelativeLayout pandobRL;

    @BindView(R.id.imageViewPersonal)
    ImageView personalImageView;

    @BindView(R.id.imageViewCorporate)
    ImageView corporateImageView;

    @BindView(R.id.back_layout)
    RelativeLayout backLayout;

    @BindView(R.id.backHeaderLL)
    LinearLayout backHeaderLL;

    @BindView(R.id.backIV)
    ImageView backIV;

    @BindView(R.id.kyc_approved_message)
    TextView kycApprovedMessage;

    @BindView(R.id.kycStatus)
    TextView kycStatus;

    @BindView(R.id.submit_card_ll)
    CardView submitCardLl;

    @BindView(R.id.aadhar_status)
    TextView aadharStatus;

    @BindView(R.id.pan_status)
    TextView pan_status;

    @BindView(R.id.ad_status)
    TextView adStatus;

    @BindView(R.id.ad_reason)
    TextView adReason;

    @BindView(R.id.kyc_static_text)
    LinearLayout kycStaticText;

    /**
     * One calendar shared by both date pickers, so whichever picker opens second starts at the
     * date chosen in the first.
     */
    final Calendar myCalendar = Calendar.getInstance();

    @BindView(R.id.pan_reason)
    TextView pan_reason;

    @BindView(R.id.bank_status)
    TextView bank_status;

    @BindView(R.id.aadhar_reason)
    TextView aadharReason;

    @BindView(R.id.bank_reason)
    TextView bank_reason;

    /**
     * setData switches this to a tick when any of the aadhar, pan or bank statuses is 1.
     */
    @BindView(R.id.kyc_stat)
    ImageView kycStat;

    @BindView(R.id.profile_pic_layout)
    LinearLayout profile_pic_layout;

    @BindView(R.id.profile_pic)
    ImageView profilePic;

    @BindView(R.id.bank_front)
    ImageView bank_front;

    @BindView(R.id.pan_front)
    ImageView pan_front;

    @BindView(R.id.bankIFSCEt)
    MyEditText bankIFSCEt;
    @BindView(R.id.pannameEt)
    MyEditText pannameEt;
    /**
     * A plain EditText. onCreate gives it a caps-character input type so typed letters suit the
     * upper-case-only panRegex.
     */
    @BindView(R.id.pannumberEt)
    EditText pannumberEt;

    @BindView(R.id.ad_front)
    ImageView adFront;

    @BindView(R.id.aadhar_front_layout)
    LinearLayout aadhar_front_layout;

    @BindView(R.id.aadhar_front)
    ImageView aadharFront;

    @BindView(R.id.aadhar_back_layout)
    LinearLayout aadhar_back_layout;

    @BindView(R.id.aadhar_back)
    ImageView aadharBack;

    @BindView(R.id.ad_front_layout)
    LinearLayout ad_front_layout;

    @BindView(R.id.bank_front_layout)
    LinearLayout bank_front_layout;

    @BindView(R.id.pan_front_layout)
    LinearLayout pan_front_layout;

    @BindView(R.id.banknameEt)
    MyEditText banknameEt;

    @BindView(R.id.adharcardnumberEt)
    MyEditText adharcardnumberEt;

    @BindView(R.id.banknumberEt)
    MyEditText banknumberEt;

    @BindView(R.id.rebanknumberEt)
    MyEditText rebanknumberEt;

    @BindView(R.id.updateKYCButton)
    MyButton updateKYCButton;

    @BindView(R.id.spinner_ad_docs)
    Spinner spinnerAdDocs;

    /**
     * Has no direct tap handler here; a tap on txtSpinner opens it through performClick.
     */
    @BindView(R.id.spinner_marchentdocs)
    Spinner spinner_marchant_docs;

    private String bankRegx = "/^(?:[0-9]{11}|[0-9]{2}-[0-9]{3}-[0-9]{6})$/";
    private String ifscRegex = "^[A-Z]{4}0[A-Z0-9]{6}$";
    /**
     * Used with String.matches, which must match the whole input. For example "ABCDE1234F" (five
     * letters, four digits, one letter) passes, while "abcde1234f" or an eleven-character value
     * fails.
     */
    private String panRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
    private LoginData loginData;
    /**
     * Set to false only from the "canGoBack" intent extra. When false, the back key is ignored,
     * and approval or the pending dialog calls Utils.getRiderDetail instead of opening
     * HomeActivity.
     */
    boolean canGoBack = true;
    /**
     * Read from the intent only when canGoBack is false. When true, submitting also requires an
     * optional document id.
     */
    boolean optionalKyc = false;
    /**
     * Path of the image being captured. onActivityResult restores it from shared preferences under
     * NortavanImage.IMAGE_PATH if it is null when the result arrives.
     */
    private String imagePath;
    /**
     * Output path of the compression task. After the upload reply it is the source for the local
     * preview, which is why it is loaded without the FILE_URL prefix.
     */
    private String compressImagePath;

    // Which document slot the next uploaded image belongs to
    private int photoClicked = -1;

    /**
     * Used where an Activity reference is needed inside anonymous listeners and snackbar calls.
     */
    private Activity mActivity = this;

    /**
     * Starts at -1 and is resolved in onCreate. updateRoleUI compares it with the literals 0, 1
     * and 2 and with the Constants role codes.
     */
    private int selectedRole = -1;
    /**
     * Holds the adapter position of the tapped merchant, and that value is what goes into
     * kycDocument.setMerchantId.
     */
    private int itemsMerchantID = -1;

    /**
     * Role 2 makes updateRoleUI hand off to the corporate KYC screen and close this one.
     */
    @OnClick(R.id.corporateIL)
    void onCorporateClick() {
        selectedRole = 2;
        updateRoleUI();
    }

    @BindView(R.id.txtSpinner)
    TextView txtSpinner;

    /**
     * Role 0 only swaps the two role images, so the user stays on this screen.
     */
    @OnClick(R.id.personalIL)
    void onPersonalClick() {
        selectedRole = 0;
        updateRoleUI();
    }

    /**
     * The same list instance the merchant adapter was built with. The RENTAL_MERCHANTS reply
     * appends to it, and setData searches it to label a saved merchant id.
     */
    List<RentalMerchantItem> arrayListRentalMerchant;
    private RentalMerchantItem rentalMerchant;

    /**
     * For role 0, highlights the personal image. For role 1 or 2, forwards canGoBack, the optional
     * flag and an authority string to SecondaryKycCorporateActivity and finishes this activity.
     * Any other value, such as the initial -1, changes nothing.
     */
    private void updateRoleUI() {
        if (selectedRole == 0) {
            personalImageView.setImageResource(R.drawable.personal_selected_kyc);
            corporateImageView.setImageResource(R.drawable.corporate_kyc);
        } else if (selectedRole == 1 || selectedRole == 2) {
            Intent secondaryKYCActivity = new Intent(this, SecondaryKycCorporateActivity.class);
            secondaryKYCActivity.putExtra("canGoBack", canGoBack);
            secondaryKYCActivity.putExtra("optional", optionalKyc);

            // Turns the numeric role back into the authority string the corporate screen reads,
            // falling back to "ROLE_USER" when the role matches neither the B2B nor the corporate
            // code.
            String author = "";
            if (selectedRole == Constants.ROLE_B2B_CODE) {
                author = "ROLE_B2B";
            } else if (selectedRole == Constants.ROLE_CORPORATE_CODE) {
                author = "ROLE_CORP";
            } else {
                author = "ROLE_USER";
            }

            secondaryKYCActivity.putExtra("authority", author);
            startActivity(secondaryKYCActivity);
            overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
            // Finishing here means back navigation from the corporate screen does not return to
            // this one.
            finish();
        }
    }

    /**
     * The single record edited on this screen. Upload replies set ids on it, typed fields are
     * copied in on submit, and status or update replies replace the whole object.
     */
    private KYCDocument kycDocument;
    private RentalMerchantModel mRentalModelMerchant;

    /**
     * The steps run in this order: bind views, apply the intent flags, check login, resolve the
     * role, seed kycDocument, fire requests, wire the merchant adapter, then call updateRoleUI
     * last so that a corporate role leaves only after everything else is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);
        // The bound fields are null until this call, so every view access must come after it.
        ButterKnife.bind(this);
        setBackHeader(getString(R.string.kyc));

        pannumberEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        // The default of true means an intent without this extra keeps the normal back behaviour
        // and leaves optionalKyc false.
        if (!getIntent().getBooleanExtra("canGoBack", true)) {
            canGoBack = false;
            optionalKyc = getIntent().getBooleanExtra("optional", false);
            backLayout.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
        }
        profile_pic_layout.setOnClickListener(this);
        aadhar_front_layout.setOnClickListener(this);
        aadhar_back_layout.setOnClickListener(this);
        ad_front_layout.setOnClickListener(this);
        bank_front_layout.setOnClickListener(this);
        pan_front_layout.setOnClickListener(this);
        updateKYCButton.setOnClickListener(this);
        txtSpinner.setOnClickListener(this);
        spinnerAdDocs.setOnItemSelectedListener(this);
        skipButton.setOnClickListener(this);
        // Date of birth picker that opens at myCalendar's current date. setMaxDate caps the choice
        // at today, so a future date cannot be picked.
        dobRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        pandobRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updatePanLabel();
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // A missing LoginData means no session. The screen closes, opens login and returns before
        // any request is made or any field below is used.
        loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);

        if (loginData == null) {
            finish();
            Utils.goForLogIn(this);
            return;
        }
        String author = "";
        // An "authority" extra on the intent wins and is compared case-insensitively. An
        // unrecognised value leaves selectedRole at -1, so updateRoleUI later does nothing.
        if (getIntent().hasExtra("authority") && getIntent().getStringExtra("authority") != null) {
            author = getIntent().getStringExtra("authority");
            if ("ROLE_USER".equalsIgnoreCase(author)) {
                selectedRole = Constants.ROLE_USER_CODE;
            } else if ("ROLE_B2B".equalsIgnoreCase(author)) {
                selectedRole = Constants.ROLE_B2B_CODE;
            } else if ("ROLE_CORP".equalsIgnoreCase(author)) {
                selectedRole = Constants.ROLE_CORPORATE_CODE;
            }
        } else {
            // Without the extra, the stored login authority is used with exact-case matches. A
            // null or unmatched authority falls back to the user role.
            author = loginData.getAuthority();
            if (author == null)
                author = "ROLE_USER";
            if ("ROLE_B2B".equals(author))
                selectedRole = Constants.ROLE_B2B_CODE;
            else if ("ROLE_CORP".equals(author)) {
                selectedRole = Constants.ROLE_CORPORATE_CODE;
            } else {
                selectedRole = Constants.ROLE_USER_CODE;
            }

        }
        // Starts from a KYCDocument passed as "kycOb", or an empty one, so later code can call its
        // setters without a null check.
        if (getIntent().getSerializableExtra("kycOb") != null) {
            kycDocument = (KYCDocument) getIntent().getSerializableExtra("kycOb");

            if (kycDocument == null) {
                kycDocument = new KYCDocument();
            }
        } else {
            kycDocument = new KYCDocument();
        }

        // The merchant list is requested only when a network is available, with a progress
        // indicator. When offline the list stays empty.
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            String rentalMerchantUrl = Uri.parse(Constants.RENTAL_MERCHANTS).buildUpon().build().toString();
            NortavanVolley.getInstance().makingStringRequest(this, RentalMerchantModel.class, Request.Method.GET, rentalMerchantUrl);

        }
        arrayListRentalMerchant = new ArrayList<>();
        final MerchantRentaAdapter adapter = new MerchantRentaAdapter(this, arrayListRentalMerchant);
        spinner_marchant_docs.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A tap stores the position as the merchant id and shows the name on txtSpinner. A null
        // text is ignored, so nothing is selected.
        adapter.setOnItemClickListener(new MerchantRentaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String text, int pos) {
                if (text != null) {
                    itemsMerchantID = pos;
                    stringMerchantName = text;
                    txtSpinner.setText(text);
                    kycDocument.setMerchantId(itemsMerchantID);
                    spinner_marchant_docs.setSelection(pos);
                    spinner_marchant_docs.clearFocus();
                }
            }
        });

        checkKYC();
        loadSpinner();


        updateRoleUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves a breadcrumb in the Crashlytics log each time the screen resumes.
        FirebaseCrashlytics.getInstance().log("SecondaryKycActivityScreen");
    }

    /**
     * Formats the shared calendar as yyyy-MM-dd in Locale.US and copies the same text into the
     * document's dob. For example, 5 March 1990 becomes "1990-03-05". Locale.US keeps the digits
     * Western whatever the device language.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        enteredDOB.setText(sdf.format(myCalendar.getTime()));
        kycDocument.setDob(enteredDOB.getText().toString());
    }

    /**
     * Same formatting as updateLabel, but for the pan date, stored through setPanDob. Submit reads
     * it again from panenteredDOB.
     */
    private void updatePanLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        panenteredDOB.setText(sdf.format(myCalendar.getTime()));
        kycDocument.setPanDob(panenteredDOB.getText().toString());
    }

    private void showInformationDialog() {
        String msg = "We need some more information to use this service.";
        MyDialog.showCommonButtonDialogDismiss(this, msg);
    }

    /**
     * With canGoBack false the back key is swallowed, so the user leaves only through skip,
     * submission or the role hand-off.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack)
            super.onBackPressed();
    }

    /**
     * Index 0 is a placeholder that onItemSelected maps to a null name on the document. setData
     * selects index 1 for "Driving Licence", so the order of this list must stay in step with that
     * switch.
     */
    private void loadSpinner() {
        List<String> list = new ArrayList<>();
        list.add("Select Document");
        list.add("Driving Licence");
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAdDocs.setAdapter(spinnerArrayAdapter);
    }


    private void navigateToHome() {
        Utils.getRiderDetail(this, true);
    }

    /**
     * Fetches the saved KYC state without a progress indicator. The reply comes back under the
     * CHECK_KYC_STATUS tag and replaces kycDocument. When offline nothing is sent.
     */
    private void checkKYC() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            String secondaryKycStatus = Uri.parse(Constants.CHECK_KYC_STATUS).buildUpon().build().toString();
            NortavanVolley.getInstance().makingJsonRequest(this, KYCDocument.class, JsonObjectRequest.Method.GET, secondaryKycStatus, null);
        }
    }

    /**
     * A non-empty flag means url is a stored file id, so FILE_URL is prefixed by string
     * concatenation; setData passes "IS_KYC_APPROVED" and a Long such as 42, giving FILE_URL
     * followed by "42". An empty flag, used after uploads, loads a local path as it is. Glide
     * shows errorImage if loading fails.
     */
    private void setImageForKyc(Object url, ImageView imageView, int errorImage, String isKycApproved) {
        if (isKycApproved != null && !isKycApproved.isEmpty())
            url = Constants.FILE_URL + url;

        Glide.with(this)
                .load(url).error(errorImage)
                .into(imageView);
    }


    /**
     * Written by the merchant adapter's click callback alongside the label text.
     */
    private String stringMerchantName;


    /**
     * Each image area sets a slot number (0 profile, 1 and 2 aadhar front and back, 5 optional, 6
     * bank, 7 pan) before the photo dialog opens. The slot is read only when the upload reply
     * arrives, so it must still name the same area at that point.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.profile_pic_layout:
                photoClicked = 0;
                MyDialog.showPhotoDialog(this, this, false);
                break;
            case R.id.aadhar_front_layout:
                photoClicked = 1;
                MyDialog.showPhotoDialog(this, this, false);
                break;
            case R.id.aadhar_back_layout:
                photoClicked = 2;
                MyDialog.showPhotoDialog(this, this, false);
                break;
            case R.id.ad_front_layout:
                photoClicked = 5;
                MyDialog.showPhotoDialog(this, this, false);
                break;

            case R.id.bank_front_layout:
                photoClicked = 6;
                MyDialog.showPhotoDialog(this, this, false);
                break;

            case R.id.pan_front_layout:
                photoClicked = 7;
                MyDialog.showPhotoDialog(this, this, false);
                break;

            // Checks run in a fixed order, and only the first failure is toasted. For example, a
            // missing profile picture is reported even if every other field is empty, and nothing
            // is sent until all checks pass.
            case R.id.updateKYCButton:
                String aadharNumber = adharcardnumberEt.getText().toString().trim();
                String bankAccountNumber = banknumberEt.getText().toString().trim();
                String reBankAccountNumber = rebanknumberEt.getText().toString().trim();
                String bankIFSCNumber = bankIFSCEt.getText().toString().trim();
                String bankName = banknameEt.getText().toString().trim();
                String panCardName = pannameEt.getText().toString().trim();
                String panOfCardNumber = pannumberEt.getText().toString().trim();
                String panDOB = panenteredDOB.getText().toString().trim();

                if (kycDocument.getProfilePicId() == null) {
                    Utils.toastMsg("Please upload your profile picture");
                } else if (kycDocument.getDocumentFront() == null || kycDocument.getDocumentBack() == null) {
                    Utils.toastMsg("Please upload documents first");
                } else if (kycDocument.getBankDoc() == null) {
                    Utils.toastMsg("Please upload your documents picture");
                } else if (aadharNumber.isEmpty()) {
                    Utils.toastMsg("Please provide your aadhar number");
                } else if (bankName.isEmpty()) {
                    Utils.toastMsg("Please provide your bank name");
                } else if (bankAccountNumber.isEmpty()) {
                    Utils.toastMsg("Please provide your bank account number");
                } else if (reBankAccountNumber.isEmpty()) {
                    Utils.toastMsg("Please provide your valid bank account number");
                } else if (!reBankAccountNumber.equals(bankAccountNumber)) {
                    Utils.toastMsg("Please provide your same bank account number");
                } else if (bankIFSCNumber.isEmpty()) {
                    Utils.toastMsg("Please provide your bank IFSC code");
                } else if (kycDocument.getPanDoc() == null) {
                    Utils.toastMsg("Please upload pan documents");
                } else if (panCardName.isEmpty()) {
                    Utils.toastMsg("Please provide your name as pancard");
                } else if (panOfCardNumber.isEmpty()) {
                    Utils.toastMsg("Please provide your pancard number");
                } else if (!panOfCardNumber.matches(panRegex)) {
                    Utils.toastMsg("Please provide valid your pancard number");
                } else if (panDOB.isEmpty()) {
                    Utils.toastMsg("Please provide your pancard DOB");
                } else if (optionalKyc && kycDocument.getOptionalDoc() == null) {
                    Utils.toastMsg("Please upload optional documents also!");
                } else if (kycDocument.getMerchantId() == 0) {
                    Utils.toastMsg("Please select merchant name");
                } else {
                    // The typed values are copied into kycDocument only after validation passes,
                    // and the authority is set to "ROLE_USER" whatever selectedRole holds.
                    kycDocument.setAadharNumber(aadharNumber);
                    kycDocument.setBankName(bankName);
                    kycDocument.setBankAccountNumber(bankAccountNumber);
                    kycDocument.setBankIFSCNumber(bankIFSCNumber);
                    kycDocument.setPanCardName(panCardName);
                    kycDocument.setPanCardNumber(panOfCardNumber);
                    kycDocument.setPanDob(panDOB);
                    kycDocument.setAuthority("ROLE_USER");

                    if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                        NortavanVolley.getInstance().showProgress(this);
                        // Posts the whole document with the authority also sent as a query
                        // parameter. The reply is handled under the UPDATE_KYC_V2_NEW tag. When
                        // offline the tap does nothing visible.
                        Uri.Builder builder = Uri.parse(Constants.UPDATE_KYC_V2_NEW).buildUpon();
                        builder.appendQueryParameter("authority", "ROLE_USER");
                        String kycV2URL = builder.build().toString();
                        NortavanVolley.getInstance().makingJsonRequest(this, KYCDocument.class, JsonObjectRequest.Method.POST, kycV2URL, kycDocument);
                    }
                }
                break;
            case R.id.skipButton:
                navigateToHome();
                break;
            case R.id.txtSpinner:
                spinner_marchant_docs.performClick();
                break;
        }
    }

    /**
     * Handles the photo dialog buttons. A camera tap for slot 0 starts the liveness check with
     * request code 666 instead of the plain camera. Any other camera or gallery choice stores the
     * path the image helper returns, which onActivityResult needs later.
     */
    @Override
    public void onEventListener(int type) {
        switch (type) {
            case R.id.capturfeButton:
                // The profile picture is a selfie, taken through the liveness check (result 666).
                if (photoClicked == 0) {
                    startActivityForResult(new Intent(this, LivenessHelperActivity.class).putExtra("a_key", Constants.LIVE_SELFIE_AUTHORIZATION), 666);
                    break;
                }
                imagePath = NortavanImage.getInstance().captureImageFromCamera(this);
                break;
            case R.id.galleryButton:
                imagePath = NortavanImage.getInstance().captureImageFromSdCard(this);
                break;
        }
    }

    @Override
    public void onEventListener(int type, Object object) {

    }

    /**
     * Routes each reply by its tag. "Add Kyc" is matched exactly, ignoring case, while the URL
     * tags are matched by containment, so the first branch whose constant appears in the tag
     * handles it.
     */
    @Override
    public void onVolleyResultListener(Object result, String tag) {
        if (tag.equalsIgnoreCase("Add Kyc")) {
            // The compressed file is sent as a one-element list and also kept, so the upload reply
            // can show it as a local preview.
            compressImagePath = (String) result;
            List<Object> objects = new ArrayList<>();
            objects.add(compressImagePath);
            if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
                new UploadFileAsyncTask(this, this, objects, "Upload Image Q").execute();
            }
        } else if (tag.contains(Constants.UPDATE_PROFILE_URL)) {
            // A profile update reply is redrawn, saved to shared preferences together with its
            // payment option, and confirmed by passing the success text to the error listener's
            // snackbar path.
            loginData = (LoginData) result;
            setData();

            NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
            NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, loginData.getPaymentOption());
            onVolleyErrorListener(getString(R.string.updated_successfully));
        } else if (tag.contains(Constants.UPLOAD_FILE_URL)) {
            // Only the first id in the reply is used. The slot picks the field: 1 and 2 also set
            // document type 3, 3 and 4 set type 2, 5 is optional, 6 is bank and 7 is pan.
            List<Long> longList = (List<Long>) result;
            if (photoClicked == 0) {
                kycDocument.setProfilePicId(longList.get(0));
                setImageForKyc(compressImagePath, profilePic, R.drawable.profilepic, "");
            } else if (photoClicked == 1) {
                kycDocument.setDocumentFront(longList.get(0));
                setImageForKyc(compressImagePath, aadharFront, R.drawable.aadhar_front_image, "");
                kycDocument.setDocumentType(3);
            } else if (photoClicked == 2) {
                kycDocument.setDocumentBack(longList.get(0));
                setImageForKyc(compressImagePath, aadharBack, R.drawable.aadhar_back_image, "");
                kycDocument.setDocumentType(3);
            } else if (photoClicked == 3) {
                kycDocument.setDocumentFront(longList.get(0));
                kycDocument.setDocumentType(2);
            } else if (photoClicked == 4) {
                kycDocument.setDocumentBack(longList.get(0));
                kycDocument.setDocumentType(2);
            } else if (photoClicked == 5) {
                kycDocument.setOptionalDoc(longList.get(0));
                setImageForKyc(compressImagePath, adFront, R.drawable.kyc_profile_pic, "");
            } else if (photoClicked == 6) {
                kycDocument.setBankDoc(longList.get(0));
                setImageForKyc(compressImagePath, bank_front, R.drawable.cheque, "");
            } else if (photoClicked == 7) {
                kycDocument.setPanDoc(longList.get(0));
                setImageForKyc(compressImagePath, pan_front, R.drawable.cheque, "");
            }
        } else if (tag.contains(Constants.UPDATE_KYC_V2_NEW)) {
            // The updated document replaces the local one, and its authority is copied into the
            // stored login data. Status 0 shows the pending dialog, 1 means approved, and any
            // other value is treated as declined and redrawn.
            if (result instanceof KYCDocument) {
                kycDocument = (KYCDocument) result;
                if (loginData != null) {
                    loginData.setAuthority(kycDocument.getAuthority());
                    NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
                }
                if (kycDocument.getStatus() == 0) {
                    showCommonButtonDailog(this, getString(R.string.secondarykyc_dialog_msg));
                } else if (kycDocument.getStatus() == 1) {
                    NortavanUtils.showSnackBar(mActivity, "Your KYC has been Approved");

                    // Only a screen that can be backed out of opens HomeActivity on the rental
                    // tab. In both cases the approval flags below are still saved and rider
                    // details are refreshed.
                    if (canGoBack) {
                        Intent intent = new Intent(this, HomeActivity.class);
                        intent.putExtra("onClick", "Rental");
                        startActivity(intent);
                        finish();
                    }
                    NortavanUtils.getInstance().saveToSharedPreference(mActivity, "IS_KYC_APPROVED", true);
                    // The ride status is reset to "NO_ACTION" only when it is exactly
                    // "SECONDARY_KYC_INCOMPLETE". Any other value is left as it is.
                    if (NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS").equals("SECONDARY_KYC_INCOMPLETE"))
                        NortavanUtils.getInstance().saveToSharedPreference(this, "RIDE_STATUS", "NO_ACTION");

                    kycApprovedMessage.setVisibility(View.VISIBLE);

                    Utils.getRiderDetail(mActivity, true);
                } else {
                    NortavanUtils.showSnackBar(mActivity, "Your KYC has been Declined, Please update it as per the remarks.");
                    kycApprovedMessage.setVisibility(View.GONE);
                    setData();
                }
            }
        } else if (tag.contains(Constants.CHECK_KYC_STATUS)) {

            // The status reply becomes the working document. Enabling views before setData lets
            // the locks match the new status, and the try block only prints the stack trace if
            // drawing fails.
            kycDocument = (KYCDocument) result;
            try {
                enableImageView(kycDocument.getStatus());
                setData();
                if (kycDocument.getStatus() == 1) {
                    NortavanUtils.getInstance().saveToSharedPreference(mActivity, "IS_KYC_APPROVED", true);
                    if (NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS").equals("SECONDARY_KYC_INCOMPLETE"))
                        NortavanUtils.getInstance().saveToSharedPreference(this, "RIDE_STATUS", "NO_ACTION");
                    kycApprovedMessage.setVisibility(View.VISIBLE);
                } else {
                    NortavanUtils.getInstance().saveToSharedPreference(mActivity, "IS_KYC_APPROVED", false);
                    kycApprovedMessage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.contains(Constants.RENTAL_MERCHANTS)) {
            // Merchants are accepted only for code 2000 with non-null nested data. Each one's name
            // and id is copied into a new item and appended to the shared list, so a second reply
            // would append again.
            mRentalModelMerchant = (RentalMerchantModel) result;
            if (mRentalModelMerchant.getCode() == 2000 && mRentalModelMerchant.getData() != null && mRentalModelMerchant.getData().getRentalMerchant() != null) {

                for (int index = 0; index < mRentalModelMerchant.getData().getRentalMerchant().size(); index++) {
                    rentalMerchant = new RentalMerchantItem();
                    rentalMerchant.setMerchantName(mRentalModelMerchant.getData().getRentalMerchant().get(index).getMerchantName());
                    rentalMerchant.setId(mRentalModelMerchant.getData().getRentalMerchant().get(index).getId());
                    arrayListRentalMerchant.add(rentalMerchant);
                }
            }
        }
    }

    /**
     * Status 1 locks views according to document type. For other statuses, the profile picture can
     * be changed only when none exists yet or the status is 2. For example, status 0 with a saved
     * picture keeps it locked.
     */
    private void enableImageView(int status) {
        if (status == 1) {
            disableImageView(kycDocument.getDocumentType());
        } else {
            profilePic.setEnabled(kycDocument.getProfilePicId() == null || status == 2);
            aadharFront.setEnabled(true);
            aadharBack.setEnabled(true);
            adFront.setEnabled(true);
            bank_front.setEnabled(true);
            pan_front.setEnabled(true);
            spinnerAdDocs.setEnabled(true);
            spinner_marchant_docs.setEnabled(true);
        }
    }

    /**
     * Locks the profile picture. Aadhar front and back are locked for type 3, unlocked for type 2,
     * and left as they were for other types. The remaining image views and both spinners are
     * enabled.
     */
    private void disableImageView(int documentType) {
        profilePic.setEnabled(false);
        adFront.setEnabled(true);
        bank_front.setEnabled(true);
        pan_front.setEnabled(true);
        spinnerAdDocs.setEnabled(true);
        spinner_marchant_docs.setEnabled(true);

        if (documentType == 2) {
            aadharFront.setEnabled(true);
            aadharBack.setEnabled(true);
        } else if (documentType == 3) {
            aadharFront.setEnabled(false);
            aadharBack.setEnabled(false);
        }
    }

    /**
     * A single-button dialog that a touch outside cannot dismiss. OK opens HomeActivity on the
     * rental tab and finishes the given context when canGoBack is true, and otherwise refreshes
     * rider details.
     */
    public void showCommonButtonDailog(final Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_single_button_layout);
        dialog.setCanceledOnTouchOutside(false);

        TextView detailTV = (TextView) dialog.findViewById(R.id.detailTV);
        detailTV.setText(msg);
        ((Button) dialog.findViewById(R.id.successButton)).setText("Ok");
        ((Button) dialog.findViewById(R.id.successButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canGoBack) {
                    Intent intent = new Intent(SecondaryKYCActivity.this, HomeActivity.class);
                    intent.putExtra("onClick", "Rental");
                    startActivity(intent);
                    ((Activity) context).finish();
                } else {
                    Utils.getRiderDetail(context, true);
                }
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();

        // The window is sized after show(): screen width minus 40 pixels, with a height that wraps
        // the content.
        final Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth() - 40;
        int height = display.getHeight();

        Window window = dialog.getWindow();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * Draws kycDocument onto the views. Type 3 fills the aadhar, bank and pan blocks and their
     * statuses, type 2 resets the aadhar and optional images, and types 4 and 5 reset the bank or
     * pan image. The fields after the type branches are filled for every type.
     */
    private void setData() {

        if (kycDocument.getProfilePicId() != null) {
            setImageForKyc(kycDocument.getProfilePicId(), profilePic, R.drawable.profilepic, "IS_KYC_APPROVED");
        }

        if (kycDocument.getPanDob() != null)
            panenteredDOB.setText(kycDocument.getPanDob());

        if (kycDocument.getDocumentType() == 3) {
            adStatus.setText("");
            adReason.setText("");
            adFront.setImageDrawable(getResources().getDrawable(R.drawable.kyc_profile_pic));

            if (kycDocument.getDocumentFront() != null) {
                setImageForKyc(kycDocument.getDocumentFront(), aadharFront, R.drawable.aadhar_front_image, "IS_KYC_APPROVED");
            }
            if (kycDocument.getDocumentBack() != null) {
                setImageForKyc(kycDocument.getDocumentBack(), aadharBack, R.drawable.aadhar_back_image, "IS_KYC_APPROVED");
            }
            if (kycDocument.getAadharNumber() != null && !kycDocument.getAadharNumber().isEmpty())
                adharcardnumberEt.setText(kycDocument.getAadharNumber());

            if (kycDocument.getBankAccountNumber() != null && !kycDocument.getBankAccountNumber().isEmpty())
                banknumberEt.setText(kycDocument.getBankAccountNumber());

            if (kycDocument.getPanCardName() != null && !kycDocument.getPanCardName().isEmpty())
                pannameEt.setText(kycDocument.getPanCardName());

            if (kycDocument.getPanCardNumber() != null && !kycDocument.getPanCardNumber().isEmpty())
                pannumberEt.setText(kycDocument.getPanCardNumber());

            if (kycDocument.getRemark() != null) {
                aadharReason.setText(kycDocument.getRemark());
            }
            if (kycDocument.getBankRemark() != null) {
                bank_reason.setText(kycDocument.getBankRemark());
            }

            // Status -1 is skipped. Within the switch only 0, 1 and 2 change the label, so any
            // other value leaves it as it was.
            if (kycDocument.getStatus() != -1) {
                switch (kycDocument.getStatus()) {
                    case 0:
                        aadharStatus.setText(" Pending");
                        aadharStatus.setTextColor(getResources().getColor(R.color.gray));
                        break;
                    case 1:
                        aadharStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        aadharStatus.setText(" Approved");
                        kycStat.setImageResource(R.drawable.right_tick);
                        break;
                    case 2:
                        aadharStatus.setTextColor(getResources().getColor(R.color.red_color));
                        aadharStatus.setText(" Declined");
                        break;
                }
            }

            if (kycDocument.getPanStatus() != -1) {
                switch (kycDocument.getPanStatus()) {
                    case 0:
                        pan_status.setText(" Pending");
                        pan_status.setTextColor(getResources().getColor(R.color.gray));
                        break;
                    case 1:
                        pan_status.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        pan_status.setText(" Approved");
                        kycStat.setImageResource(R.drawable.right_tick);
                        break;
                    case 2:
                        pan_status.setTextColor(getResources().getColor(R.color.red_color));
                        pan_status.setText(" Declined");
                        break;
                }
            }

            if (kycDocument.getBankStatus() != -1) {
                switch (kycDocument.getBankStatus()) {
                    case 0:
                        bank_status.setText(" Pending");
                        bank_status.setTextColor(getResources().getColor(R.color.gray));
                        break;
                    case 1:
                        bank_status.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        bank_status.setText(" Approved");
                        kycStat.setImageResource(R.drawable.right_tick);
                        break;
                    case 2:
                        bank_status.setTextColor(getResources().getColor(R.color.red_color));
                        bank_status.setText(" Declined");
                        break;
                }
            }

            // The label is found only among merchants already in the list, so it stays unset if
            // this runs before the merchant reply has filled the list.
            if (kycDocument.getMerchantId() != 0) {
                for (RentalMerchantItem merchantItem : arrayListRentalMerchant) {
                    if (merchantItem.getId() == kycDocument.getMerchantId()) {
                        txtSpinner.setText(merchantItem.getMerchantName());
                    }

                }
            }


        } else if (kycDocument.getDocumentType() == 2) {
            aadharReason.setText("");
            aadharStatus.setText("");
            aadharBack.setImageDrawable(getResources().getDrawable(R.drawable.aadhar_back_image));
            aadharFront.setImageDrawable(getResources().getDrawable(R.drawable.aadhar_front_image));
            adStatus.setText("");
            adReason.setText("");
            adFront.setImageDrawable(getResources().getDrawable(R.drawable.kyc_profile_pic));
        } else if (kycDocument.getDocumentType() == 4) {
            bank_front.setImageDrawable(getResources().getDrawable(R.drawable.cheque));
        } else if (kycDocument.getDocumentType() == 5) {
            pan_front.setImageDrawable(getResources().getDrawable(R.drawable.cheque));
        }

        if (kycDocument.getPanRemark() != null) {
            pan_reason.setText(kycDocument.getPanRemark());
        }

        if (kycDocument.getBankName() != null) {
            banknameEt.setText(kycDocument.getBankName());
        }

        // The confirmation field is filled from the saved account number, so a resubmission passes
        // the equality check without retyping.
        if (kycDocument.getBankAccountNumber() != null) {
            rebanknumberEt.setText(kycDocument.getBankAccountNumber());
        }

        if (kycDocument.getBankRemark() != null) {
            bank_reason.setText(kycDocument.getBankRemark());
        }

        if (kycDocument.getBankIFSCNumber() != null) {
            bankIFSCEt.setText(kycDocument.getBankIFSCNumber());
        }

        if (kycDocument.getOptionalDoc() != null) {
            setImageForKyc(kycDocument.getOptionalDoc(), adFront, R.drawable.kyc_profile_pic, "IS_KYC_APPROVED");
        }

        if (kycDocument.getBankDoc() != null) {
            setImageForKyc(kycDocument.getBankDoc(), bank_front, R.drawable.cheque, "IS_KYC_APPROVED");
        }

        if (kycDocument.getPanDoc() != null) {
            setImageForKyc(kycDocument.getPanDoc(), pan_front, R.drawable.ic_pancard, "IS_KYC_APPROVED");
        }

        // Only "Driving Licence" is recognised and maps to spinner index 1. Any other name leaves
        // the selection unchanged.
        if (kycDocument.getNameOnDocument() != null) {
            switch (kycDocument.getNameOnDocument()) {
                case "Driving Licence":
                    spinnerAdDocs.setSelection(1);
                    break;
            }
        }
    }

    /**
     * A String is shown as a snackbar. A CommonResponse with code 8001 sends the user to
     * PrimaryKYCActivity and closes this screen, while other codes come back through this method
     * with their message. Other object types are ignored.
     */
    @Override
    public void onVolleyErrorListener(Object data) {
        if (data instanceof String)
            NortavanUtils.showSnackBar(mActivity, data.toString());
        else if (data instanceof CommonResponse) {
            CommonResponse commonResponse = (CommonResponse) data;
            if (commonResponse.getCode() == 8001) {
                startActivity(new Intent(this, PrimaryKYCActivity.class));
                overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
                finish();
            } else {
                onVolleyErrorListener(((CommonResponse) data).getMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onEvent(int message) {

    }

    /**
     * Only RESULT_OK results are handled. The liveness selfie path is saved under IMAGE_PATH and
     * then passed on as TAKE_PICTURE, so the rest of the image flow treats it like a camera shot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 666) {
                LivenessResponse livenessResponse = data.getParcelableExtra("liveness_result");
                if (livenessResponse != null) {
                    imagePath = livenessResponse.getSelfieFilePath();
                    NortavanUtils.getInstance().saveToSharedPreference(this, NortavanImage.IMAGE_PATH, imagePath);
                    livenessResponse.getLivenessApiResponse();
                    NortavanImage.getInstance().saveOnActivityResult(SecondaryKYCActivity.this, this, imagePath, NortavanImage.TAKE_PICTURE, data);
                }
            } else if (requestCode == NortavanImage.SELECT_FILE || requestCode == NortavanImage.TAKE_PICTURE) {
                // The path can be null if the activity was recreated while the camera or gallery
                // was open, so it is restored from the value saved in shared preferences.
                if (imagePath == null) {
                    imagePath = NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
                }

                NortavanImage.getInstance().saveOnActivityResult(SecondaryKYCActivity.this, this, imagePath, requestCode, data);
            }
        }


    }


    /**
     * Resolves the picked image to a file path and starts compression tagged "Add Kyc".
     * onVolleyResultListener matches that tag to start the upload.
     */
    @Override
    public void onEvent(int requestCode, Object uri) {
        String path = NortavanImage.getActualImagePath(requestCode, uri, this);
        new MyTaskCompress(this, this, path, "Add Kyc").execute();
    }


    /**
     * Posts the stored login data with a progress indicator. The reply is handled under the
     * UPDATE_PROFILE_URL tag.
     */
    private void updateProfile() {
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
            NortavanVolley.getInstance().showProgress(this);
            NortavanVolley.getInstance().makingJsonRequest(this, LoginData.class, JsonObjectRequest.Method.POST, Constants.UPDATE_PROFILE_URL, loginData);
        }
    }


    /**
     * Only the document spinner is handled. A real choice stores its text as the name on the
     * document, and the placeholder at position 0 clears it to null.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_ad_docs:
                if (position != 0) {
                    String text = parent.getItemAtPosition(position).toString();
                    kycDocument.setNameOnDocument(text);
                } else {
                    kycDocument.setNameOnDocument(null);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
