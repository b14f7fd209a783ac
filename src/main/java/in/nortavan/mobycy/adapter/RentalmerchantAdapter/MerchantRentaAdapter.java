/*
 * Shows each rental merchant's name as one row of a BaseAdapter list and reports taps back through
 * a listener. getView inflates a fresh row, fills its title from the item at the position and
 * attaches a click handler to that title. The handler looks the item up again by position and
 * passes its name and id to the listener stored by setOnItemClickListener.
 */
package in.nortavan.mobycy.adapter.RentalmerchantAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.nortavan.R;
import in.nortavan.mobycy.activity.SecondaryKYCActivity;
import in.nortavan.mobycy.dto.RentalMerchantModel.RentalMerchantItem;

import java.util.List;

public class MerchantRentaAdapter extends BaseAdapter {

    /**
     * Set only through setOnItemClickListener, which must be called before any row is tapped,
     * because the click handler calls it without a check.
     */
    OnItemClickListener mItemClickListener;
    private Context context;
    private List<RentalMerchantItem> rentalMerchant;

    public MerchantRentaAdapter(SecondaryKYCActivity context, List<RentalMerchantItem> arrayListRentalMerchant) {
        this.context = context;
        this.rentalMerchant = arrayListRentalMerchant;
    }

    public int getCount() {
        return this.rentalMerchant.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        View inflate = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.simple_spinner, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.textTitle);
        textView.setText((this.rentalMerchant.get(position)).getMerchantName());
        // Only the title text receives the tap, not the whole row; the item's name and id are read
        // at click time, not when the row is built.
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                mItemClickListener.onItemClick(rentalMerchant.get(position).getMerchantName(), rentalMerchant.get(position).getId());
            }
        });
        return inflate;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {

        this.mItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String merchantName, int id);
    }
}
