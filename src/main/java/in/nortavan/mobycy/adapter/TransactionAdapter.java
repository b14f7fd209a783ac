/*
 * Shows wallet history entries as list rows. onCreateViewHolder inflates a row, and MyViewHolder
 * has ButterKnife fill its view fields. onBindViewHolder then writes the entry's created time,
 * description, icon and signed rupee amount, and the numeric transaction type picks the icon and
 * the sign. Tapping a row passes that row's position to the callback given to the constructor. The
 * adapter reads the caller's list on every bind and every count.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.mobycy.dto.ZyppWalletHistory;
import in.nortavan.mobycy.utils.MyTextViewRegular;
import in.nortavan.utils.DateTime;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {


    /**
     * Held by reference, not copied: its size is the row count, and each bind reads the entry at
     * the bound position.
     */
    private List<ZyppWalletHistory> zyppWalletHistoryList;
    private Context context;
    /**
     * Called with the row's position when a row is tapped.
     */
    private OnZyppWalletHistoryClicked mOnZyppWalletHistoryClicked;


    public TransactionAdapter(List<ZyppWalletHistory> zyppWalletHistoryList, Context context,OnZyppWalletHistoryClicked onZyppWalletHistoryClicked) {
        this.zyppWalletHistoryList = zyppWalletHistoryList;
        this.context = context;
        this.mOnZyppWalletHistoryClicked = onZyppWalletHistoryClicked;
    }

    @NonNull
    @Override
    public TransactionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves adding the view to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactionadapter_row, parent, false);
        return new TransactionAdapter.MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        MyTextViewRegular header;
        @BindView(R.id.entry)
        MyTextViewRegular entry;
        @BindView(R.id.dateandtimeTV)
        MyTextViewRegular dateandtimeTV;
        @BindView(R.id.amount)
        MyTextViewRegular amount;
        @BindView(R.id.rowCL)
        ConstraintLayout rowCL;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five @BindView fields through the generated binding class, so each id must
            // exist in transactionadapter_row or binding fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A null list or a null entry skips every step below, so the holder's views keep whatever
        // they last showed; all later reads in this block depend on this check.
        if (zyppWalletHistoryList != null&&zyppWalletHistoryList.get(position)!=null){

            // The listener captures the position passed to this bind, so the callback receives the
            // index the row had when it was bound.
            holder.rowCL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnZyppWalletHistoryClicked.onZyppWalletClicked(position);
                }
            });
            // A null or empty created time shows "NA"; any other value is shown as stored, without
            // reformatting.
            if (zyppWalletHistoryList.get(position).getCreatedTime() != null&&!zyppWalletHistoryList.get(position).getCreatedTime().equalsIgnoreCase("")){
                holder.dateandtimeTV.setText(zyppWalletHistoryList.get(position).getCreatedTime());
            }else {
                holder.dateandtimeTV.setText("NA");
            }
            // 1    Add to Wallet
            if (zyppWalletHistoryList.get(position).getTransactionType() != null && zyppWalletHistoryList.get(position).getTransactionType() == 1){
                Drawable image = holder.entry.getContext().getResources().getDrawable(R.drawable.ic_zypp_wallet_add_to_wallet);
                // The icon goes to the left of the entry text at its intrinsic size, and the other
                // three sides are cleared.
                holder.entry.setCompoundDrawablesWithIntrinsicBounds(image,null,null,null);
                holder.amount.setText("+ ₹"+new DecimalFormat("##.##").format(zyppWalletHistoryList.get(position).getAmount()));
            }
            // 2    Refund
            else if (zyppWalletHistoryList.get(position).getTransactionType() != null && zyppWalletHistoryList.get(position).getTransactionType() == 2){
                Drawable image = holder.entry.getContext().getResources().getDrawable(R.drawable.ic_zypp_wallet_refund_from_zypp);
                holder.entry.setCompoundDrawablesWithIntrinsicBounds(image,null,null,null);
                holder.amount.setText("+ ₹"+new DecimalFormat("##.##").format(zyppWalletHistoryList.get(position).getAmount()));
            }
            // 3    Auto Debit
            else if (zyppWalletHistoryList.get(position).getTransactionType() != null && zyppWalletHistoryList.get(position).getTransactionType() == 3){
                Drawable image = holder.entry.getContext().getResources().getDrawable(R.drawable.ic_zypp_wallet_auto_debit_dco);
                holder.entry.setCompoundDrawablesWithIntrinsicBounds(image,null,null,null);
                holder.amount.setText("- ₹"+new DecimalFormat("##.##").format(zyppWalletHistoryList.get(position).getAmount()));
            }
            // 4    DCO
            else if (zyppWalletHistoryList.get(position).getTransactionType() != null && zyppWalletHistoryList.get(position).getTransactionType() == 4){
                Drawable image = holder.entry.getContext().getResources().getDrawable(R.drawable.ic_zypp_wallet_auto_debit_dco);
                holder.entry.setCompoundDrawablesWithIntrinsicBounds(image,null,null,null);
                holder.amount.setText("- ₹"+new DecimalFormat("##.##").format(zyppWalletHistoryList.get(position).getAmount()));
            }
            // 5, 6    Debits
            else if (zyppWalletHistoryList.get(position).getTransactionType() != null && zyppWalletHistoryList.get(position).getTransactionType() == 5){
                Drawable image = holder.entry.getContext().getResources().getDrawable(R.drawable.ic_zypp_wallet_auto_debit_dco);
                holder.entry.setCompoundDrawablesWithIntrinsicBounds(image,null,null,null);
                holder.amount.setText("- ₹"+new DecimalFormat("##.##").format(zyppWalletHistoryList.get(position).getAmount()));
            }
            else if (zyppWalletHistoryList.get(position).getTransactionType() != null && zyppWalletHistoryList.get(position).getTransactionType() == 6){
                Drawable image = holder.entry.getContext().getResources().getDrawable(R.drawable.ic_zypp_wallet_auto_debit_dco);
                holder.entry.setCompoundDrawablesWithIntrinsicBounds(image,null,null,null);
                holder.amount.setText("- ₹"+new DecimalFormat("##.##").format(zyppWalletHistoryList.get(position).getAmount()));
            }
            // 7    Credit
            else if (zyppWalletHistoryList.get(position).getTransactionType() != null && zyppWalletHistoryList.get(position).getTransactionType() == 7){
                Drawable image = holder.entry.getContext().getResources().getDrawable(R.drawable.ic_zypp_wallet_add_to_wallet);
                holder.entry.setCompoundDrawablesWithIntrinsicBounds(image,null,null,null);
                holder.amount.setText("+ ₹"+new DecimalFormat("##.##").format(zyppWalletHistoryList.get(position).getAmount()));
            }
            // Only null maps to "NA"; an empty description is shown as empty text.
            if(zyppWalletHistoryList.get(position).getTransDescription()!=null){
                holder.entry.setText(zyppWalletHistoryList.get(position).getTransDescription());
            }else{
                holder.entry.setText("NA");
            }

        }
    }

    /**
     * Position 0 always gets a visible header. That header is the created time converted by
     * DateTime.getDateFromUTC from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd". A ParseException hides
     * the header instead.
     */
    private void setHeader(@NonNull MyViewHolder holder, int position) {
        if(position==0){
            try {
                holder.header.setText(DateTime.getDateFromUTC(zyppWalletHistoryList.get(position).getCreatedTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
                holder.header.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                holder.header.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }else{
            try {
                String[] date = zyppWalletHistoryList.get(position).getCreatedTime().split("",2);
                String[] datepreviousindex = zyppWalletHistoryList.get(position-1).getCreatedTime().split("",2);
                if(date[0].equals(datepreviousindex[0])){
                    holder.header.setVisibility(View.GONE);
                }else{
                    holder.header.setText(DateTime.getDateFromUTC(zyppWalletHistoryList.get(position).getCreatedTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
                    holder.header.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                holder.header.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per list element, null entries included.
        return zyppWalletHistoryList.size();
    }



}
