/*
 * Pairs a view that receives a fetched list of payment options with a presenter that requests them
 * by an integer type.
 */
package in.nortavan.mobycy.activity.SelectPaymentModeModule;

import in.nortavan.ecom.model.PaymentOptions;

import java.util.List;

public interface SelectPaymentModeContract {

    interface View {
        void onPaymentOptionsFetched(List<PaymentOptions> paymentOptions);
    }

    interface Presenter {
        void getPaymentOptions(int type);
    }
}
