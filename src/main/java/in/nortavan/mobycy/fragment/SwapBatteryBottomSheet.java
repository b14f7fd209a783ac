/*
 * Bottom sheet that asks the user to confirm a battery swap, showing the battery's QR code and
 * price. A price below 0.001 turns the sheet into a free claim with an animation, and otherwise
 * into a payment prompt. Both buttons report to the host activity through OnButtonClick, and the
 * pay callback also says whether the swap was free. The battery arrives as a Parcelable argument
 * under "DATA".
 */
package in.nortavan.mobycy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.nortavan.R;
import in.nortavan.mobycy.dto.Battery;

import java.util.Locale;

public class SwapBatteryBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.textViewAmount)
    TextView amountTextView;

    @BindView(R.id.textViewBattery)
    TextView batteryTextView;

    @BindView(R.id.buttonCancel)
    Button cancelButton;

    @BindView(R.id.buttonPay)
    Button payNowButton;

    @BindView(R.id.animationGroup)
    Group animationGroup;

    @BindView(R.id.textViewFreeSwap)
    TextView freeSwapTextView;

    /**
     * Set only in updateUI and read by the pay callback; it stays false if no battery was
     * supplied.
     */
    private boolean freeSwap;

    private Battery battery;

    private OnButtonClick onButtonClick;

    @OnClick(R.id.buttonPay)
    void onPayClick() {
        // Passes the battery and the free-swap flag computed in updateUI, so the host knows
        // whether to charge or just claim.
        this.onButtonClick.onPayNowClick(this.battery,this.freeSwap);
    }

    @OnClick(R.id.buttonCancel)
    void onCancelClick() {
        this.onButtonClick.onCancelClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement OnButtonClick; any other host fails at attach time
            // with a message naming its class.
            this.onButtonClick = (OnButtonClick) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().toString() + "must implement OnButtonClick");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        // Without a "DATA" argument the battery stays null, and updateUI leaves the layout's
        // default texts in place.
        if (bundle == null || !bundle.containsKey("DATA")) {
            return;
        }

        this.battery = bundle.getParcelable("DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_swap_battery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        this.updateUI();
    }

    /**
     * Expects the bound views, so it must run after ButterKnife.bind in onViewCreated.
     */
    public void updateUI() {

        if (this.battery == null) {
            return;
        }

        this.batteryTextView.setText(this.battery.getQrCode());
        // Shows the rupee symbol and the price with two decimals under Locale.US, so 12.5 becomes
        // the symbol followed by 12.50.
        this.amountTextView.setText(String.format(Locale.US,"%s%.2f",this.getString(R.string.symbol_rupee),this.battery.getPrice()));

        // Any price under 0.001, including a negative one, counts as free. For example, 0.0005
        // gives "Claim", while 0.01 gives "Pay Now".
        if (this.battery.getPrice() - 0.0 < 0.001) {
            this.freeSwap = true;
            this.payNowButton.setText("Claim");
            this.animationGroup.setVisibility(View.VISIBLE);
            this.freeSwapTextView.setText(this.getString(R.string.message_free_swap));
        }
        else {
            this.freeSwap = false;
            this.payNowButton.setText("Pay Now");
            this.animationGroup.setVisibility(View.GONE);
            this.freeSwapTextView.setText(this.getString(R.string.message_payment_swap));
        }
    }

    @Override
    public void onDetach() {
        // Dropping the host reference avoids holding a detached activity.
        this.onButtonClick = null;
        super.onDetach();
    }

    /**
     * Callbacks the host activity implements for the sheet's two buttons.
     */
    public interface OnButtonClick {

        void onPayNowClick(Battery battery, boolean freeSwap);

        void onCancelClick();
    }
}
