/*
 * Fills leaderboard rows in a RecyclerView. Each row shows a rank, a name, and a profile picture
 * loaded by Universal Image Loader from Constants.FILE_URL joined with the rider's picture id. It
 * also shows three crown icons for ride, distance and duration rewards. The holder looks up its
 * views once, onBindViewHolder fills them, and updateCrown turns a reward level into a crown
 * image.
 */
package in.nortavan.mobycy.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.dto.TopRider;
import in.nortavan.mobycy.utils.Constants;

import java.util.List;

public class TopRiderAdapter extends RecyclerView.Adapter<TopRiderAdapter.MyViewHolder> {

    private List<TopRider> topRiders;
    private Activity mActivity;

    public TopRiderAdapter(Activity activity, List<TopRider> topRiders) {
        this.mActivity = activity;
        this.topRiders = topRiders;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_leader_board, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TopRider topRider = topRiders.get(position);
        // A null or empty rank is shown as "Rank: #".
        holder.rankTV.setText("Rank: " + (topRider.getRank() == null ||
                topRider.getRank().equals("") ? "#" : topRider.getRank()));

        // A null or empty name falls back to "Anonymous User".
        holder.nameTV.setText(topRider.getName() == null ||
                topRider.getName().equals("") ? "Anonymous User" : topRider.getName());

        // The display options are built with the user_profile drawable and the current activity.
        ImageLoader.getInstance().displayImage(Constants.FILE_URL + topRider.getProfilePicId(),
                holder.userIV, NortavanImage.getInstance()
                        .getDisplayImageOption(mActivity, R.drawable.user_profile));
        updateCrown(topRider.getRideRewards(), holder.rideCrown);
        updateCrown(topRider.getDistanceRewards(), holder.distanceCrown);
        updateCrown(topRider.getDurationRewards(), holder.timeCrown);
    }

    /**
     * Levels 0 to 3 map to blank, bronze, silver and gold crowns; any other level leaves whatever
     * image the recycled view already showed.
     */
    private void updateCrown(int rewards, ImageView imageView) {
        switch (rewards) {
            case 0:
                imageView.setImageResource(R.drawable.blank_crown);
                break;
            case 1:
                imageView.setImageResource(R.drawable.bronze_crown);
                break;
            case 2:
                imageView.setImageResource(R.drawable.silver_crown);
                break;
            case 3:
                imageView.setImageResource(R.drawable.gold_crown);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return topRiders.size();
    }

    /**
     * Caches the row's child views so onBindViewHolder does not search the layout on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView rankTV;
        TextView nameTV;
        ImageView userIV;
        ImageView distanceCrown;
        ImageView rideCrown;
        ImageView timeCrown;

        MyViewHolder(View itemView) {
            super(itemView);
            rankTV = itemView.findViewById(R.id.rank_tv);
            nameTV = itemView.findViewById(R.id.name_tv);
            userIV = itemView.findViewById(R.id.user_image_iv);
            distanceCrown = itemView.findViewById(R.id.distance_crown);
            rideCrown = itemView.findViewById(R.id.ride_crown);
            timeCrown = itemView.findViewById(R.id.time_crown);
        }
    }
}
