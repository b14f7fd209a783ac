/*
 * Shows InvestEarnProduct entries as cards with a rupee-formatted investment amount and a product
 * image, and tracks one selected card in selectedPosition. setList selects the first entry and
 * reports it. A card tap moves the selection and reports the tapped product. onBindViewHolder
 * paints the selected card in the accent colour and every other card white. Both setList with a
 * non-empty list and a tap call the listener directly, so setOnClickListener needs to run before
 * either.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.InvestEarnProduct;
import in.nortavan.mobycy.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvestEarnAdapterRV extends RecyclerView.Adapter<InvestEarnAdapterRV.MyViewHolder> {

    private Context appContext;
    private List<InvestEarnProduct> productList = new ArrayList<>();
    /**
     * -1 matches no adapter position, so until a selection is made every card binds white.
     */
    private int selectedPosition = -1;
    private OnClickListener onClickListener;

    public InvestEarnAdapterRV(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_invest_earn, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        InvestEarnProduct investEarnProduct = productList.get(position);

        // Locale.US fixes the grouping comma and the decimal point. For example, an amount of
        // 12500 shows as the rupee symbol followed by 12,500.00.
        holder.investmentTextView.setText(String.format(Locale.US,"%s%,.2f",
                appContext.getResources().getString(R.string.symbol_rupee)
                ,investEarnProduct.getInvestmentAmount()));

        // The image address is the FILE_URL prefix with the product's image id appended. Glide
        // shows the placeholder drawable until the image loads.
        String imageUrl = Constants.FILE_URL;
        imageUrl += investEarnProduct.getImageId();

        Glide.with(appContext)
                .load(imageUrl)
                .placeholder(R.drawable.ic_insert_photo_24dp)
                .into(holder.productImageView);

        // Both branches set a colour because rows are recycled; otherwise a reused card would keep
        // the accent colour from an earlier selection.
        if (position == selectedPosition) {
            holder.productCardView.setCardBackgroundColor(
                    appContext.getResources().getColor(R.color.colorAccent));
        } else {
            holder.productCardView.setCardBackgroundColor(
                    appContext.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public void setList(List<InvestEarnProduct> investEarnProducts){
        this.productList = investEarnProducts;

        // With at least one product, the first is selected and reported to the listener straight
        // away, so the caller has an initial choice without a tap.
        if(investEarnProducts != null && !investEarnProducts.isEmpty()){
            selectedPosition = 0;
            onClickListener.onCardClicked(0,productList.get(0));
        }

        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardViewProduct)
        MaterialCardView productCardView;

        @BindView(R.id.imageViewProduct)
        ImageView productImageView;

        @BindView(R.id.textViewInvestmentBottom)
        TextView investmentTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.cardViewProduct)
        void onClick(){
            // getAdapterPosition returns NO_POSITION while the row is being removed or the data is
            // being refreshed; a tap at that moment is ignored.
            int currentPosition = getAdapterPosition();
            if(currentPosition != RecyclerView.NO_POSITION){
                selectedPosition = currentPosition;
                onClickListener.onCardClicked(currentPosition,productList.get(currentPosition));
                // Rebinding every row turns the previously selected card white and the newly
                // selected one accent.
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Receives the position and product of the card that became selected, either from a tap or
     * from setList.
     */
    public interface OnClickListener{
         void onCardClicked(int position,InvestEarnProduct product);
    }

}
