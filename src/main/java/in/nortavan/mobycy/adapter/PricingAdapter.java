/*
 * Supplies the rows of a rate card list. getView inflates pricing_item_layout or reuses a recycled
 * row, keeps its four text views in a ViewHolder tag, and fills in the two amounts, an optional
 * time description and an optional title. The description's second line comes from the
 * AdditionalRate set together with a new card list in setRateCards. Until that call the rate is
 * null and only the first line is built. getCount and getItem read the local list field, not the
 * parent ArrayAdapter's storage.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.AdditionalRate;
import in.nortavan.mobycy.dto.RateCard;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class PricingAdapter extends ArrayAdapter<RateCard> {
    private List<RateCard> rateCards;
    private OnEventListener onEventListener;
    /**
     * A per-block extra charge shared by every row; it is null until setRateCards supplies one.
     */
    private AdditionalRate additionalRate;

    public PricingAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<RateCard> rateCards) {
        super(context, resource, rateCards);
        this.rateCards = rateCards;
    }

    @Override
    public int getCount() {
        return rateCards.size();
    }

    @Override
    @Nullable
    public RateCard getItem(int position) {
        return rateCards.get(position);
    }

    public List<RateCard> getRateCards() {
        return rateCards;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        // Get data item for this position
        RateCard rateCard = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (view == null) {
            // If there's no view to re-use, inflate a brand new view for row
            LayoutInflater inflater = (LayoutInflater) this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.pricing_item_layout, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The card amount goes to totalAmountTV and the final amount to priceTV; a null value
        // shows as 0.
        viewHolder.totalAmountTV.setText(rateCard.getAmount() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(rateCard.getAmount()) : "0");
        viewHolder.priceTV.setText(rateCard.getFinalAmount() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(rateCard.getFinalAmount()) : "0");

        // Both optional views are hidden first because rows are recycled. Without this, a card
        // with no time or title would show text left over from an earlier card.
        viewHolder.descriptionTV.setVisibility(View.GONE);
        viewHolder.titleTV.setVisibility(View.GONE);

        if(rateCard.getTime() != null) {
            String description;
            viewHolder.descriptionTV.setVisibility(View.VISIBLE);

            String additionalRateStr = "";
            // For example, an additional rate with time 15 reads "for every 15 minutes
            // thereafter", and time 1 reads "for every 1 minute thereafter".
            if (additionalRate != null) {
                additionalRateStr = getContext().getString(R.string.Rs) + " " +
                        NortavanUtils.getInstance().getTwoDiditAfterPoint(additionalRate.getAmount()) +
                        " for every " + additionalRate.getTime() + (additionalRate.getTime() > 1 ? " minutes" : " minute") + " thereafter";
            }

            // For example, a card time of 30 gives "For first 30 minutes" on the first line. With
            // no additional rate, the text after the newline is empty.
            description = "For first " + rateCard.getTime() + " minutes" + "\n"
                + additionalRateStr;

            viewHolder.descriptionTV.setText(description);
        }

        // The title is shown only when it is neither null nor empty; otherwise it stays hidden
        // from the reset above.
        if(!TextUtils.isEmpty(rateCard.getTitle())) {
            viewHolder.titleTV.setVisibility(View.VISIBLE);
            viewHolder.titleTV.setText(rateCard.getTitle());
        }

        // Return the completed view to render on screen
        return view;
    }

    /**
     * Replaces the card list and the additional rate together. The parent ArrayAdapter's list is
     * not changed, and no notification is sent from here.
     */
    public void setRateCards(List<RateCard> rateCards, AdditionalRate additionalRate) {
        this.rateCards = rateCards;
        this.additionalRate = additionalRate;
    }

    /**
     * View holder for pricing_item_layout
     */
    public class ViewHolder {
        private TextView priceTV, descriptionTV, totalAmountTV, titleTV;

        public ViewHolder(View view) {
            priceTV = (TextView) view.findViewById(R.id.priceTV);
            descriptionTV = (TextView) view.findViewById(R.id.descriptionTV);
            totalAmountTV = (TextView) view.findViewById(R.id.totalAmountTV);
            titleTV = (TextView) view.findViewById(R.id.titleTV);
        }
    }

}//class
