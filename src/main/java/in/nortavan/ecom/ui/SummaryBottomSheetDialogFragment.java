/*
 * Shows the cart totals in a bottom sheet and redraws them whenever the activity-wide cart view
 * model publishes a new cart, so the sheet stays current while it is open.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.nortavan.R;
import in.nortavan.ecom.model.CartDetail;
import in.nortavan.ecom.utils.Utils;
import in.nortavan.ecom.view_models.CartViewModel;

/**
 * The cart's price summary: total MRP, shipping and the amount to pay. A local (guest) cart has
 * neither total MRP nor shipping charge (-1); they show as "-".
 */
public class SummaryBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.textViewTotalMrp)
    TextView totalMrpTextView;
    @BindView(R.id.textViewShippingCharges)
    TextView shippingChargesTextView;
    @BindView(R.id.textViewPayableAmount)
    TextView payableAmountTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary_bottom_sheet_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Observing with the view lifecycle stops the updates once the sheet's view is gone.
        ViewModelProviders.of(requireActivity()).get(CartViewModel.class).getCartDetailLiveData()
                .observe(getViewLifecycleOwner(), this::showSummary);
    }

    private void showSummary(CartDetail cartDetail) {
        totalMrpTextView.setText(amount(cartDetail.getTotalAmount()));
        shippingChargesTextView.setText(amount(cartDetail.getShippingCharge()));
        payableAmountTextView.setText(amount(cartDetail.getTotalFinalAmount()));
    }

    private String amount(double value) {
        // Any negative amount shows as "-", so -1 becomes "-", while 0 or more gets the rupee sign
        // before the formatted value; the rule applies to all three figures, not just the two that
        // may be -1.
        return value < 0 ? "-" : getString(R.string.Rs) + Utils.formatDouble(value);
    }
}
