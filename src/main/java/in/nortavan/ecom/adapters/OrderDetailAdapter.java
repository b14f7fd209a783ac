/*
 * Shows the products of one order in a RecyclerView, reusing the cart item layout in a read-only
 * form. Rows are inflated in onCreateViewHolder, bound by ButterKnife in the holder constructor,
 * and filled in onBindViewHolder from the OrderProduct at that position. setList swaps the backing
 * list and redraws every row. The remove button is repurposed to display the product's size.
 */
package in.nortavan.ecom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.ecom.model.OrderProduct;
import in.nortavan.mobycy.utils.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder> {

    /**
     * Supplies the string and colour resources and the Glide request scope for every bind.
     */
    Context appContext;
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    List<OrderProduct> orderDetailList = new ArrayList<>();

    public OrderDetailAdapter(Context context) {
        this.appContext = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewProductTitle)
        TextView productTitleTextView;
        @BindView(R.id.imageViewProduct)
        ImageView productImageView;
        @BindView(R.id.textViewBrand)
        TextView brandTextView;
        @BindView(R.id.textViewOriginalPrice)
        TextView originalPriceTextView;
        @BindView(R.id.textViewFinalPrice)
        TextView finalPriceTextView;
        @BindView(R.id.buttonRemove)
        Button removeButton;
        @BindView(R.id.buttonQuantity)
        Button quantityButton;
        @BindView(R.id.cardViewProduct)
        MaterialCardView cardView;
        @BindView(R.id.textViewSize)
        TextView sizeTextView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cart controls are made non-clickable and the unused cart fields are hidden once
            // per holder, so rows only display values.
            quantityButton.setClickable(false);
            removeButton.setClickable(false);
            originalPriceTextView.setVisibility(View.GONE);
            sizeTextView.setVisibility(View.GONE);
        }
    }


    @Override
    public OrderDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_cart, parent, false);
        return new OrderDetailAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OrderDetailAdapter.MyViewHolder holder, int position) {
        // The pattern keeps at most two decimals and drops trailing zeros, so 499.5 prints as
        // "499.5" and 499.0 prints as "499".
        DecimalFormat toTwoDecimalPlace = new DecimalFormat("#.##");
        String rupeeSymbol = appContext.getString(R.string.Rs) ;
        OrderProduct product = orderDetailList.get(position);
        String finalPriceValue = toTwoDecimalPlace.format(product.getFinalAmount());
        String quantity = String.valueOf(product.getQty());
        String quantityLabel = appContext.getString(R.string.quantity, quantity);
        // getVariant must not be null, because isEmpty is called on it further down.
        String sizeLabel = appContext.getString(R.string.size, String.valueOf(product.getVariant()));
        // The thumbnail path is appended to the shared file base URL. The placeholder drawable
        // shows until Glide finishes loading.
        String imageUrl = Constants.FILE_URL + product.getThumbnailImg();
        Glide.with(appContext)
                .load(imageUrl)
                .placeholder(R.drawable.ic_insert_photo_24dp)
                .into(holder.productImageView);
        holder.brandTextView.setText(product.getBrand());
        holder.productTitleTextView.setText(product.getTitle());
        holder.finalPriceTextView.setText(String.format("%s%s", rupeeSymbol, finalPriceValue));
        holder.quantityButton.setText(quantityLabel);
        holder.cardView.setStrokeColor(appContext.getResources().getColor(R.color.textColorLight));
        holder.cardView.setStrokeWidth(2);
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        // INVISIBLE keeps the button's space, so rows with and without a size stay aligned.
        if ( product.getVariant().isEmpty()) {
            holder.removeButton.setVisibility(View.INVISIBLE);
        }
        else {
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.removeButton.setText(sizeLabel);
        }
    }

    @Override
    public int getItemCount() {
        return orderDetailList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy. notifyDataSetChanged rebinds all visible
     * rows without item animations.
     */
    public void setList(List<OrderProduct> orderDetail) {
        this.orderDetailList = orderDetail;
        notifyDataSetChanged();
    }
}
