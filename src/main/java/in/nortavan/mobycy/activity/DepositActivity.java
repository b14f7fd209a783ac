/*
 * Screen that shows the user's deposit and lets them ask for a refund. onCreate sends two
 * requests: one checks whether a refund was already requested, one loads subscription packages.
 * onResume fetches the deposit itself. Every response comes back through onVolleyResultListener,
 * which picks a branch by testing which URL constant the request URL contains. The packages
 * response sets the shared hasSubscription flag, which the refund click reads to choose the dialog
 * text. A confirmed dialog calls back onEventListener with 2000, which posts the refund.
 */
package in.nortavan.mobycy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.DepositMeta;
import in.nortavan.mobycy.dto.DepositResponse;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

import org.json.JSONObject;

public class DepositActivity extends BaseActivity implements View.OnClickListener,
		OnEventListener, VolleyResultCallBack {

	/**
	 * Stays false until a packages response finds an active or auto-renewing package, and also
	 * when onCreate returns early because the network is offline.
	 */
	private boolean hasSubscription = false;

	private void setBanner() {
		// Only the first banner returned is shown; its file id is appended to FILE_URL to form the
		// image address.
		Banner[] banner = Utils.getBanner(this, 2);
		if (banner != null && banner.length > 0) {
			final ImageView imageView = (ImageView) findViewById(R.id.bannerIV);
			String strLink = Constants.FILE_URL + banner[0].getFileId();
			ImageLoader.getInstance().displayImage(strLink, imageView);
		}
	}

	private void showDetail(final DepositResponse depositResponse) {
		DepositMeta depositMeta = depositResponse.getDepositMeta();
		if (depositMeta == null) {
			return;
		}
		TextView tv = (TextView) findViewById(R.id.userTypeTV);
		// A profile type of 1 shows the normal-user label. Any other value, including null, shows
		// the student label.
		tv.setText((depositMeta.getProfileType() != null && depositMeta
				.getProfileType() == 1) ? getString(R.string.normal_user)
				: getString(R.string.student));
		tv = (TextView) findViewById(R.id.totalAmountTV);
		tv.setText(depositMeta.getAmount() != null ? NortavanUtils.getInstance()
				.getTwoDiditAfterPoint(depositMeta.getAmount().doubleValue()) : "0");
		// The price shown comes from the login data stored in shared preferences, not from the
		// deposit response.
		LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
		tv = (TextView) findViewById(R.id.priceTV);
		tv.setText(loginData.getDepositAmount()+"");
		if (Integer.valueOf(2).equals(depositResponse.getDepositStatus())) {
			((TextView) findViewById(R.id.refundTV))
					.setText(R.string.refunded);
		}

		String sStatus = NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS");
		if (!TextUtils.isEmpty(sStatus)) {
			// The refund button is hidden only for these two exact stored ride-status strings; any
			// other status leaves it as it is.
			if(sStatus.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || sStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS")){
				((Button) findViewById(R.id.refundButton))
				.setVisibility(View.GONE);
			}
		}
	}

	public void getDeposit() {
		// When offline, nothing happens: no progress indicator is shown and no request is sent.
		if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
			NortavanVolley.getInstance().showProgress(this);
			NortavanVolley.getInstance().makingStringRequest(this,
					DepositResponse.class, Method.GET,
					Constants.USER_DEPOSIT_URL);
		}
	}

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		switch (arg0.getId()) {
		case R.id.refundButton:
			NortavanAnalytic.getInstance(this).logEvent(getString(R.string.refund), Constants.BUTTON_ID, 26);

			// hasSubscription only changes the dialog message; the confirm and cancel buttons are
			// the same in both cases.
			if(hasSubscription){
				MyDialog.showCommonButtonDailog(this, this,
						getString(R.string.refund_deposit), "You have an active subscription plan which will also expire once you take refund.",
						getString(R.string.refund), getString(R.string.cancel));
			}else{
				MyDialog.showCommonButtonDailog(this, this,
						getString(R.string.refund_deposit), getString(R.string.refund_msg),
						getString(R.string.refund), getString(R.string.cancel));
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit);
		setBackHeader(getString(R.string.deposit));

		findViewById(R.id.refundButton).setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.priceTV);
		// The price is cleared here and filled in by showDetail once a deposit response arrives.
		tv.setText("");
		setBanner();
		TextView rateTV = (TextView) findViewById(R.id.rateTV);
		Utils.setTextToView(this, rateTV, 5);
		if (!NortavanUtils.getInstance().isNetworkAvailable(this)) {
			return;
		}
		NortavanVolley.getInstance().showProgress(this);
		
		Uri.Builder builder = Uri
				.parse(Constants.CHECK_REFUND_REQUESTED_URL)
				.buildUpon();
		LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
		builder.appendQueryParameter("userId",loginData.getUserId()+"");
		
		// The refund-requested check and the packages request are both sent while a single
		// progress indicator is shown.
		NortavanVolley.getInstance().requestStringResponse(null, this,
				Method.GET, builder.build().toString());
		NortavanVolley.getInstance().makingJsonArrayRequest(this,
				SubscriptionPackage[].class, Method.GET,
				Constants.GET_SUBSCRIPTION_PACKAGES_URL, null);
	}

	@Override
	public void onEventListener(int btnId) {
		switch (btnId) {
		// confirmation of the refund dialog
		case 2000:
			if (NortavanUtils.getInstance().isNetworkAvailable(this)) {
				NortavanVolley.getInstance().showProgress(this);

				NortavanVolley.getInstance().makingStringRequest(this,
						CommonResponse.class, Method.POST,
						Constants.DEPOSIT_REFUND_URL);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onEventListener(int btnId, Object object) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		getDeposit();
	}

	@Override
	public void onVolleyErrorListener(Object object) {
		// Also used to show success messages as toasts. A CommonResponse is unwrapped to its
		// message and passed back in; objects of any other type are ignored.
		if (object instanceof String) {
			Toast.makeText(this, object.toString(), Toast.LENGTH_SHORT).show();
		} else if (object instanceof CommonResponse) {
			CommonResponse commonResponse = (CommonResponse) object;
			onVolleyErrorListener(commonResponse.getMessage());
		}

	}

	@Override
	public void onVolleyResultListener(Object object, String url) {
		// The branches are tested in order, so the first URL constant found inside url decides
		// which branch runs.
		if (url.contains(Constants.USER_DEPOSIT_URL)) {
			DepositResponse depositResponse = (DepositResponse) object;
			// A status of 0 hands off to Utils.notifyRideDetail and leaves the deposit layout
			// hidden. Any other status, including null, shows the details.
			if (depositResponse.getDepositStatus() != null
					&& depositResponse.getDepositStatus() == 0) {
				Utils.notifyRideDetail(this, 20008,
						true);
			} else {
				LinearLayout linearLayout = (LinearLayout) findViewById(R.id.depositLL);
				linearLayout.setVisibility(View.VISIBLE);
				TextView tv = (TextView) findViewById(R.id.noItemTV);
				tv.setVisibility(View.GONE);
				showDetail(depositResponse);
			}

		} else if (url.contains(Constants.DEPOSIT_REFUND_URL)) {
			if (object instanceof CommonResponse) {
				CommonResponse commonResponse = (CommonResponse) object;
				// 20000 shows the refunded message and fetches the deposit again to refresh the
				// screen. 20019 only shows a failure message. 2000 marks the button as requested
				// and removes its click listener.
				if (commonResponse.getCode() == 20000) {
					onVolleyErrorListener(getString(R.string.security_refunded));
					getDeposit();
				} else if (commonResponse.getCode() == 20019) {
					onVolleyErrorListener(getString(R.string.deposit_refund_fail));
				} else if (commonResponse.getCode() == 2000) {

					((Button) findViewById(R.id.refundButton))
							.setText("Refund Requested");
					findViewById(R.id.refundButton).setAlpha((float) 0.5);
					findViewById(R.id.refundButton).setOnClickListener(null);
					onVolleyErrorListener(commonResponse.getMessage());
				}
			}

		} else if (url.contains(Constants.CHECK_REFUND_REQUESTED_URL)) {
			String response = null;
			if (object instanceof String) {
				response = (String) object;

				try {
					// getBoolean throws if the key is missing or is not a boolean. The empty catch
					// then leaves the button as onCreate set it.
					JSONObject jObj = new JSONObject(response);
					Boolean resp = jObj.getBoolean("user_refund_request");
					if (resp == true) {
						((Button) findViewById(R.id.refundButton))
								.setText("Refund Requested");
						findViewById(R.id.refundButton).setAlpha((float) 0.5);
						findViewById(R.id.refundButton).setOnClickListener(
								null);
					} else {
						((Button) findViewById(R.id.refundButton))
								.setText("Refund");
						findViewById(R.id.refundButton)
								.setOnClickListener(this);
					}
				} catch (Exception e) {
				}

			}
		}
		
		else if (url.contains(Constants.GET_SUBSCRIPTION_PACKAGES_URL)) {
			// The flag is reset first, so a later packages response with no active or
			// auto-renewing package clears an earlier true.
			hasSubscription = false;
			@SuppressWarnings("unchecked")
			List<SubscriptionPackage> subscriptionPackages = (List<SubscriptionPackage>) object;
			for (SubscriptionPackage subscriptionPackage : subscriptionPackages) {
				
				// One package that is either active or set to auto-renew is enough, so the loop
				// stops at the first match.
				if (subscriptionPackage.isActive() || subscriptionPackage.isAutoRenew()) {
					hasSubscription = true;
					break;
				}
			}
		}
		
	}
}
