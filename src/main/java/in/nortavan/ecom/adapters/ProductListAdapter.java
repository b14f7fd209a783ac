/*
 * Binds a list of Product objects into rows inflated from one layout. Clicks go to an optional
 * OnItemClickListener. The login status is fixed when the adapter is built, and only the heart's
 * behaviour depends on it. A heart tap changes the Product object in the list itself. The row is
 * then rebound so the heart icon shows the new state.
 */
package in.nortavan.ecom.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.nortavan.R;
import in.nortavan.ecom.model.Product;
import in.nortavan.ecom.utils.Utils;
import in.nortavan.mobycy.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Product rows with image, brand, title, prices and a favourite heart. Rows look the same in the
 * grid and the linear layout (layoutType). A heart tap by a logged-out user is reported as
 * (null, -1); otherwise the product's favourite flag is flipped first and the product, holding its
 * new value, is reported.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {

    /**
     * Used for Glide loads and string resources in onBindViewHolder.
     */
    private final Context appContext;
    /**
     * Fixed for the adapter's life; a changed login state only takes effect in a new adapter.
     */
    private final boolean loginStatus;
    private List<Product> productList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ProductListAdapter(Context context, int layoutType, boolean loginStatus) {
        this.appContext = context;
        this.loginStatus = loginStatus;
    }

    public void setList(List<Product> productList) {
        // A null list counts as empty, giving zero rows.
        this.productList = productList != null ? productList : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Product product = productList.get(position);
        String rupee = appContext.getString(R.string.Rs);
        // The URL is Constants.FILE_URL followed by the thumbnail name; the placeholder shows
        // until the image loads or if it fails.
        Glide.with(appContext)
                .load(Constants.FILE_URL + product.getThumbnailImg())
                .placeholder(R.drawable.ic_insert_photo_24dp)
                .into(holder.productImageView);
        holder.brandTextView.setText(product.getBrand());
        holder.titleTextView.setText(product.getTitle());
        // Both prices are prefixed with the R.string.Rs text and formatted by Utils.formatDouble.
        holder.finalPriceTextView.setText(rupee + Utils.formatDouble(product.getFinalPrice()));
        holder.originalPriceTextView.setText(rupee + Utils.formatDouble(product.getPrice()));
        holder.discountTextView.setText(appContext.getString(R.string.shop_discount_percent, product.getDiscountPer()));
        // A discount of 0 or less hides both the struck-through original price and the discount
        // label. A discount of 10, for example, shows both.
        int discountVisibility = product.getDiscountPer() > 0 ? View.VISIBLE : View.GONE;
        holder.originalPriceTextView.setVisibility(discountVisibility);
        holder.discountTextView.setVisibility(discountVisibility);
        // Only a value of exactly 1 shows the filled heart; any other value shows the outline.
        holder.favoriteImageView.setImageResource(product.getFavourite() == 1 ? R.drawable.ic_shop_favorite : R.drawable.ic_shop_favorite_border);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Product selectedProduct);

        void onFavIconClick(Product product, int adapterPosition);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView productImageView;
        final TextView brandTextView;
        final TextView titleTextView;
        final TextView finalPriceTextView;
        final TextView originalPriceTextView;
        final TextView discountTextView;
        final ImageView favoriteImageView;

        MyViewHolder(View itemView) {
            super(itemView);
            productImageView = itemView.findViewById(R.id.imageViewProduct);
            brandTextView = itemView.findViewById(R.id.textViewBrand);
            titleTextView = itemView.findViewById(R.id.textViewProductTitle);
            finalPriceTextView = itemView.findViewById(R.id.textViewFinalPrice);
            originalPriceTextView = itemView.findViewById(R.id.textViewOriginalPrice);
            // The flag is ORed in once per holder so existing paint flags remain; recycled holders
            // keep it.
            originalPriceTextView.setPaintFlags(originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountTextView = itemView.findViewById(R.id.textViewDiscount);
            favoriteImageView = itemView.findViewById(R.id.imageViewFavorite);
            itemView.setOnClickListener(v -> {
                // The position is taken at tap time and ignored while it is NO_POSITION.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(productList.get(position));
                }
            });
            favoriteImageView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
                    return;
                }
                // A logged-out tap leaves the product untouched and reports only (null, -1).
                if (!loginStatus) {
                    onItemClickListener.onFavIconClick(null, -1);
                    return;
                }
                Product product = productList.get(position);
                // 1 becomes 0, and any other value becomes 1, so 0 or 2 both turn into 1.
                product.setFavourite(product.getFavourite() == 1 ? 0 : 1);
                // Rebinding here updates the heart before the listener is told; the listener then
                // gets the product already holding its new value.
                notifyItemChanged(position);
                onItemClickListener.onFavIconClick(product, position);
            });
        }
    }
}
