/*
 * Binds HelpVideos items to row_help_videos rows. The title is set directly, and the thumbnail
 * loads through Universal Image Loader with a placeholder option. A tap either warns that the
 * video is missing or sends an ACTION_VIEW intent for its URL.
 */
package in.nortavan.mobycy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.dto.HelpVideos;
import in.nortavan.utils.NortavanUtils;

import java.util.List;

/**
 * Help videos: title and thumbnail; a tap plays the video's URL in whatever app opens it.
 */
public class HelpVideosAdapter extends RecyclerView.Adapter<HelpVideosAdapter.MyViewHolder> {
    /**
     * Used to build the image display option, and as the context for the snackbar and for starting
     * the viewer.
     */
    private final Activity mActivity;
    private final List<HelpVideos> helpVideosList;

    public HelpVideosAdapter(Activity activity, List<HelpVideos> helpVideosList) {
        this.mActivity = activity;
        this.helpVideosList = helpVideosList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_help_videos, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HelpVideos helpVideos = helpVideosList.get(position);
        holder.titleTV.setText(helpVideos.getTitle());
        // R.mipmap.default_placeholder is handed to the display option builder along with the
        // activity.
        ImageLoader.getInstance().displayImage(helpVideos.getImageURL(), holder.thumbnailIV,
                NortavanImage.getInstance().getDisplayImageOption(mActivity, R.mipmap.default_placeholder));
        holder.itemView.setOnClickListener(v -> {
            // TextUtils.isEmpty covers both null and an empty string, so neither of them reaches
            // startActivity; the user gets a snackbar instead.
            if (TextUtils.isEmpty(helpVideos.getVidURL()))
                NortavanUtils.showSnackBar(mActivity, "Video not available");
            else
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(helpVideos.getVidURL())));
        });
    }

    @Override
    public int getItemCount() {
        return helpVideosList.size();
    }

    /**
     * An inner, non-static class, so each holder also keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;
        ImageView thumbnailIV;

        MyViewHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.helpVideoTitleTV);
            thumbnailIV = itemView.findViewById(R.id.helpVideoThumbnailIV);
        }
    }
}
