/*
 * Shows subscription packages in a RecyclerView, picking each card's description and button from
 * the package's status and transaction type. A button click passes the package and its position to
 * AllPlansActivity.assetSubscribe, but only when the hosting activity is that class; under any
 * other activity the click does nothing.
 */
package in.nortavan.mobycy.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.AllPlansActivity;
import in.nortavan.mobycy.dto.AssetSubscriptionPackage;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyButton;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class AssetSubscriptionAdapter extends RecyclerView.Adapter<AssetSubscriptionAdapter.MyViewHolder> {

    private List<AssetSubscriptionPackage> assetSubscriptionPackages;
    private Activity mActivity;

    /**
     * Looks up the card's child views once per inflated row, so binding avoids repeated lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView titleTV;
        private TextView priceTV;
        private TextView detailTV;
        private ImageView picIv;
        private MyButton subscribeBt;
        MyViewHolder(View itemView) {
            super(itemView);
            titleTV = (TextView) itemView.findViewById(R.id.asset_title_tv);
            priceTV = (TextView) itemView.findViewById(R.id.asset_pricing_tv);
            detailTV = (TextView) itemView.findViewById(R.id.asset_desc_tv);
            picIv = (ImageView) itemView.findViewById(R.id.asset_pic);
            subscribeBt = (MyButton) itemView.findViewById(R.id.subscribeButton);
        }
    }

    public AssetSubscriptionAdapter(Activity activity, List<AssetSubscriptionPackage> assetSubscriptionPackages) {
        this.mActivity = activity;
        this.assetSubscriptionPackages = assetSubscriptionPackages;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_asset_subscription, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        if (assetSubscriptionPackages.get(position) != null) {
            holder.titleTV.setText(assetSubscriptionPackages.get(position).getTitle());

            // Status 1 shows the general description with a Know More button. For any other status
            // the transaction type decides: type 1 shows the asset remark and hides the button,
            // and any other type shows the subscribed description with a How to Return? button.
            // For example, status 0 with txnType 2 gives the subscribed text and a visible How to
            // Return? button.
            if (assetSubscriptionPackages.get(position).getStatus() == 1) {
                holder.subscribeBt.setText("Know More");
                holder.detailTV.setText(assetSubscriptionPackages.get(position).getDescription());
                holder.subscribeBt.setVisibility(View.VISIBLE);
            }else{
                if (assetSubscriptionPackages.get(position).getTxnType() == 1) {
                    holder.detailTV.setText(assetSubscriptionPackages.get(position).getAssetRemark());
                    holder.subscribeBt.setVisibility(View.GONE);
                } else {
                    holder.detailTV.setText(assetSubscriptionPackages.get(position).getSubscribedDescription());
                    holder.subscribeBt.setText("How to Return?");
                    holder.subscribeBt.setVisibility(View.VISIBLE);
                }
            }

            // The listener is replaced on every bind and captures the position given at bind time,
            // so a click acts on the package that sat at that index when the row was bound.
            holder.subscribeBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActivity instanceof AllPlansActivity) {
                        ((AllPlansActivity) mActivity).assetSubscribe(assetSubscriptionPackages.get(position), position);
                    }
                }
            });
            // The photo id is turned into a full URL against Constants.FILE_URL and loaded into
            // the card, with asset_placeholder shown until the image arrives.
            String fullImagePath = NortavanUtils.getInstance().getImageFullPath(assetSubscriptionPackages.get(position).getPhotoId(), Constants.FILE_URL);
            ImageLoader.getInstance().displayImage(fullImagePath, holder.picIv, NortavanImage.getInstance().getDisplayImageOption(mActivity, R.drawable.asset_placeholder));
        }
    }

    @Override
    public int getItemCount() {
        return assetSubscriptionPackages.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an id follows an item's place in the list rather than
        // the item itself.
        return position;
    }
}
