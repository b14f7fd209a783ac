/*
 * Plays a sound and posts a notification for a plan-ending event, but only while the ride status
 * in shared preferences is one of the two in-progress values. doWork checks that status, plays the
 * bundled clip, calls displayNotification with the input data's "title" and "message", and then
 * stores the same text as a Notification record through NotificationRepo. displayNotification
 * builds the tap intent and the notification. On API 26 and above it first calls
 * createNotificationChannel so the builder has a channel id. Any exception is printed and the work
 * still reports success, so WorkManager does not retry it.
 */
package in.nortavan.mobycy.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import in.nortavan.R;
import in.nortavan.commons.db.notification.NotificationRepo;
import in.nortavan.mobycy.activity.SplashActivity;
import in.nortavan.mobycy.dto.Notification;
import in.nortavan.utils.NortavanUtils;

public class PlanEndNotifyWorker extends Worker {

    /**
     * Kept from the constructor and used for preferences, the media player, intents and resources;
     * createNotificationChannel uses getApplicationContext instead.
     */
    Context context;

    public PlanEndNotifyWorker(@NonNull Context context,
                               @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            String currentStatus = NortavanUtils.getInstance().getFromSharedPreference(context,"RIDE_STATUS");
            // A null status or any other value skips the sound, the notification and the stored
            // record entirely.
            if(currentStatus != null && (currentStatus.equals("RIDE_IN_PROGRESS$RIDE_STARTED") || currentStatus.equals("RIDE_ON_HOLD$RIDE_PROGRESS"))){
                Data data = getInputData();
                MediaPlayer mp = MediaPlayer.create(context, R.raw.noti);
                // The completion listener frees the player once the clip finishes, since nothing
                // else keeps a reference to it.
                mp.setOnCompletionListener(player -> player.release());
                mp.start();
                displayNotification(data.getString("title"),data.getString("message"));

                // The stored record reuses the same title and message as the visible notification.
                Notification notification = new Notification(data.getString("title"), 7, "", data.getString("message"));
                new NotificationRepo(getApplicationContext()).insert(notification);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result.success();
    }

    private void displayNotification(String title,String message){
        Intent resultIntent = new Intent(context, SplashActivity.class);
        // The message travels as the NOTIFICATION_DATA extra, so the launched splash screen can
        // read it.
        resultIntent.putExtra("NOTIFICATION_DATA", message);
        // NEW_TASK with CLEAR_TASK starts the splash activity in a fresh task and discards any
        // activities already in it.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification refresh the extras
        // of the same pending intent rather than add another; IMMUTABLE supplies the mutability
        // flag that recent Android versions require.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = null;
        NotificationCompat.Builder mBuilder = null;
        try {
            // Points the notification sound at the same raw clip the player uses; if building the
            // URI throws, the system default notification tone is used instead.
            defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.noti);

        }catch (Exception e){
            defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        // The channel-id builder constructor applies from API 26; below that the plain constructor
        // is used with the same fields.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = createNotificationChannel();
            mBuilder = new NotificationCompat.Builder(context,NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(TextUtils.isEmpty(title) ? getApplicationContext().getString(R.string.app_name): title)
                    .setContentText(TextUtils.isEmpty(message) ? "" : message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(resultPendingIntent);
        }
        else{
            mBuilder = new NotificationCompat.Builder(context)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(TextUtils.isEmpty(title) ? getApplicationContext().getString(R.string.app_name): title)
                    .setContentText(TextUtils.isEmpty(message) ? "" : message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(resultPendingIntent);
        }

        // Big text style lets a long message expand beyond the single line that setContentText
        // shows.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        mBuilder.setStyle(bigTextStyle);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // Fixed id 5 means a later plan-end notification replaces one still on screen instead
            // of stacking.
            mNotificationManager.notify(5, mBuilder.build());
        }
    }
    /**
     * Registers the channel and returns its fixed id; calling it again with the same id updates
     * the existing channel rather than adding a new one.
     */
    private String createNotificationChannel() {
        // NotificationChannels are required for Notifications on O (API 26) and above.
        // The user-visible name of the channel.
        CharSequence channelName = "Velora";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        String channelId = "mobycy";

        NotificationChannel notificationChannel = new NotificationChannel(
                channelId, channelName, importance);

        // Configure the notification channel.
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return channelId;
    }
}
