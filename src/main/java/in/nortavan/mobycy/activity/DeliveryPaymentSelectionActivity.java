/*
 * Payment-mode screen for a delivery order. On creation it asks the presenter inherited from
 * SelectPaymentModeBaseActivity for payment options. When the user pays, it builds a payment URL
 * and hands it to UpiChromeCustomWithCallback, then closes itself.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.mobycy.utils.Constants;

public class DeliveryPaymentSelectionActivity extends SelectPaymentModeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument 0 is passed to the presenter unchanged; the options it loads come back into
        // onPayNowClick through the base class.
        presenter.getPaymentOptions(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("DeliveryPaymentSelectionsScreen");
    }

    @Override
    public void onPayNowClick(PaymentOptions paymentOption, String vpa) {
        // Only option codes 101 and 6 start a payment; any other code returns without doing
        // anything. Both build on the same base URL with paymentOption and amount, and code 6 also
        // appends vpa, giving for example paymentOption=6&amount=<final amount>&vpa=<vpa>.
        if (paymentOption.getPaymentOption() == 101) {
            Uri.Builder builder = Uri.parse(Constants.SECURITY_DEPOSIT_INITIATE_PAYMENT).buildUpon();
            builder.appendQueryParameter("paymentOption", String.valueOf(paymentOption.getPaymentOption()));
            builder.appendQueryParameter("amount", String.valueOf(orderDetail.getFinalAmount()));

            loadPaymentScreen(builder.build().toString());

        }else if(paymentOption.getPaymentOption() == 6){
            Uri.Builder builder = Uri.parse(Constants.SECURITY_DEPOSIT_INITIATE_PAYMENT).buildUpon();
            builder.appendQueryParameter("paymentOption", String.valueOf(paymentOption.getPaymentOption()));
            builder.appendQueryParameter("amount", String.valueOf(orderDetail.getFinalAmount()));
            builder.appendQueryParameter("vpa", vpa);

            loadPaymentScreen(builder.build().toString());
        }

    }

    private void loadPaymentScreen(String redirectUrl){
        Intent paymentIntent = new Intent(this, UpiChromeCustomWithCallback.class);
        paymentIntent.putExtra("title", "Payment");
        paymentIntent.putExtra("DATA", redirectUrl);
        // Because of FLAG_ACTIVITY_FORWARD_RESULT and the finish() below, the payment screen's
        // result goes to whatever started this activity instead of to this one.
        paymentIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(paymentIntent);
        finish();
    }
}
