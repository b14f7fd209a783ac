/*
 * Binds wallet history entries to RecyclerView rows, one row per list element. onCreateViewHolder
 * inflates the history item layout, and the ViewHolder finds its three text views once.
 * onBindViewHolder then fills them from the entry at the position: the amount with a rupee prefix
 * on a background chosen by transaction type, plus the description and creation time.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.ZyppWalletHistory;

import java.util.List;

public class ZyppWalletAdapter extends RecyclerView.Adapter<ZyppWalletAdapter.ViewHolder>{
    private List<ZyppWalletHistory> zyppWalletHistoryList;

    Context mContext;

    public ZyppWalletAdapter(Context mContext,List<ZyppWalletHistory> mArrayList) {
        this.mContext=mContext;
        zyppWalletHistoryList = mArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rent_to_own_history_item_updated, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is not bound, so a recycled row keeps the text and background from its
        // previous use.
        if (zyppWalletHistoryList!=null && zyppWalletHistoryList.get(position) !=null ){
            // Type 3 gets the red rounded background; every other value, including any unknown
            // one, gets the default rounded background.
            if (zyppWalletHistoryList.get(position).getTransactionType()==3){
                holder.debitAmount.setBackground(mContext.getResources().getDrawable(R.drawable.background_colored_rounded_corners_red));
            }else {
                holder.debitAmount.setBackground(mContext.getResources().getDrawable(R.drawable.background_colored_rounded_corners));
            }
            // The amount's string form follows the rupee sign and a space, with no further
            // formatting.
            holder.debitAmount.setText("\u20b9 "+zyppWalletHistoryList.get(position).getAmount());
            holder.remark.setText(zyppWalletHistoryList.get(position).getTransDescription());
            holder.debitTime.setText(zyppWalletHistoryList.get(position).getCreatedTime());
        }
    }

    @Override
    public int getItemCount() {
        return zyppWalletHistoryList.size();
    }
       public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView debitAmount, debitTime,remark ;
        public ViewHolder(View itemView) {
            super(itemView);
            remark = (TextView) itemView.findViewById(R.id.textViewRemark);
            debitTime = (TextView) itemView.findViewById(R.id.textViewTransDate);
            debitAmount = (TextView) itemView.findViewById(R.id.debitAmount);
        }
    }


}
