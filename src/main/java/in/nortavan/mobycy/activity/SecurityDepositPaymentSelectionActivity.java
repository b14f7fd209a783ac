/*
 * Shows payment options for a refundable security deposit and, when the user pays, opens an in-app
 * payment page for that deposit. onCreate requests the options through the inherited presenter and
 * reveals a message and dividers. onPayNowClick turns the chosen option into a query URL.
 * loadPaymentScreen hands that URL to UpiChromeCustomWithCallback and closes this screen.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.mobycy.utils.Constants;

/**
 * Activity for loading payment options that can be used for security deposit.
 */
public class SecurityDepositPaymentSelectionActivity extends SelectPaymentModeBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.getPaymentOptions(0);
		messageTextView.setText("This is a refundable security deposit.\nOnce your ride is over you can refund it by going into the Payments Section");
		messageTextView.setVisibility(View.VISIBLE);
		divider.setVisibility(View.VISIBLE);
		dividerBottom.setVisibility(View.VISIBLE);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Adds a Crashlytics log entry each time the screen resumes, so crash reports show that
		// this screen was reached.
		FirebaseCrashlytics.getInstance().log("SecurityDepositePaymentSelectionActivityScreen");
	}
	
	@Override
	public void onPayNowClick(PaymentOptions paymentOption, String vpa) {
		// Only option codes 101 and 6 build a URL. For any other code this method returns without
		// opening a screen. Uri.Builder percent-encodes each query value, so the URL carries
		// paymentOption=101 for the first branch.
		if (paymentOption.getPaymentOption() == 101L) {
			Uri.Builder builder = Uri.parse(Constants.SECURITY_DEPOSIT_INITIATE_PAYMENT).buildUpon();
			builder.appendQueryParameter("paymentOption", String.valueOf(paymentOption.getPaymentOption()));
			builder.appendQueryParameter("amount", String.valueOf(orderDetail.getFinalAmount()));
			loadPaymentScreen(builder.build().toString());
		} else if (paymentOption.getPaymentOption() == 6L) {
			// this option also passes the entered VPA
			Uri.Builder builder = Uri.parse(Constants.SECURITY_DEPOSIT_INITIATE_PAYMENT).buildUpon();
			builder.appendQueryParameter("paymentOption", String.valueOf(paymentOption.getPaymentOption()));
			builder.appendQueryParameter("amount", String.valueOf(orderDetail.getFinalAmount()));
			builder.appendQueryParameter("vpa", vpa);
			loadPaymentScreen(builder.build().toString());
		}
	}
	
	
	/**
	 * Load payment screen
	 *
	 * @param data to load
	 */
	private void loadPaymentScreen(String data){
		// The URL goes to the next screen as the DATA extra, with title set to Payment.
		Intent intent = new Intent(this, UpiChromeCustomWithCallback.class);
		intent.putExtra("title", "Payment");
		intent.putExtra("DATA", data);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		// finish removes this screen from the back stack, so backing out of the payment page does
		// not return here.
		finish();
	}
}
