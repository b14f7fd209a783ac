/*
 * Broadcast receiver that warns a rider whose ride is in progress or on hold that the active plan
 * is about to expire. onReceive reads the stored ride status from shared preferences and, only for
 * two compound status strings, plays a bundled sound, posts a notification through
 * displayNotification and saves the same title and message through the notification repository.
 * displayNotification builds a notification that opens the splash screen, first creating a
 * high-importance channel through createNotificationChannel on API 26 and later. An exception
 * anywhere in onReceive is caught and printed, which ends the handling for that broadcast.
 */
package in.nortavan.mobycy.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;

import in.nortavan.R;
import in.nortavan.commons.db.notification.NotificationRepo;
import in.nortavan.mobycy.activity.SplashActivity;
import in.nortavan.mobycy.dto.Notification;
import in.nortavan.utils.NortavanUtils;

public class PlanEndNotifyAlarm extends BroadcastReceiver {

    /**
     * Set on each onReceive so displayNotification and createNotificationChannel can use the
     * receiving context.
     */
    Context context;
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;

        try {
            // The status is a compound value joined by '$', e.g. RIDE_IN_PROGRESS$RIDE_STARTED; a
            // missing value or any other combination sends no alert.
            String state=NortavanUtils.getInstance().getFromSharedPreference(context,"RIDE_STATUS");
            if (state!=null) {
                if (state.equals("RIDE_IN_PROGRESS" +
                        "$" + "RIDE_STARTED") ||state.equals("RIDE_ON_HOLD" +
                        "$" + "RIDE_PROGRESS")) {

                    String title="Ridora Alert";
                    String message="Hey, your active plan is about to expire. Reach within Ridora parking to end. Beyond Plan duration standard charge will apply.";
                    // Title and message are packed into a WorkManager Data object and read back
                    // from it, so the notification and the stored record carry identical text.
                    Data savedData = new Data.Builder()
                            .putString("title", title)
                            .putString("message", message)
                            .build();

                    // The player releases itself on completion, so each alarm creates and frees
                    // its own instance.
                    MediaPlayer mp = MediaPlayer.create(context, R.raw.noti);
                    mp.setOnCompletionListener(player -> player.release());
                    mp.start();
                    displayNotification(savedData.getString("title"),
                            savedData.getString("message"));

                    Notification notification = new Notification(savedData.getString("title"), 7, "", savedData.getString("message"));
                    // The repository gets the application context rather than the receiver's
                    // short-lived one.
                    NotificationRepo notificationRepo = new NotificationRepo(context.getApplicationContext());
                    notificationRepo.insert(notification);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void displayNotification(String title, String messageBody) {
        // Stays empty below API 26, where the builder is created without a channel.
        String ChannelId ="";
        Intent i = new Intent(context, SplashActivity.class);
        i.putExtra("NOTIFICATION_DATA", messageBody);
        // NEW_TASK is required to start an activity from a receiver context; CLEAR_TASK makes the
        // splash screen the only activity in that task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later alert replaces the extras of the
        // earlier pending intent; a mutability flag is mandatory from API 31.
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri uri=null;
        try{
            // Points at the bundled raw sound; the default notification sound is used only if
            // building this URI throws.
            uri=Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.noti);

        }catch (Exception e){
            uri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        NotificationCompat.Builder builder;

        // From API 26 the builder must name a channel, so the channel is registered first and its
        // ID passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelId = createNotificationChannel();
            builder = new NotificationCompat.Builder(context, ChannelId)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(TextUtils.isEmpty(title) ? context.getApplicationContext().getString(R.string.app_name) : title)
                    .setContentText(!TextUtils.isEmpty(messageBody) ? messageBody : "")
                    .setAutoCancel(true).setSound(uri)
                    .setContentIntent(pi);
        }else{
            builder = new NotificationCompat.Builder(context)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(TextUtils.isEmpty(title)?context.getApplicationContext().getString(R.string.app_name):title)
                    .setContentText(!TextUtils.isEmpty(messageBody)?messageBody:"")
                    .setAutoCancel(true).setSound(uri)
                    .setContentIntent(pi);
        }


        // BigTextStyle lets the long message expand beyond the single collapsed line.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));


        NotificationManager manager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);


        if (manager != null) {
            // Fixed ID 5 means a new alert replaces an earlier one from this receiver instead of
            // stacking.
            manager.notify(5, builder.build());
        }

    }


    /**
     * Registers the channel and returns its ID; registering an existing ID again keeps the user's
     * settings for it, so importance changes here do not reach existing installs.
     */
    private String createNotificationChannel() {

        String channelId = "mobycy";
        String channelName = "Pedalo";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.setLightColor(Color.BLUE);
        // Private visibility hides the message content on a secure lock screen.
        notificationChannel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);


        if (manager != null) {
            manager.createNotificationChannel(notificationChannel);
        }

        return channelId;


    }
}
