/*
 * Shows the stored notifications in a RecyclerView. NotificationViewModel supplies a
 * lifecycle-bound list, and an empty-state label covers the case where that list is empty. A swipe
 * handler deletes through the same view model. Only the observer writes to the adapter, so a
 * swiped row leaves the screen when the observed list changes after the delete, not from the swipe
 * itself.
 */
package in.nortavan.mobycy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;
import in.nortavan.commons.db.notification.NotificationViewModel;
import in.nortavan.mobycy.adapter.NotificationAdapter;

/**
 * The notifications inbox: every stored notification, newest first. Opening it marks them all
 * read, which clears the bell's unread count; a swipe deletes one.
 */
public class NotificationActivity extends BaseActivity {

    @BindView(R.id.no_notification_tv)
    TextView noNotificationTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The @BindView field noNotificationTv is null until this call, and the observer below
        // depends on it.
        ButterKnife.bind(this);
        setBackHeader(getString(R.string.notifications_title));

        RecyclerView recyclerView = findViewById(R.id.notificationRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        NotificationAdapter adapter = new NotificationAdapter(this);
        recyclerView.setAdapter(adapter);

        NotificationViewModel notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        // The observer is tied to this activity's lifecycle. Each new list replaces the adapter's
        // contents, and the empty-state text shows only when the list has zero entries.
        notificationViewModel.getAllNotifications().observe(this, notifications -> {
            adapter.setNotifications(notifications);
            noNotificationTv.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // This runs after the observer is registered, once per onCreate, so a recreated activity
        // marks everything read again.
        notificationViewModel.markAllRead();

        // Drag flags of 0 disable reordering rows, and a swipe either left or right deletes the
        // row.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Nothing is removed from the adapter here; the row disappears only through the
                // observer's next list.
                notificationViewModel.delete(adapter.getNotficationAt(viewHolder.getAdapterPosition()));
            }
        }).attachToRecyclerView(recyclerView);
    }
}
