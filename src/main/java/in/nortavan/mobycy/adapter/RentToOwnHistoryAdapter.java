/*
 * Shows a rent-to-own transaction history, one row per RentToOwnUser with its remark, transaction
 * time and debit amount. Unlike the other adapters here, it accepts a null list and counts it as
 * zero rows.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.RentToOwnUser;

import java.util.List;

public class RentToOwnHistoryAdapter extends RecyclerView.Adapter<RentToOwnHistoryAdapter.RentToOwnHistoryHolder>
{

    Context mContext;
    private List<RentToOwnUser> rentToOwnUserList;

    public RentToOwnHistoryAdapter(Context context, List<RentToOwnUser> rentToOwnUsers) {
        this.mContext = context;

        this.rentToOwnUserList = rentToOwnUsers;


    }

    @Override
    public RentToOwnHistoryHolder onCreateViewHolder(ViewGroup parent, int i) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rent_to_own_history_item, parent, false);

        return new RentToOwnHistoryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RentToOwnHistoryHolder holder, int position) {

        // Both the list and the entry are null-checked before binding; a null entry leaves the
        // row's previous text in place.
        if (rentToOwnUserList != null && rentToOwnUserList.get(position) != null) {
            holder.remark.setText(rentToOwnUserList.get(position).getRemark());
            // The time string is shown exactly as returned, with no parsing or reformatting.
            holder.debitTime.setText(rentToOwnUserList.get(position).getTxnCreatedTime());
            // String.valueOf gives the amount's default text form, with no currency sign or fixed
            // decimals.
            holder.debitAmount.setText(String.valueOf(rentToOwnUserList.get(position).getDebitAmount()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached for it.
        return rentToOwnUserList == null ? 0 : rentToOwnUserList.size();
    }

    class RentToOwnHistoryHolder extends RecyclerView.ViewHolder {
        private TextView remark, debitTime, debitAmount;

        public RentToOwnHistoryHolder(View itemView) {
            super(itemView);
            remark = (TextView) itemView.findViewById(R.id.textViewRemark);
            debitTime = (TextView) itemView.findViewById(R.id.textViewTransDate);
            debitAmount = (TextView) itemView.findViewById(R.id.debitAmount);
        }
    }
}
