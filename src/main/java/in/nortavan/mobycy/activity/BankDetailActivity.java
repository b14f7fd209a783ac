/*
 * Shows a form for the user's bank account, fills it from a GET to GET_BANK_DETAILS started in
 * onCreate, and on Proceed validates the fields and POSTs a BankDetail to UPDATE_BANK_DETAILS.
 * Both responses come back through onVolleyResultListener, which tells them apart by tag. userId
 * is the only state shared between them: the fetch sets it, and a successful update returns it as
 * the "userId" extra with RESULT_OK before closing. If the fetch returns nothing, the extra
 * carries the default 0.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.R;
import in.nortavan.mobycy.dto.BankDetail;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class BankDetailActivity extends AppCompatActivity implements VolleyResultCallBack {


    @BindView(R.id.editTextAccountName)
    EditText accountNameEditText;
    @BindView(R.id.editTextAccountNumber)
    EditText accountNoEditText;
    @BindView(R.id.editTextReenterAccNumber)
    EditText reenterAccountEditText;
    @BindView(R.id.editTextBankName)
    EditText bankNameEditText;
    @BindView(R.id.editTextIFSC)
    EditText ifscEditText;
    @BindView(R.id.radio_current)
    RadioButton currentRadioGroup;
    @BindView(R.id.radio_savings)
    RadioButton savingsRadioGroup;

    @BindView(R.id.buttonProceed)
    MaterialButton proceedButton;
    @BindView(R.id.imgBack)
    ImageView backImage;

    /**
     * Stays 0 unless the fetch returns at least one BankDetail.
     */
    private long userId;


    /**
     * Checks run in order and stop at the first failure, which shows one snackbar. Emptiness is
     * tested on trimmed text, but the match check and the values sent use the raw text. For
     * example, "1234 " and "1234" pass the empty checks and then fail as "do not match".
     */
    @OnClick(R.id.buttonProceed)
    void onSubmitClick() {
        if (TextUtils.isEmpty(accountNameEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Account name cannot be left empty");
        } else if (TextUtils.isEmpty(accountNoEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Account number cannot be left empty");
        } else if (TextUtils.isEmpty(reenterAccountEditText.getText().toString().trim())) {
            // An empty re-entry field shows the same message as an empty account number, so the
            // user cannot tell which of the two is blank.
            NortavanUtils.showSnackBar(this, "Account number cannot be left empty");
        } else if (TextUtils.isEmpty(bankNameEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "Bank name cannot be left empty");
        } else if (TextUtils.isEmpty(ifscEditText.getText().toString().trim())) {
            NortavanUtils.showSnackBar(this, "IFSC code cannot be left empty");
        } else if (!currentRadioGroup.isChecked() && !savingsRadioGroup.isChecked()) {
            NortavanUtils.showSnackBar(this, "Please select an account type");
        } else if (accountNoEditText.getText().toString().equals(reenterAccountEditText.getText().toString())) {
            BankDetail bankDetailRequest = new BankDetail();
            bankDetailRequest.setAccountName(accountNameEditText.getText().toString());
            bankDetailRequest.setAccountNumber(accountNoEditText.getText().toString());
            bankDetailRequest.setBankName(bankNameEditText.getText().toString());
            bankDetailRequest.setIfscCode(ifscEditText.getText().toString());
            // Account type: 0 = current, 1 = savings
            if (currentRadioGroup.isChecked()) {
                bankDetailRequest.setAccountType((long) 0);

            } else if (savingsRadioGroup.isChecked()) {
                bankDetailRequest.setAccountType((long) 1);
            }
            // The request carries no userId. The reply is handled in onVolleyResultListener under
            // the UPDATE_BANK_DETAILS tag, and errors go to onVolleyErrorListener.
            NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.POST, Constants.UPDATE_BANK_DETAILS, bankDetailRequest);
        } else {
            NortavanUtils.showSnackBar(this, "Account Numbers do not match");
        }
    }


    @OnClick(R.id.imgBack)
    void onBackClick() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        ButterKnife.bind(this);
        // The fetch runs on every creation, including recreation. Its reply overwrites whatever
        // the fields hold when it arrives.
        NortavanVolley.getInstance().makingJsonArrayRequest(this, BankDetail[].class, Request.Method.GET, Constants.GET_BANK_DETAILS);

    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("BankDetailsScreen");
    }

    @Override
    public void onVolleyResultListener(Object type, String tag) {
        // Tags are matched by substring, so the GET branch is tested first. Only the first
        // BankDetail in the list is used to prefill the form.
        if (tag.contains(Constants.GET_BANK_DETAILS)) {
            List<BankDetail> bankDetails = (List<BankDetail>) type;
            if (bankDetails != null && !bankDetails.isEmpty()) {
                accountNameEditText.setText(bankDetails.get(0).getAccountName());
                accountNoEditText.setText(bankDetails.get(0).getAccountNumber());
                reenterAccountEditText.setText(bankDetails.get(0).getAccountNumber());
                bankNameEditText.setText(bankDetails.get(0).getBankName());
                ifscEditText.setText(bankDetails.get(0).getIfscCode());
                userId = bankDetails.get(0).getUserId();
                // Any account type other than 0 or 1 leaves both radio buttons as they were.
                if (bankDetails.get(0).getAccountType() == 1) {
                    currentRadioGroup.setChecked(false);
                    savingsRadioGroup.setChecked(true);
                } else if (bankDetails.get(0).getAccountType() == 0) {
                    currentRadioGroup.setChecked(true);
                    savingsRadioGroup.setChecked(false);
                }
            }
        } else if (tag.contains(Constants.UPDATE_BANK_DETAILS)) {
            if (type instanceof CommonResponse) {
                // Only code 2000 closes the screen with a result. Any other code is ignored here,
                // and the form stays open.
                if (((CommonResponse) type).getCode() == 2000) {
                    Intent intent = new Intent();
                    intent.putExtra("userId", userId);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onVolleyErrorListener(Object type) {
        // A CommonResponse is reduced to its message and passed back in, so it appears through the
        // String branch. If that message is null, or the error has any other type, nothing is
        // shown.
        if (type instanceof String) {
            NortavanUtils.showSnackBar(this, type.toString());
        } else if (type instanceof CommonResponse) {
            onVolleyErrorListener(((CommonResponse) type).getMessage());
        }
    }
}
