/*
 * Lists nearby stores as cards showing name, address, category, distance and a logo, each with a
 * call button and, when the store has a menu, a menu button. onBindViewHolder fills each row from
 * hyperlocalStoresList and attaches click listeners that read the same list at the bound position.
 * The call button opens the dialer with the store's number. The menu button either opens the menu
 * file in a Google Docs viewer or shows it as a full-screen image popup, depending on the menu
 * type.
 */
package in.nortavan.mobycy.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.dto.Merchant;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

/**
 * Store list controller handling.
 */

public class HyperlocalListViewAdapter extends RecyclerView.Adapter<HyperlocalListViewAdapter.HyperlocalListViewHolder>  {

    /**
     * Used to build image display options, launch the dialer or viewer activities and host the
     * menu dialog. It therefore has to be a context that can start activities and show a dialog.
     */
    Context mContext;
    private List<Merchant> hyperlocalStoresList;

    public HyperlocalListViewAdapter(Context mContext, List<Merchant> hyperlocalStoresList) {
        this.mContext = mContext;
        this.hyperlocalStoresList=hyperlocalStoresList;
    }

    @Override
    public HyperlocalListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_hyperlocal_list_view_item, parent, false);
        return new HyperlocalListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HyperlocalListViewHolder holder, final int position) {
        if(hyperlocalStoresList.get(position) != null) {
            holder.storeName.setText(hyperlocalStoresList.get(position).getShopName());
            holder.storeAddress.setText(hyperlocalStoresList.get(position).getShopAddr());
            holder.storeCategory.setText(hyperlocalStoresList.get(position).getCategoryName());
            // The cast applies to the distance before dividing, so this is whole-number division
            // that drops the remainder. A distance value of 2750 gives 2 and shows "2km".
            holder.storeDistance.setText((int) hyperlocalStoresList.get(position).getDistance() / 1000 + "km");
            // Both branches pass the same display options built with the store placeholder
            // drawable. Only the URI differs: it is empty when there is no shop picture id.
            if (hyperlocalStoresList.get(position).getShopPicId() != null) {
                String shopImageUrl = NortavanUtils.getInstance().getImageFullPath(hyperlocalStoresList.get(position).getShopPicId(), Constants.FILE_URL);
                ImageLoader.getInstance().displayImage(shopImageUrl, holder.storeLogo, NortavanImage.getInstance().getDisplayImageOption(mContext, R.drawable.ic_hyperlocal_focus));
            } else {
                ImageLoader.getInstance().displayImage("", holder.storeLogo, NortavanImage.getInstance().getDisplayImageOption(mContext, R.drawable.ic_hyperlocal_focus));
            }
            // The menu button is hidden only when both the menu type and the menu file id are
            // null. If either is set, the button shows, though a tap acts only for menu type 0 or
            // 1.
            holder.cardViewMenu.setVisibility((hyperlocalStoresList.get(position).getMenuType()==null && hyperlocalStoresList.get(position).getShopMenuId()==null) ? View.GONE:View.VISIBLE);

            holder.cardViewCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentCall = new Intent(Intent.ACTION_DIAL);
                    // The dial intent only pre-fills the number and leaves placing the call to the
                    // user, so no call permission is needed.
                    intentCall.setData(Uri.parse("tel:"+ hyperlocalStoresList.get(position).getShopMobile()));
                    mContext.startActivity(intentCall);
                }
            });

            holder.cardViewMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hyperlocalStoresList.get(position).getMenuType() != null && hyperlocalStoresList.get(position).getMenuType() == 0) {
                        // Menu type 0: the menu file's full URL is appended to the Google Docs
                        // viewer address and opened with ACTION_VIEW, so any app that handles the
                        // link can show it.
                        String url = "https://docs.google.com/gview?embedded=true&url="+NortavanUtils.getInstance().getImageFullPath(hyperlocalStoresList.get(position).getShopMenuId(), Constants.FILE_URL);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        mContext.startActivity(i);
                    } else if (hyperlocalStoresList.get(position).getMenuType() != null && hyperlocalStoresList.get(position).getMenuType() == 1) {
                        // Menu type 1: the menu file is loaded as an image into a popup dialog
                        // with a loading placeholder. The popup cannot be closed by touching
                        // outside it.
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.menu_image_popup);
                        dialog.setCanceledOnTouchOutside(false);
                        ImageView imageMenu = dialog.findViewById(R.id.imageViewMenu);
                        String shopMenuImageUrl = NortavanUtils.getInstance().getImageFullPath(hyperlocalStoresList.get(position).getShopMenuId(), Constants.FILE_URL);
                        ImageLoader.getInstance().displayImage(shopMenuImageUrl, imageMenu, NortavanImage.getInstance().getDisplayImageOption(mContext, R.drawable.ic_loading));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        dialog.show();
                        // The size is applied after show(), stretching the dialog window to the
                        // display's full pixel width and height.
                        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        int width = display.getWidth();
                        int height = display.getHeight();
                        dialog.getWindow().setLayout(width, height);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return hyperlocalStoresList.size();
    }

    class HyperlocalListViewHolder extends RecyclerView.ViewHolder {
        private TextView storeName, storeAddress, storeDistance, storeCategory;
        private ImageView storeLogo;
        private ConstraintLayout storeLayout;
        private CardView cardViewCall, cardViewMenu;

        public HyperlocalListViewHolder(View itemView) {
            super(itemView);
            storeName = itemView.findViewById(R.id.textViewStoreName);
            storeAddress = itemView.findViewById(R.id.textViewStoreAddress);
            storeDistance = itemView.findViewById(R.id.textViewStoreDistance);
            storeCategory = itemView.findViewById(R.id.textViewStoreCategory);
            storeLogo = itemView.findViewById(R.id.imageViewStore);
            storeLayout = itemView.findViewById(R.id.constraintLayoutStore);
            cardViewCall = itemView.findViewById(R.id.cardViewCall);
            cardViewMenu = itemView.findViewById(R.id.cardViewMenu);
        }
    }

}
