/*
 * Fills an adapter row with one PricingData entry: its title and its bicycle, e-cycle and
 * e-scooter prices. getView reuses a row passed in to it. Each row's text views are kept in a
 * ViewHolder stored as the row's tag, so the lookups by id happen once per row. getItem and
 * getCount both read pricingDataList, the list given to the constructor.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.PricingData;

import java.util.List;

public class PayPerRideAdapter extends ArrayAdapter<PricingData> {

    private LayoutInflater mInflater;
    private List<PricingData> pricingDataList;

    public PayPerRideAdapter(Context context, int resource, List<PricingData> listPricingData) {
        super(context, resource, listPricingData);
        mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Kept as a field so getItem and getCount can read the list directly.
        pricingDataList=listPricingData;
    }

    @Override
    public PricingData getItem(int position) {
        return pricingDataList.get(position);
    }

    @Override
    public int getCount() {
        return pricingDataList.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A null convertView means no row is available for reuse, so a fresh one is inflated and
        // given its holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_pay_per_ride, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row already carries the holder attached when it was inflated.
            holder = (ViewHolder)convertView.getTag();
        }

        PricingData pricingData = getItem(position);

        // A null entry leaves whatever text the reused row already had.
        if (pricingData != null) {
            holder.bicyclePriceTV.setText(pricingData.getBicyclePricing());
            holder.eCycleTV.setText(pricingData.geteCyclePricing());
            holder.eScooterTV.setText(pricingData.geteScooterPricing());
            holder.titleTV.setText(pricingData.getTitle());
        }
        return convertView;
    }

    public class ViewHolder {

        private TextView bicyclePriceTV;
        private TextView eCycleTV;
        private TextView eScooterTV;
        private TextView titleTV;

        ViewHolder(View view) {
            bicyclePriceTV = (TextView) view.findViewById(R.id.bicycle_price);
            eCycleTV = (TextView) view.findViewById(R.id.ecycle_price);
            eScooterTV = (TextView) view.findViewById(R.id.escooter_price);
            titleTV = (TextView) view.findViewById(R.id.price_title);
        }
    }
}
