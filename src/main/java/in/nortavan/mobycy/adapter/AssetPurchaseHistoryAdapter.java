/*
 * Binds purchase-history entries into a RecyclerView, one card per list element, showing the
 * entry's picture, its QR code as the title, its remark and two timestamps. The constructor's
 * context is used only for the image display options. The list is read by position on every bind,
 * and its size sets the item count.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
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
import in.nortavan.mobycy.dto.AssetPurchaseHistory;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

public class AssetPurchaseHistoryAdapter extends RecyclerView.Adapter<AssetPurchaseHistoryAdapter.AssetHistoryHolder> {

    Context mContext;
    private List<AssetPurchaseHistory> assetPurchaseHistoryList;

    @NonNull
    @Override
    public AssetHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_purchase_history_item, parent, false);
        return new AssetHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetHistoryHolder holder, int position) {
        // A null entry is skipped entirely, so its holder keeps whatever a previously bound entry
        // displayed.
        if(assetPurchaseHistoryList.get(position) != null){
            // The submitted picture id is turned into a full URL against Constants.FILE_URL and
            // loaded by the image loader, with profilepic as the placeholder image.
            String fullImagePath = NortavanUtils.getInstance().getImageFullPath(assetPurchaseHistoryList.get(position).getSubmitPicId(), Constants.FILE_URL);
            ImageLoader.getInstance().displayImage(fullImagePath, holder.image, NortavanImage.getInstance().getDisplayImageOption(mContext, R.drawable.profilepic));
            holder.title.setText(assetPurchaseHistoryList.get(position).getQrCode());
            holder.desc.setText(assetPurchaseHistoryList.get(position).getAssetRemark());

            // Both timestamps are converted by DateTime.getDateFromUTC from the pattern yyyy-MM-dd
            // HH:mm:ss to dd MMM yyyy, HH:mm:ss. Any exception is ignored: if the created time
            // fails, the modified time is not set either, and the untouched text views keep their
            // previous text.
            try{
                holder.issueDate.setText(DateTime.getDateFromUTC(assetPurchaseHistoryList.get(position).getCreatedTime(),"yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm:ss" ) );
                holder.modifiedDate.setText(DateTime.getDateFromUTC(assetPurchaseHistoryList.get(position).getModifiedTime(),"yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, HH:mm:ss" ) );
            }catch (Exception e){

            }
        }
    }

    @Override
    public int getItemCount() {
        return assetPurchaseHistoryList.size();
    }

    class AssetHistoryHolder extends RecyclerView.ViewHolder{
        private TextView title, desc, issueDate, modifiedDate;
        private ImageView image;

        public AssetHistoryHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.asset_title_tv);
            desc = (TextView) itemView.findViewById(R.id.desc_tv);
            issueDate = (TextView) itemView.findViewById(R.id.issue_tv);
            modifiedDate = (TextView) itemView.findViewById(R.id.lastModified_tv);
            image = (ImageView) itemView.findViewById(R.id.asset_pic);
        }
    }

    public AssetPurchaseHistoryAdapter(Context context, List<AssetPurchaseHistory> assetPurchaseHistoryList) {
        mContext = context;
        this.assetPurchaseHistoryList = assetPurchaseHistoryList;
    }
}
