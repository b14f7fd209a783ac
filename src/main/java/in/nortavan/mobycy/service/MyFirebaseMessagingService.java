/*
 * Turns incoming push messages into app actions, keyed on the integer "type" in the message's data
 * map, and does nothing unless an access token is stored in shared preferences. Ride-status types
 * compare the push against the ride detail cached under LAST_KNOWN_RIDE_DETAIL. Only a changed
 * status for the same ride replaces that cache, plays a sound and calls Utils.notifyRideDetail.
 * Payment, plan and location types become package-restricted broadcasts, often with a system
 * notification. Types not handled earlier are shown through sendNotification or
 * sendImageNotification and saved in NotificationRepo. Both builders post on the channel that
 * createNotificationChannel registers.
 */
package in.nortavan.mobycy.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.nortavan.R;
import in.nortavan.commons.db.notification.NotificationRepo;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.activity.NotificationActivity;
import in.nortavan.mobycy.activity.SecondaryKYCActivity;
import in.nortavan.mobycy.activity.SecondaryKycCorporateActivity;
import in.nortavan.mobycy.activity.SplashActivity;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.dto.Notification;
import in.nortavan.mobycy.dto.RideDetail;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanRemoteConfig;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.NortavanUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.lang3.StringEscapeUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    /**
     * Every branch ends in a return, and any parsing or lookup exception falls to the outer catch,
     * which only prints it, so a malformed message is simply dropped.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages that arrive while no access token is stored, such as after logout, are ignored
        // entirely.
        String accessToken = NortavanUtils.getInstance().getFromSharedPreference(this.getApplicationContext(), "ACCESS_TOKEN");
        if (TextUtils.isEmpty(accessToken))
            return;
        if (remoteMessage == null || remoteMessage.getData() == null)
            return;
        try {
            int type = 0, code = 0;
            // A message with no "type" is only shown when it has a "msg". It goes through
            // sendNotification with type -1, which routes a tap to HomeActivity.
            if (remoteMessage.getData().get("type") == null) {
                if (remoteMessage.getData().get("msg") != null)
                    sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"), -1, -1);
                return;
            }
            // A non-numeric type makes parseInt throw. The outer catch then ends handling with
            // nothing shown.
            type = Integer.parseInt(remoteMessage.getData().get("type"));
            Log.d("notification", "type = " + type);
            Log.e("Notification Type", String.valueOf(type));

            // Type -1 wipes stored notifications and the tray, and nothing else runs.
            if (type == -1) {
                clearCacheAndNotification();
                return;
            } else if (type > 0 && type < 6) {
                if (remoteMessage.getData().get("rideId") != null && remoteMessage.getData().get("statusCode") != null) {
                    int rideId = Integer.parseInt(remoteMessage.getData().get("rideId"));
                    code = Integer.parseInt(remoteMessage.getData().get("statusCode"));
                    Log.e("Notification Status Code Outside", String.valueOf(code));
                    RideDetail rideDetail = NortavanUtils.getInstance().getObjectFromSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);
                    long lastKnownRideId = rideDetail.getData().getRide().getRideId();
                    int lastKnownStatus = rideDetail.getCode();
                    // Acts only when the push is for the cached ride and carries a different
                    // status. With ride 42 cached at code 3, a push of ride 42 with statusCode 3
                    // does nothing, while statusCode 4 plays the sound and replaces the cache, so
                    // a repeat of code 4 is then ignored.
                    if (rideId == lastKnownRideId && code != lastKnownStatus) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.noti);
                        // Releasing the player in its completion callback frees it once the short
                        // sound ends; the service keeps no reference to it.
                        mediaPlayer.setOnCompletionListener(mp -> mp.release());
                        mediaPlayer.start();
                        ObjectMapper objectMapper = new ObjectMapper();
                        // The full ride detail comes as a JSON string in "userRideDetails".
                        // Storing it makes its code the one the next push is compared against.
                        RideDetail rideDetailUser = objectMapper.readValue(remoteMessage.getData().get("userRideDetails"), RideDetail.class);
                        Log.e("Notification Status Code inside", String.valueOf(code));
                        NortavanUtils.getInstance().saveObjectToSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", rideDetailUser);
                        NortavanUtils.getInstance().saveToSharedPreference(this, "RIDE_ID", remoteMessage.getData().get("rideId"));
                        Utils.notifyRideDetail(this, code);
                    }
                }
                return;
            } else if (type >= 50 && type <= 60) {
                if (remoteMessage.getData().get("rideId") != null && remoteMessage.getData().get("statusCode") != null) {
                    int rideId = Integer.parseInt(remoteMessage.getData().get("rideId"));
                    code = Integer.parseInt(remoteMessage.getData().get("statusCode"));
                    Log.d("notification", remoteMessage.getData().toString());
                    Log.d("notification", "type = " + type + "code = " + code);
                    RideDetail rideDetail = NortavanUtils.getInstance().getObjectFromSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", RideDetail.class);

                    // Parsed before the cache comparison so delivery rides are forwarded whether
                    // or not they match the cached ride.
                    ObjectMapper objectMapper = new ObjectMapper();
                    RideDetail rideDetailUser = objectMapper.readValue(remoteMessage.getData().get("userRideDetails"), RideDetail.class);
                    // Delivery rides (mode 5) are forwarded to the delivery task screen
                    if (rideDetailUser != null && rideDetailUser.getData().getRide().getRideMode() == 5) {
                        Intent intent = new Intent("UPDATE_DELIVERY_TASK_DETAIL");
                        intent.putExtra("rideDetail", rideDetailUser);
                        intent.setPackage(Constants.APPLICATION_PACKAGE_NAME);
                        // Id 50000 with clearPrevious cancels the last ride-status notification
                        // before posting, so only one of these stays in the tray.
                        if (remoteMessage.getData().get("msg") != null)
                            sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"),
                                    type, -1, 50000, true);

                        // The broadcast carries the parsed RideDetail, and the return skips the
                        // cache update, so delivery pushes never touch LAST_KNOWN_RIDE_DETAIL.
                        sendBroadcast(intent);
                        return;
                    }

                    long lastKnownRideId = rideDetail.getData().getRide().getRideId();
                    int lastKnownStatus = rideDetail.getCode();
                    if (rideId == lastKnownRideId && code != lastKnownStatus) {
                        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.noti);
                        mediaPlayer.setOnCompletionListener(mp -> mp.release());
                        mediaPlayer.start();
                        NortavanUtils.getInstance().saveObjectToSharedPreference(this, "LAST_KNOWN_RIDE_DETAIL", rideDetailUser);
                        NortavanUtils.getInstance().saveToSharedPreference(this, "RIDE_ID", remoteMessage.getData().get("rideId"));
                        if (remoteMessage.getData().get("msg") != null)
                            sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"),
                                    type, -1, 50000, true);
                        // In this range, type 57 is the only value for which the last argument is
                        // false.
                        Utils.notifyRideDetail(this, code, false, type != 57);
                    }
                }
                return;
            } else if (type == -10) {
                // Type -10 only triggers a remote-config fetch, with no notification.
                NortavanRemoteConfig.getInstance().fetchRemoteParameterValues();
                return;
            } else if (type == -11) {
                // Type -11 hands off to Utils.goForLogIn with the application context.
                Utils.goForLogIn(getApplicationContext());
                return;
            } else if (type == 17 || type == 18) {
                // Types 17 and 18 pick the success or failure action for the same flow; setPackage
                // keeps the broadcast inside this app.
                Intent intent = new Intent(type == 17 ? "UPI_APPROVE_MANDATE_SUCCESS" : "UPI_APPROVE_MANDATE_FAIL");
                intent.setPackage(Constants.APPLICATION_PACKAGE_NAME);
                if (remoteMessage.getData().get("statusCode") != null) {
                    int refreshType = Integer.valueOf(remoteMessage.getData().get("statusCode"));
                    // Only a success with statusCode 12018 refreshes the rider detail and stores a
                    // payment mode. A missing or empty "paymentMode" is stored as "upi2".
                    if (type == 17 && refreshType == 12018) {
                        Utils.getRiderDetail(this);
                        String paymentMode = remoteMessage.getData().get("paymentMode");
                        paymentMode = paymentMode == null || TextUtils.isEmpty(paymentMode) ? "upi2" : paymentMode;
                        NortavanUtils.getInstance().saveToSharedPreference(this, Constants.PAYMENT_MODE, paymentMode);
                    }

                    // "refreshType" is added only when statusCode is present. A non-numeric value
                    // throws in Integer.valueOf, so neither the notification nor the broadcast is
                    // sent.
                    intent.putExtra("refreshType", refreshType);
                }
                if (remoteMessage.getData().get("msg") != null)
                    sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"), type, -1);

                // The notification is posted before the broadcast, so it appears even if no
                // receiver is registered.
                sendBroadcast(intent);
                return;
            } else if (type == 19 || type == 20) {
                // Types 19 and 20 mirror the 17/18 branch without the 12018 handling, and forward
                // "amount" as the string extra "amountPaid".
                Intent intent = new Intent(type == 19 ? "PAYTM_SUCCESS" : "PAYTM_FAIL");
                intent.setPackage(Constants.APPLICATION_PACKAGE_NAME);
                if (remoteMessage.getData().get("statusCode") != null) {
                    int refreshType = Integer.valueOf(remoteMessage.getData().get("statusCode"));
                    intent.putExtra("refreshType", refreshType);
                }
                if (remoteMessage.getData().get("amount") != null) {
                    intent.putExtra("amountPaid", remoteMessage.getData().get("amount"));
                }
                if (remoteMessage.getData().get("msg") != null)
                    sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"), type, -1);

                sendBroadcast(intent);
                return;
            } else if (type == 21 || type == 22) {
                // Types 21 and 22 build the same extras as 19/20 under different actions.
                Intent intent = new Intent(type == 21 ? "PAYTM_SUBSCRIPTION_SUCCESS" : "PAYTM_SUBSCRIPTION_FAIL");
                intent.setPackage(Constants.APPLICATION_PACKAGE_NAME);
                if (remoteMessage.getData().get("statusCode") != null) {
                    int refreshType = Integer.valueOf(remoteMessage.getData().get("statusCode"));
                    intent.putExtra("refreshType", refreshType);
                }
                if (remoteMessage.getData().get("amount") != null) {
                    intent.putExtra("amountPaid", remoteMessage.getData().get("amount"));
                }
                if (remoteMessage.getData().get("msg") != null)
                    sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"), type, -1);

                sendBroadcast(intent);
                return;
            } else if (type == 70) {
                // Type 70 only relays "lat", "lng" and "rideIds" as string extras to in-app
                // receivers, with no notification or sound.
                Intent intent = new Intent("LOCATION_UPDATES");
                intent.setPackage(Constants.APPLICATION_PACKAGE_NAME);
                Log.d("notification", remoteMessage.getData().toString());
                Log.d("Driver Notification", remoteMessage.getData().get("lat") + " " + remoteMessage.getData().get("lng"));
                if (remoteMessage.getData().get("lat") != null)
                    intent.putExtra("latitude", remoteMessage.getData().get("lat"));
                if (remoteMessage.getData().get("lng") != null)
                    intent.putExtra("longitude", remoteMessage.getData().get("lng"));
                if (remoteMessage.getData().get("rideIds") != null)
                    intent.putExtra("rideIds", remoteMessage.getData().get("rideIds"));
                sendBroadcast(intent);
                return;
            } else if (type == 75 || type == 76) {
                // Types 75 and 76 only show "msg", with a tap opening NotificationActivity.
                if (remoteMessage.getData().get("msg") != null)
                    sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"), type, -1);
                return;
            } else if (type == 72 || type == 74) {
                // Types 72 and 74 share one broadcast action with no extras.
                Intent intent = new Intent("MGPLAN_DRIVERASSIGED_DRIVERPUNCHIN");
                intent.setPackage(Constants.APPLICATION_PACKAGE_NAME);
                if (remoteMessage.getData().get("msg") != null)
                    sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"), type, -1);

                sendBroadcast(intent);
                return;
            } else if (type == 77) {
                // Type 77 forwards "mgPlan" as a raw string for the receiver to parse.
                Intent intent = new Intent("MGPLAN_PLANUPDATE");
                intent.setPackage(Constants.APPLICATION_PACKAGE_NAME);
                if (remoteMessage.getData().get("mgPlan") != null)
                    intent.putExtra("mgPlan", remoteMessage.getData().get("mgPlan"));
                if (remoteMessage.getData().get("msg") != null)
                    sendNotification(MyFirebaseMessagingService.this, "", remoteMessage.getData().get("msg"), type, -1);

                sendBroadcast(intent);
                return;
            }
            // Type 10 updates the stored authority before the notification is built, so
            // sendNotification's role check for status 8004 reads the new role.
            if (type == 10) {
                if (remoteMessage.getData().get("authority") != null) {
                    String role = remoteMessage.getData().get("authority");
                    LoginData data = NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);
                    if (data != null) {
                        data.setAuthority(role);
                        NortavanUtils.getInstance().saveObjectToSharedPreference(this, Constants.LOGIN_DATA, data);
                    }
                }
            }

            // From here on, types not handled above need both "statusCode" and "msg"; without
            // either, nothing is shown or stored.
            if (remoteMessage.getData().get("statusCode") == null) return;
            if (remoteMessage.getData().get("msg") == null) return;

            // Replace the generic "User" placeholder before a space with the logged-in user's name
            try {
                LoginData loginData = NortavanUtils.getInstance().getObjectFromSharedPreference(MyFirebaseMessagingService.this, Constants.LOGIN_DATA, LoginData.class);
                if (remoteMessage.getData().get("title") != null)
                    remoteMessage.getData().put("title", remoteMessage.getData().get("title").replaceAll("User(?=\\s)|user(?=\\s)", loginData.getName()));
                remoteMessage.getData().put("msg", remoteMessage.getData().get("msg").replaceAll("User(?=\\s)|user(?=\\s)", loginData.getName()));
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            // The title falls back to the app name. unescapeJava turns escape sequences such as a
            // literal backslash-n into a real newline. The status code is kept as its original
            // string.
            Notification notification = new Notification(remoteMessage.getData().get("title") == null ? getString(R.string.app_name) : remoteMessage.getData().get("title"), type, remoteMessage.getData().get("statusCode"), StringEscapeUtils.unescapeJava(remoteMessage.getData().get("msg")));

            if (remoteMessage.getData().get("imageURL") != null) {
                notification.setImageURL(remoteMessage.getData().get("imageURL"));
                // With an image URL, the notification always opens NotificationActivity and
                // ignores type and status routing.
                sendImageNotification(MyFirebaseMessagingService.this, notification.getTitle(), notification.getMessage(), notification.getImageURL());
            } else {
                // Parsing statusCode here can still throw, and then nothing is shown, played or
                // stored.
                sendNotification(MyFirebaseMessagingService.this, notification.getTitle(), notification.getMessage(), type, Integer.parseInt(remoteMessage.getData().get("statusCode")));
            }
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.noti);
            mediaPlayer.setOnCompletionListener(mp -> mp.release());
            mediaPlayer.start();

            // The record is saved only after the notification and sound succeed. A failure earlier
            // leaves it out of the stored list.
            NotificationRepo notificationRepo = new NotificationRepo(getApplication());
            notificationRepo.insert(notification);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Used only for type -1. It deletes every stored notification and then cancels everything this
     * app has in the tray; a failure in either step is printed and ignored.
     */
    private void clearCacheAndNotification() {
        try {
            NotificationRepo notificationRepo = new NotificationRepo(getApplication());
            notificationRepo.deleteAll();

            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the image on the calling thread before building anything. Any IOException from the
     * URL or the stream is printed and no notification is posted. Notification id 0 means it
     * replaces whatever was last posted with id 0.
     */
    private void sendImageNotification(Context context, String title, String message, String imageURL) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, NotificationActivity.class);
        intent.putExtra("NOTIFICATION_DATA", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per matching target
        // Intent. A newer notification's "NOTIFICATION_DATA" extra therefore overwrites the one an
        // older notification would deliver.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri;
        try {
            // Points the notification sound at the app's own raw resource. The system default is
            // used only if building that URI throws.
            defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.noti);
        } catch (Exception ignored) {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        try {
            URL url = new URL(imageURL);
            Bitmap bigPicture;
            try (InputStream inputStream = url.openConnection().getInputStream()) {
                bigPicture = BitmapFactory.decodeStream(inputStream);
            }
            NotificationCompat.Builder notificationBuilder;
            // From Android O a channel id is required, so it is registered before the builder is
            // created; older versions use the channel-less constructor.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = createNotificationChannel();
                notificationBuilder =
                        new NotificationCompat.Builder(context, CHANNEL_ID)
                                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                                .setSmallIcon(R.mipmap.ic_launcher_round)
                                .setContentTitle(!TextUtils.isEmpty(title) ? title : getString(R.string.app_name))
                                .setContentText(!TextUtils.isEmpty(message) ? message : "")
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);
            } else {
                notificationBuilder = new NotificationCompat.Builder(context)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setContentTitle(!TextUtils.isEmpty(title) ? title : getString(R.string.app_name))
                        .setContentText(!TextUtils.isEmpty(message) ? message : "")
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
            }
            NotificationCompat.BigPictureStyle notiStyle = new
                    NotificationCompat.BigPictureStyle();
            // If decoding fails, bigPicture is null and the expanded view has no image, but the
            // notification is still posted.
            notiStyle.bigPicture(bigPicture).setBigContentTitle(title).setSummaryText(message);

            notificationBuilder.setStyle(notiStyle);
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
            }
        } catch (IOException e) {
            System.out.println(e);
        }
    }

    /**
     * Default form: id 0 and no prior cancel, so each such call replaces the previous id-0
     * notification.
     */
    public void sendNotification(Context context, String title, String message, int type, int status) {
        sendNotification(context, title, message, type, status, 0, false);
    }

    /**
     * Chooses the tap target from type and status, then posts a big-text notification.
     * isAddPendingIntent decides whether that target is attached at all.
     */
    public void sendNotification(Context context, String title, String message, int type, int status, int notificationId, boolean clearPrevious) {
        Intent intent;
        boolean isAddPendingIntent = false;
        if (type == -1) {
            isAddPendingIntent = true;
            intent = new Intent(MyFirebaseMessagingService.this, HomeActivity.class);
        } else if (type == 10) {
            // Status 8004 marks KYC as not approved and opens the personal or corporate KYC
            // screen. The role defaults to ROLE_USER when no login data or authority is stored.
            if (status == 8004) {
                LoginData loginData = NortavanUtils.getInstance().getObjectFromSharedPreference(context, Constants.LOGIN_DATA, LoginData.class);
                String role = "ROLE_USER";
                if (loginData != null && loginData.getAuthority() != null)
                    role = loginData.getAuthority();
                if ("ROLE_USER".equals(role))
                    intent = new Intent(MyFirebaseMessagingService.this, SecondaryKYCActivity.class);
                else
                    intent = new Intent(MyFirebaseMessagingService.this, SecondaryKycCorporateActivity.class);
                NortavanUtils.getInstance().saveToSharedPreference(context, "IS_KYC_APPROVED", false);
                isAddPendingIntent = true;
            } else {
                // Any other type-10 status marks KYC approved. It also resets RIDE_STATUS to
                // NO_ACTION only when it was SECONDARY_KYC_INCOMPLETE.
                String deliveryStatus = NortavanUtils.getInstance().getFromSharedPreference(this, "RIDE_STATUS");
                if (deliveryStatus.equals("SECONDARY_KYC_INCOMPLETE"))
                    NortavanUtils.getInstance().saveToSharedPreference(context, "RIDE_STATUS", "NO_ACTION");
                NortavanUtils.getInstance().saveToSharedPreference(context, "IS_KYC_APPROVED", true);
                intent = new Intent(MyFirebaseMessagingService.this, HomeActivity.class);
                isAddPendingIntent = true;
            }
        } else if (type == 50 || type == 51 || type == 52 || type == 53 ||
                type == 54 || type == 55 || type == 56 || type == 57 ||
                type == 58 || type == 59 || type == 60) {
            intent = new Intent(MyFirebaseMessagingService.this, HomeActivity.class);
            isAddPendingIntent = true;
        } else if (type == 17 || type == 18) {
            // For 17 and 18 a launcher-style intent is built, but isAddPendingIntent stays false,
            // so it is not attached as the content intent.
            intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent = new Intent(MyFirebaseMessagingService.this, NotificationActivity.class);
            isAddPendingIntent = true;
        }

        intent.putExtra("NOTIFICATION_DATA", message);
        // NEW_TASK with CLEAR_TASK makes the tapped screen start a fresh task, replacing any
        // screens already open in the app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri;
        try {
            defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.noti);
        } catch (Exception ignored) {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        final NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = createNotificationChannel();
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                    .setContentText(!TextUtils.isEmpty(message) ? message : "")
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                    .setContentText(!TextUtils.isEmpty(message) ? message : "")
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri);
        }

        // Without a content intent, the notification shows its text but attaches no tap target.
        if (isAddPendingIntent)
            notificationBuilder.setContentIntent(pendingIntent);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();

        // BigTextStyle lets long messages expand beyond the single collapsed line of content text.
        bigText.bigText(message);

        notificationBuilder.setStyle(bigText);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Cancelling first makes the system treat the repost as a new alert instead of an
            // update in place.
            if (clearPrevious) {
                notificationManager.cancel(notificationId);
            }
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    /**
     * Registers the single high-importance channel with the fixed id "mobycy" and returns that id.
     * Re-registering an existing channel id does not reset its importance, so calling this before
     * every notification is harmless. It is only called on Android O and above, where
     * NotificationChannel exists.
     */
    private String createNotificationChannel() {
        String channelId;
        String channelName = "Mobycy";
        channelId = "mobycy";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setLightColor(Color.BLUE);
        // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
        notificationChannel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.createNotificationChannel(notificationChannel);

        return channelId;
    }
}
