/*
 * Shows Notification items as rows with a title, a message, a relative creation time and an
 * optional image. setNotifications replaces the list and redraws. NotificationHolder looks up the
 * row's views once when the row is created, and onBindViewHolder fills them for each position.
 * getNotficationAt lets a caller read the item behind a position.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.dto.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    private List<Notification> notifications = new ArrayList<>();
    Context mContext;

    public NotificationAdapter(Context context) {

        mContext = context;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        Notification currentNotification = notifications.get(position);
        holder.tvTitle.setText(currentNotification.getTitle());
        holder.tvDescription.setText(currentNotification.getMessage());
        // getCreatedDate is treated as milliseconds and compared with the current time at second
        // resolution, giving text such as 5 minutes ago. The text is fixed at bind time and only
        // changes when the row is bound again.
        CharSequence createdTime = DateUtils.getRelativeTimeSpanString(currentNotification.getCreatedDate(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
        // Concatenating with an empty string turns the CharSequence into a String.
        holder.tvTime.setText("" +createdTime);
        if (currentNotification.getImageURL() != null) {
            // Universal Image Loader loads the address asynchronously, with display options that
            // NortavanImage builds around the blank_image drawable.
            ImageLoader.getInstance().displayImage(currentNotification.getImageURL(), holder.ivImage, NortavanImage.getInstance().getDisplayImageOption(mContext, R.drawable.blank_image));
        }else {
            // Clearing the image stops a recycled row from showing the previous notification's
            // picture.
            holder.ivImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * For a position outside the current list this throws, as List.get does.
     */
    public Notification getNotficationAt(int position) {
        return notifications.get(position);
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    class NotificationHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle,tvDescription,tvTime;
        private ImageView ivImage;

        public NotificationHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvTime = itemView.findViewById(R.id.tv_created_time);
            ivImage = itemView.findViewById(R.id.iv_image);

        }
    }
}
