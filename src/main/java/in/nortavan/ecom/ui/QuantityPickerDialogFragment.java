/*
 * Lets the user pick a quantity from 0 to 10 for one list position and hands the choice back to
 * the parent fragment. The parent must implement ValueChangeCallback. The position and current
 * quantity come from the arguments, and the position is returned unchanged together with the
 * chosen value.
 */
package in.nortavan.ecom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;

/**
 * Quantities 0 to 10 for one cart line (0 removes it). The current quantity is marked; a tap
 * reports the chosen quantity, with the line's position, to the parent fragment and closes.
 */
public class QuantityPickerDialogFragment extends DialogFragment {

    public static final String BUNDLE_KEY_LIST_POSITION = "position";
    public static final String BUNDLE_KEY_QUANTITY = "quantity";

    @BindView(R.id.textViewNumber0)
    TextView textView0;
    @BindView(R.id.textViewNumber1)
    TextView textView1;
    @BindView(R.id.textViewNumber2)
    TextView textView2;
    @BindView(R.id.textViewNumber3)
    TextView textView3;
    @BindView(R.id.textViewNumber4)
    TextView textView4;
    @BindView(R.id.textViewNumber5)
    TextView textView5;
    @BindView(R.id.textViewNumber6)
    TextView textView6;
    @BindView(R.id.textViewNumber7)
    TextView textView7;
    @BindView(R.id.textViewNumber8)
    TextView textView8;
    @BindView(R.id.textViewNumber9)
    TextView textView9;
    @BindView(R.id.textViewNumber10)
    TextView textView10;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quantity_picker_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle args = requireArguments();
        int position = args.getInt(BUNDLE_KEY_LIST_POSITION);
        // getInt gives 0 for a missing key, so without a quantity argument 0 is marked; a value
        // above 10 marks nothing.
        int currentQuantity = args.getInt(BUNDLE_KEY_QUANTITY);
        // Each view's array index equals the quantity it stands for, so the loop depends on this
        // order.
        TextView[] numbers = {textView0, textView1, textView2, textView3, textView4, textView5,
                textView6, textView7, textView8, textView9, textView10};
        for (int quantity = 0; quantity < numbers.length; quantity++) {
            // A fresh copy on each pass, because the lambda needs an effectively final value.
            final int chosen = quantity;
            numbers[quantity].setSelected(quantity == currentQuantity);
            numbers[quantity].setOnClickListener(v -> {
                ((ValueChangeCallback) getParentFragment()).onQuantityChange(position, chosen);
                dismiss();
            });
        }
    }

    /**
     * Must be implemented by the parent fragment that shows this dialog.
     */
    interface ValueChangeCallback {
        void onQuantityChange(int position, int quantity);
    }
}
