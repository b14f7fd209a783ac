/*
 * Reads the chosen address id from the arguments, loads the payment options into a list whose Pay
 * Now taps come back to onPayNowClick, and shows the shared cart in the summary. onPayNowClick
 * stores the option and the trimmed VPA, then asks the view model to verify the cart. The checkout
 * LiveData carries the resulting order, and its observer forwards the order id, final amount,
 * option and VPA to the process-payment screen.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.ecom.adapters.PaymentOptionsAdapter;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.model.OrderDetail;
import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.ecom.repository.Repository;
import in.nortavan.ecom.utils.Utils;
import in.nortavan.ecom.view_models.CartViewModel;
import in.nortavan.ecom.view_models.MainActivityViewModel;
import in.nortavan.ecom.view_models.PaymentOptionsViewModel;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

/**
 * Checkout step 2: the order summary (tap the card to show or hide it) and the payment options.
 * Pay Now has the server verify the cart for the chosen address and option; the order it answers
 * with is then paid on the process-payment screen.
 */
public class PaymentOptionsFragment extends BaseFragment implements PaymentOptionsAdapter.OnClickListener {

    /**
     * Argument key for the address id as a long; the address list writes it and onViewCreated
     * reads it.
     */
    public static final String BUNDLE_KEY_ADDRESS_ID = "addrId";

    @BindView(R.id.textViewTotalMrp)
    TextView totalTextView;
    @BindView(R.id.textViewShippingCharges)
    TextView shippingChargesTextView;
    @BindView(R.id.textViewPayableAmount)
    TextView payableAmountTextView;
    @BindView(R.id.cardViewOrderSummary)
    MaterialCardView orderSummaryCardView;
    @BindView(R.id.viewGroupOrderSummary)
    Group orderSummaryGroup;
    @BindView(R.id.recyclerViewPaymentOptions)
    RecyclerView paymentOptionsRecyclerView;

    private NavController navController;
    private PaymentOptionsViewModel paymentOptionsViewModel;
    /**
     * Latest cart delivered by the activity's CartViewModel; it is sent with the checkout request.
     */
    private CartDetail cartDetail;
    private long addressId;
    /**
     * Option and VPA of the latest Pay Now, kept in fields because the checkout result arrives
     * later, in the observer that forwards them.
     */
    private long paymentOption;
    private String vpa;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        navController = Navigation.findNavController(view);
        addressId = requireArguments().getLong(BUNDLE_KEY_ADDRESS_ID);

        PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(requireContext().getApplicationContext());
        adapter.setOnClickListener(this);
        paymentOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        paymentOptionsRecyclerView.setAdapter(adapter);

        paymentOptionsViewModel = ViewModelProviders.of(this).get(PaymentOptionsViewModel.class);
        paymentOptionsViewModel.setRepository(new Repository(requireContext().getApplicationContext()));
        paymentOptionsViewModel.getPaymentOptionsLiveD().observe(getViewLifecycleOwner(), adapter::setList);
        paymentOptionsViewModel.getCheckoutResponseLiveD().observe(getViewLifecycleOwner(), event -> {
            // Only an event that yields an order navigates; a null from getContentIfNotHandled
            // leaves the screen as it is.
            OrderDetail orderDetail = event.getContentIfNotHandled();
            if (orderDetail != null) {
                Bundle args = new Bundle();
                args.putLong(ProcessPaymentFragment.BUNDLE_KEY_ORDER_ID, orderDetail.getEcomOrdId());
                args.putDouble(ProcessPaymentFragment.BUNDLE_KEY_AMOUNT, orderDetail.getFinalAmount());
                args.putLong(ProcessPaymentFragment.BUNDLE_KEY_PAYMENT_OPTION, paymentOption);
                args.putString(ProcessPaymentFragment.BUNDLE_KEY_VPA, vpa);
                navController.navigate(R.id.action_paymentOptionsFragment_to_processPaymentFragment, args);
            }
        });
        // The view model is scoped to this fragment and outlives its view, so coming back from the
        // payment screen reuses the loaded options instead of fetching them again.
        if (paymentOptionsViewModel.getPaymentOptionsLiveD().getValue() == null) {
            paymentOptionsViewModel.getAllPaymentOptions();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProviders.of(requireActivity()).get(MainActivityViewModel.class).setActionBarTitle(getString(R.string.shop_title_payment));
        // getViewLifecycleOwner works here because onActivityCreated runs after onViewCreated,
        // when the view lifecycle already exists.
        ViewModelProviders.of(requireActivity()).get(CartViewModel.class).getCartDetailLiveData().observe(getViewLifecycleOwner(), cart -> {
            cartDetail = cart;
            String rupee = getString(R.string.Rs);
            // Total, shipping and payable amounts each come straight from the cart; this screen
            // only formats them and puts the rupee string in front.
            totalTextView.setText(rupee + Utils.formatDouble(cart.getTotalAmount()));
            shippingChargesTextView.setText(rupee + Utils.formatDouble(cart.getShippingCharge()));
            payableAmountTextView.setText(rupee + Utils.formatDouble(cart.getTotalFinalAmount()));
        });
    }

    @OnClick(R.id.cardViewOrderSummary)
    void onCardViewClick() {
        // Each tap switches the summary group between visible and gone; the card itself stays.
        orderSummaryGroup.setVisibility(orderSummaryGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPayNowClick(PaymentOptions option, String vpa) {
        // Only UPI needs a VPA: for UPI, input of only spaces, such as "  ", trims to empty and is
        // rejected with a prompt before any field changes.
        if (option.getPaymentOption() == PaymentOptions.PAYMENT_OPTION_UPI && vpa.trim().isEmpty()) {
            NortavanUtils.showSnackBar(requireActivity(), getString(R.string.shop_enter_vpa));
            return;
        }
        this.paymentOption = option.getPaymentOption();
        this.vpa = vpa.trim();
        NortavanVolley.getInstance().showProgress(getActivity());
        // Verification uses the stored option, so the observer later forwards the same option that
        // was verified.
        paymentOptionsViewModel.verifyCartCheckout(addressId, cartDetail, paymentOption);
    }
}
