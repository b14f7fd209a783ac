/*
 * Lists payment options as cards where only one can be selected at a time; the selected card shows
 * a pay-now button and, for one option code, a VPA input. Selection lives on the PaymentOptions
 * objects themselves. A row tap calls formatList to mark only the tapped option selected and then
 * redraws every row, and onBindViewHolder reads each item's flag to set the card stroke and what
 * is shown. Pressing pay-now hands the chosen option and the typed VPA text to the registered
 * listener.
 */
package in.nortavan.ecom.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.MyViewHolder>{

    private List<PaymentOptions> paymentOptionsList = new ArrayList<>();
    private Context appContext;

    private OnClickListener onClickListener;

    public PaymentOptionsAdapter(Context context){
        this.appContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_payment_option, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PaymentOptions options = paymentOptionsList.get(position);
        // A list of exactly one option is marked selected during binding, so its pay-now button
        // shows without a tap; this changes the model object, not just the view.
        if(paymentOptionsList.size() == 1){
            options.setSelected(true);
        }
        // The option's image path is appended to Constants.FILE_URL as is, and Glide shows the
        // placeholder until the image loads.
        String paymentOptionImgUrl = Constants.FILE_URL + options.getPaymentImg();
        if(appContext != null){
            Glide.with(appContext)
                    .load(paymentOptionImgUrl)
                    .placeholder(R.drawable.ic_insert_photo_24dp)
                    .into(holder.paymentOptionsImageView);
        }
        holder.paymentTitleTextView.setText(options.getPaymentOptionTitle());
        // Rows are recycled, so the VPA text is cleared on each bind to keep a value typed for one
        // option from showing on another; a full redraw after a tap clears it too.
        holder.vpaEditText.setText("");
        if(options.isSelected()){
            holder.cardView.setStrokeColor(appContext.getResources().getColor(R.color.colorAccent));
            holder.payNowButton.setVisibility(View.VISIBLE);
            if(options.getPaymentOption() == 6){
                holder.upiVisibilityGroup.setVisibility(View.VISIBLE);
            }
            else{
                holder.upiVisibilityGroup.setVisibility(View.GONE);
            }
        }
        else{
            // Unselected rows reset the stroke to white so a recycled view does not keep the
            // accent stroke from a selected option.
            if(holder.cardView.getStrokeColor() != Color.WHITE){
                holder.cardView.setStrokeColor(Color.WHITE);
            }
            holder.payNowButton.setVisibility(View.GONE);
            holder.upiVisibilityGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return paymentOptionsList.size();
    }

    public void setList(List<PaymentOptions> paymentOptionsList){
        this.paymentOptionsList = paymentOptionsList;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{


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

        @OnClick(R.id.buttonPayNow)
        void onPayNowClick(){
            int adapterPosition = getAdapterPosition();
            if(adapterPosition != RecyclerView.NO_POSITION){
                // The listener is called without a null check, so setOnClickListener must be
                // called before any pay-now press.
                onClickListener.onPayNowClick(paymentOptionsList.get(adapterPosition),vpaEditText.getText().toString());
            }
        }

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                paymentTitleTextView.setSelected(true);
                if(adapterPosition != RecyclerView.NO_POSITION) {
                    // A tap on an already selected option returns false and skips the redraw; any
                    // other tap moves the selection and redraws all rows so the old and new cards
                    // update.
                    boolean formatList = formatList(adapterPosition);
                    if(formatList){
                        notifyDataSetChanged();
                    }
                }
            });
        }

        // Selects the option at position and clears the others; returns false if it was already selected.
        private boolean formatList(int position){
            // With three options and index 1 selected, tapping index 2 sets 0 and 1 to false and 2
            // to true, then returns true; tapping index 1 again clears index 0 and returns false
            // at index 1.
            for(int i = 0 ; i < paymentOptionsList.size(); i++){
                if(i == position && paymentOptionsList.get(i).isSelected()){
                    return false;
                }
                else if(i == position && !paymentOptionsList.get(i).isSelected()){
                    paymentOptionsList.get(i).setSelected(true);
                }
                else{
                    paymentOptionsList.get(i).setSelected(false);
                }
            }
            return true;
        }
    }

    public interface OnClickListener{
        void onPayNowClick(PaymentOptions option,String vpa);
    }
}
