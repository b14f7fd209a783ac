/*
 * Lists payment options as selectable cards and reports the chosen one. Tapping a card marks only
 * that option selected in the shared list and rebinds every row. onBindViewHolder then highlights
 * the selected card and shows its Pay Now button, plus the VPA entry group when the option code is
 * 6. Pressing Pay Now hands the option and the typed VPA text to the OnClickListener set by the
 * host. A one-item list is marked selected when it is bound.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.ecom.model.PaymentOptions;
import in.nortavan.mobycy.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SelectPaymentModeAdapter extends RecyclerView.Adapter<SelectPaymentModeAdapter.MyViewHolder> {

    /**
     * Used for Glide loads and for reading the accent colour; when it is null, images are skipped.
     */
    private Context appContext;
    private OnClickListener onClickListener;
    /**
     * Starts empty, so getItemCount returns 0 before setList is called. setList stores the
     * caller's list itself, so the selection flags set here land on the caller's PaymentOptions
     * objects.
     */
    private List<PaymentOptions> paymentOptionsList = new ArrayList<>();


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardViewPaymentOption)
        MaterialCardView cardView;

        @BindView(R.id.imageViewPaymentOption)
        ImageView paymentOptionsImageView;

        @BindView(R.id.textViewPaymentTitle)
        TextView paymentTitleTextView;

        @BindView(R.id.buttonPayNow)
        Button payNowButton;

        @BindView(R.id.editTextVpa)
        EditText vpaEditText;

        @BindView(R.id.upiVisibilityGroup)
        Group upiVisibilityGroup;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Taps on the card itself change the selection; the Pay Now button has its own handler
            // through the binding.
            view.setOnClickListener(view1 -> {
                int currentItemPosition = getAdapterPosition();
                paymentTitleTextView.setSelected(true);
                // NO_POSITION is returned while the row is being removed or before layout, so the
                // tap is ignored then. The full refresh runs only when formatList actually changed
                // the selection.
                if (currentItemPosition != RecyclerView.NO_POSITION && formatList(currentItemPosition))
                    notifyDataSetChanged();
            });
        }

        // Selects only the item at the given position; returns false if it was already selected.
        private boolean formatList(int currentItemPosition) {

            // Example: with three options and option 0 selected, tapping 1 clears 0, sets 1,
            // clears 2 and returns true. Tapping 1 again clears 0, then returns false at 1 and
            // leaves 2 untouched.
            for (int index = 0; index < paymentOptionsList.size(); index++) {
                if (index == currentItemPosition && paymentOptionsList.get(index).isSelected())
                    return false;
                else if (index == currentItemPosition && !paymentOptionsList.get(index).isSelected())
                    paymentOptionsList.get(index).setSelected(true);
                else
                    paymentOptionsList.get(index).setSelected(false);
            }
            return true;
        }

        @OnClick(R.id.buttonPayNow)
        void onPayNowClick() {
            int currentItemPosition = getAdapterPosition();
            if (currentItemPosition != RecyclerView.NO_POSITION) {
                PaymentOptions paymentOptions = paymentOptionsList.get(currentItemPosition);
                // setOnClickListener must be called before any Pay Now tap, because the listener
                // is used without a null check.
                onClickListener.onPayNowClick(paymentOptions, vpaEditText.getText().toString());
            }
        }
    }

    public SelectPaymentModeAdapter(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_payment_option, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PaymentOptions paymentOptions = paymentOptionsList.get(position);
        // A lone option is marked selected while it is bound, so its Pay Now button shows without
        // a tap.
        if (paymentOptionsList.size() == 1) {
            paymentOptions.setSelected(true);
        }
        // The image path from the model is appended to Constants.FILE_URL to form the full URL.
        String paymentImageUrl = Constants.FILE_URL + paymentOptions.getPaymentImg();
        if (appContext != null) {
            Glide.with(appContext)
                    .load(paymentImageUrl)
                    .placeholder(R.drawable.ic_insert_photo_24dp)
                    .into(holder.paymentOptionsImageView);
        }
        holder.paymentTitleTextView.setText(paymentOptions.getPaymentOptionTitle());
        // Because the field is cleared here, every rebind discards any VPA already typed. That
        // includes the rebind that follows a tap on another card.
        holder.vpaEditText.setText("");

        if (paymentOptions.isSelected()) {
            holder.cardView.setStrokeColor(appContext.getResources().getColor(R.color.colorAccent));
            holder.payNowButton.setVisibility(View.VISIBLE);
            if (paymentOptions.getPaymentOption() == 6) {
                holder.upiVisibilityGroup.setVisibility(View.VISIBLE);
            } else {
                holder.upiVisibilityGroup.setVisibility(View.GONE);
            }
        } else {
            // Unselected cards get stroke colour -1; the check skips the call when that colour is
            // already set.
            if (holder.cardView.getStrokeColor() != -1) {
                holder.cardView.setStrokeColor(-1);
            }
            holder.payNowButton.setVisibility(View.GONE);
            holder.upiVisibilityGroup.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return paymentOptionsList.size();
    }

    public void setList(List<PaymentOptions> paymentOptionsList) {
        this.paymentOptionsList = paymentOptionsList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onPayNowClick(PaymentOptions paymentOption, String vpa);
    }
}
