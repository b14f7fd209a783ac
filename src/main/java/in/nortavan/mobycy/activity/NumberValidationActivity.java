/*
 * Runs the one-time-code screen. onCreate loads the login data from the intent, or from shared
 * preferences if the intent has none. It picks a logo by whether a wallet was named, starts a
 * 59-second countdown and registers a receiver that fills the code field from a REFRESH broadcast.
 * Verifying by button, keyboard Done or a sixth typed character sends one of three requests,
 * chosen by isWalletOTP and the stored forgot-password flag. onVolleyResultListener routes each
 * reply by its class and by which URL the type string contains, and onDestroy unregisters the
 * receiver and stops the timer.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

public class NumberValidationActivity extends BaseActivity implements View.OnClickListener,
    VolleyResultCallBack, TextView.OnEditorActionListener, TextWatcher {
  private ProgressBar progressBarRunning, progressBarFinished;
  private TextView timerTextView, numberTextView;
  private ImageView backIV;
  CountDownTimer countDownTimer;
  private LoginData loginData;
  private String forgotPasswordUrl;
  /**
   * Set once in onCreate when the intent carries a non-empty SUB_DATA string; it selects the
   * wallet-linking endpoints for both resend and verify.
   */
  private boolean isWalletOTP;
  private EditText otpView;
  boolean notPaymentOtp = true;

  /**
   * Kept in fields so that showtimer and onDestroy can remove a countdown start that is still
   * queued.
   */
  Handler timerHandler;
  Runnable timerRunnable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_otp);

    otpView = findViewById(R.id.editTextOtp);
    progressBarRunning = findViewById(R.id.progressBarCircularIndetermininate);
    progressBarFinished = findViewById(R.id.progressBarDeterminate);
    timerTextView = findViewById(R.id.textViewTimer);
    numberTextView = findViewById(R.id.textViewMobile);
    backIV = findViewById(R.id.imageViewBack);
    backIV.setOnClickListener(this);

    // One of these two sources must yield data, because loginData.getMobile() is read a few lines
    // below without a null check.
    loginData = (LoginData) getIntent().getSerializableExtra("DATA");
    if (loginData == null) {
      loginData =
          (LoginData) NortavanUtils.getInstance()
              .getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
    }
    if(!TextUtils.isEmpty(getIntent().getStringExtra(Constants.SUB_DATA))){
      isWalletOTP = true;
    }
    String selectedWallet = getIntent().getStringExtra("selectedWallet");

    numberTextView.setText("+91 " + loginData.getMobile());
    // A named wallet selects that wallet's logo, and an unknown name gets the generic OTP logo;
    // with no wallet at all the app logo is shown instead.
    if(selectedWallet != null){
      notPaymentOtp = false;
      switch (selectedWallet){
        case "mobikwikWallet":((ImageView)findViewById(R.id.logoIV)).setImageResource(R.drawable.mobikwik);break;
        case "paytmWallet":((ImageView)findViewById(R.id.logoIV)).setImageResource(R.drawable.paytm);break;
        default:((ImageView)findViewById(R.id.logoIV)).setImageResource(R.drawable.ic_otp_logo);break;
      }
    }else{
      notPaymentOtp = true;
      ((ImageView)findViewById(R.id.logoIV)).setImageResource(R.drawable.mobycy);
    }

    showtimer();

    findViewById(R.id.buttonVerify).setOnClickListener(this);
    findViewById(R.id.resendOtpTV).setOnClickListener(this);
    registerReceiver();
    otpView.setOnEditorActionListener(this);
    otpView.addTextChangedListener(this);
  }

  /**
   * Cancels any running countdown and posts a runnable that, one second later, creates and starts
   * a fresh 59-second timer ticking each second. Called from onCreate and on every resend tap.
   */
  private void showtimer() {
    try {
      if (countDownTimer != null) {
        countDownTimer.cancel();
        timerHandler.removeCallbacks(timerRunnable);
      }
      timerHandler = new Handler();
      timerRunnable = new Runnable() {
        @Override
        public void run() {
          countDownTimer = new CountDownTimer(59000, 1000) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {
              progressBarFinished.setVisibility(View.GONE);

              // Integer division truncates, so 58,999 ms left shows as 58.
              int seconds = (int) millisUntilFinished / 1000;
              if (seconds < 10) timerTextView.setText(String.valueOf(seconds));
              else timerTextView.setText(String.valueOf(seconds));
            }

            public void onFinish() {
              progressBarFinished.setVisibility(View.VISIBLE);
              timerTextView.setText("0");
              // The resend link is made visible here, once the full countdown has elapsed.
              findViewById(R.id.resendOtpTV).setVisibility(View.VISIBLE);
            }
          }.start();
        }
      };
      timerHandler.postDelayed(timerRunnable, 1000);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Does nothing when offline. Otherwise it clears the code field and sends the mobile, the wallet
   * name (empty when none) and forgotPwdFlag, which is true whenever a non-empty FORGOT_PASSWORD
   * preference is stored.
   */
  private void getOTP(String selectedWallet) {
    if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
      otpView.setText("");
      String forgotPassword = NortavanUtils.getInstance()
          .getFromSharedPreference(this, Constants.FORGOT_PASSWORD);
      Uri.Builder builder = Uri.parse(isWalletOTP? Constants.SEND_WALLET_LINKING_OTP : Constants.GET_OTP_URL).buildUpon();

      builder.appendQueryParameter("mobile", loginData.getMobile());
      builder.appendQueryParameter("selectedWallet", selectedWallet);
      builder.appendQueryParameter("forgotPwdFlag", String.valueOf(!TextUtils.isEmpty(forgotPassword)));
      String url = builder.build().toString();
      NortavanVolley.getInstance().showProgress(this);
      // Passes 1 for the wallet-linking request and 0 for the plain OTP request.
      NortavanVolley.getInstance()
          .makingStringRequest(this, CommonResponse.class, isWalletOTP ? 1 :0, url);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.buttonVerify:
        String otp = otpView.getText().toString();
        // An empty code shows a snackbar through onVolleyErrorListener and sends no request.
        if (TextUtils.isEmpty(otp)) {
          onVolleyErrorListener(getString(R.string.enter_otp));
          return;
        }
        if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
          // The code is stored on loginData because the normal sign-in branch posts the whole
          // object as its JSON body.
          loginData.setOtp(otp);
          NortavanVolley.getInstance().showProgress(this);
          String forgotPassword = NortavanUtils.getInstance()
              .getFromSharedPreference(this, Constants.FORGOT_PASSWORD);
          // Three verify routes: wallet linking and forgot-password both use string requests,
          // while normal sign-in uses a JSON request that expects a LoginData reply.
          if(isWalletOTP){
            Uri.Builder builder = Uri.parse(Constants.VERIFY_WALLET_LINKING_OTP).buildUpon();
            builder.appendQueryParameter("otp", loginData.getOtp());
            builder.appendQueryParameter("selectedWallet",
                getIntent().hasExtra("selectedWallet")
                    ? getIntent().getStringExtra("selectedWallet") : "");

            String url = builder.build().toString();
            NortavanVolley.getInstance()
                .makingStringRequest(this, CommonResponse.class, 1, url);
          }else {
            if (!TextUtils.isEmpty(forgotPassword)) {
              // Kept in a field so that onVolleyResultListener can recognise this reply by finding
              // the URL inside the response type string.
              forgotPasswordUrl = Constants.BASE_URL + "/api/user/" + loginData.getMobile()
                  + "/verify/forgot/password";

              Uri.Builder builder = Uri.parse(forgotPasswordUrl).buildUpon();
              builder.appendQueryParameter("otp", loginData.getOtp());
              String url = builder.build().toString();
              NortavanVolley.getInstance()
                  .makingStringRequest(this, CommonResponse.class, 0, url);
            } else {
              Uri.Builder builder = Uri.parse(Constants.VERIFY_OTP_URL).buildUpon();

              String referrerId = NortavanUtils.getInstance()
                  .getFromSharedPreference(this, "referrerId");
              // A missing referrerId preference is sent as -1.
              builder.appendQueryParameter("referrerId", referrerId == null ? "-1" : referrerId);
              String url = builder.build().toString();

              NortavanVolley.getInstance()
                  .makingJsonRequest(this, LoginData.class, 1, url, loginData);
            }
          }
        }
        break;
      case R.id.resendOtpTV:
        showtimer();
        getOTP(getIntent().hasExtra("selectedWallet") ? getIntent().getStringExtra("selectedWallet") : "");
        break;
      case R.id.imageViewBack:
        finish();
        break;
      case R.id.skipLL:
        finish();
        break;
    }
    // Runs after every click, including the synthetic one from onEditorAction and the performClick
    // from onTextChanged.
    NortavanUtils.getInstance().hideKeyboard(this, v);
  }

  @Override
  public void onVolleyResultListener(Object object, String type) {
    if (object instanceof LoginData) {
      // This local shadows the field, so the object saved below is the one from the server reply,
      // not the one that was sent.
      LoginData loginData = (LoginData) object;
      NortavanUtils.getInstance()
          .saveToSharedPreference(this, "ACCESS_TOKEN", loginData.getAccessToken());
      NortavanUtils.getInstance()
          .saveObjectToSharedPreference(this, Constants.LOGIN_DATA, loginData);
      NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, loginData.getPaymentOption());
      Class destination;
      String typePref = NortavanUtils.getInstance().getFromSharedPreference(this, Constants.LOGIN_TYPE);
      if(TextUtils.isEmpty(typePref)){
        destination = SetPasswordActivity.class;
      }
      else{
        destination = PrimaryKYCActivity.class;
      }
      Intent intent = new Intent(this, destination);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      setResult(Activity.RESULT_OK);
      finish();
    } else if (object instanceof CommonResponse) {
      CommonResponse response = (CommonResponse) object;
      // Wallet success needs code 2000 and a type containing the verify-wallet URL. The success
      // text goes out through the snackbar path, rider details are refreshed, and the chosen
      // wallet becomes the payment mode.
      if(isWalletOTP && type.contains(Constants.VERIFY_WALLET_LINKING_OTP) && response.getCode() == 2000){
        onVolleyErrorListener(getString(R.string.wallet_added));
        Utils.getRiderDetail(this);
        if(getIntent().hasExtra("selectedWallet"))
          NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, getIntent().getStringExtra("selectedWallet"));
        setResult(Activity.RESULT_OK);
        finish();
      }else if ((forgotPasswordUrl != null && type.contains(forgotPasswordUrl)) || type.contains(
          Constants.VERIFY_OTP_URL)) {
        String forgotPassword = NortavanUtils.getInstance()
            .getFromSharedPreference(this, Constants.FORGOT_PASSWORD);
        if (!TextUtils.isEmpty(forgotPassword) && response.getCode() == 2000) {
          Intent intent = new Intent(this, SetPasswordActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          intent.putExtra(Constants.SUB_DATA, loginData);
          startActivity(intent);
          finish();
        } else {
          onVolleyErrorListener(response.getMessage());
        }
      } else {
        onVolleyErrorListener(response.getMessage());
      }
    }
  }

  @Override
  public void onVolleyErrorListener(Object object) {
    if (object instanceof String) {
      NortavanUtils.showSnackBar(this, object.toString());
    } else if (object instanceof CommonResponse) {
      CommonResponse response = (CommonResponse) object;
      onVolleyErrorListener(response.getMessage());
    }
  }

  /**
   * Puts a non-empty DATA string into the code field one second after a REFRESH broadcast; that
   * change reaches onTextChanged, which auto-verifies at six or more characters.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(Constants.REFRESH)) {
        final String message = intent.getStringExtra("DATA");
        if (!TextUtils.isEmpty(message)) {
          Handler h = new Handler();
          h.postDelayed(new Runnable() {
            @Override
            public void run() {
              otpView.setText(message);
            }
          }, 1000);
        }
      }
    }
  };

  private void registerReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Constants.REFRESH);
    registerReceiver(receiver, filter);
  }

  @Override
  protected void onDestroy() {
    // Pairs with the registration made in onCreate.
    if (receiver != null) unregisterReceiver(receiver);
    // The countdown runs on while the screen is paused, e.g. while the user reads the SMS.
    try {
      if (countDownTimer != null) {
        countDownTimer.cancel();
        timerHandler.removeCallbacks(timerRunnable);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // Done on the keyboard builds a throwaway view carrying the verify button's id, so onClick
    // takes the verify branch; returning false leaves the default editor handling in place.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      View view = new View(this);
      view.setId(R.id.buttonVerify);
      onClick(view);
    }
    return false;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // At six or more characters verify is clicked automatically, and again on each further change
    // while the length stays at or above six.
    if(charSequence.toString().length()>=6)
      findViewById(R.id.buttonVerify).performClick();
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }

  /**
   * Wires the back icon and title only when the layout has a backHeaderLL; a click on backIV
   * reaches onClick, which for that id only hides the keyboard.
   */
  @Override
  public void setBackHeader(String title) {
    if(findViewById(R.id.backHeaderLL) != null){
      findViewById(R.id.backIV).setOnClickListener(this);
      ((TextView)findViewById(R.id.titleTV)   ).setText(title);
    }
  }
}
