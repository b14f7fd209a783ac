/*
 * Shows store categories as tappable cards, each with a name and an icon chosen by category id
 * through Utils.getCategoryImage. A tap on a card passes only its position to the listener
 * registered through setOnCategorySelectistner. Mapping that position back to a category is left
 * to the listener.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.Category;
import in.nortavan.mobycy.utils.Utils;

import java.util.List;

/**
 * Store Categories list controller handling.
 */

public class HyperlocalListViewCategoryAdapter extends RecyclerView.Adapter<HyperlocalListViewCategoryAdapter.HyperlocalListViewCategoryHolder> {

    Context mContext;
    private List<Category> categoryList;
    private HyperlocalListViewAdapter adapter;
    private Double lat, lng;
    /**
     * Has no default value, so setOnCategorySelectistner must be called before any card is tapped,
     * because the click handler calls the listener without a null check.
     */
    private OnCategorySelectistner mOnCategorySelectistner;

    public HyperlocalListViewCategoryAdapter(Context mContext, List<Category> categoryList, Double lat, Double lng) {
        this.mContext = mContext;
        this.categoryList = categoryList;
        this.lat = lat;
        this.lng = lng;
    }

    public void setOnCategorySelectistner(OnCategorySelectistner mOnCategorySelectistner){
        this.mOnCategorySelectistner = mOnCategorySelectistner;
    }

    @Override
    public HyperlocalListViewCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hyperlocal_list_view_category_item, parent, false);
        return new HyperlocalListViewCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(HyperlocalListViewCategoryHolder holder, final int position) {
        // A null category leaves the text and icon as they were, but the click listener below is
        // still attached, so that card still reports its position when tapped.
        if (categoryList.get(position) != null) {
            holder.storeCategory.setText(categoryList.get(position).getCategoryName());
            holder.iconCategory.setImageResource(Utils.getCategoryImage(categoryList.get(position).getCategoryId(), true));
        }

        holder.cardViewCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound, not re-read from the
                // holder at tap time.
                mOnCategorySelectistner.onCategorySelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Looks up the category name, icon and card views once per inflated row, so binding does not
     * search the view tree again.
     */
    class HyperlocalListViewCategoryHolder extends RecyclerView.ViewHolder {
        private TextView storeCategory;
        private ImageView iconCategory;
        private CardView cardViewCategory;

        public HyperlocalListViewCategoryHolder(View itemView) {
            super(itemView);
            storeCategory = itemView.findViewById(R.id.textViewStoreCategory);
            iconCategory = itemView.findViewById(R.id.imageViewCategory);
            cardViewCategory = itemView.findViewById(R.id.cardViewCategory);
        }
    }

    public interface OnCategorySelectistner{
        void onCategorySelect(int position);
    }
}
