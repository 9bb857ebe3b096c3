/*
 * Receives Firebase Cloud Messaging messages and turns them into screen updates and system
 * notifications. onMessageReceived first shows a titled notification as-is when it comes from the
 * environment topic. Otherwise it reads the data payload: a "chargeStatus" JSON string is parsed
 * into a ChargeStatus and pushed to the current activity through EvolutionApplication, and a
 * notification may follow, depending on the "display" value and the status. createNotification
 * builds the tap intent for ChooseOptionActivity and picks the channel, id and tag. Progress
 * updates share the fixed id 100 and, from Android O on, the tag "progress", so each one replaces
 * the last and any other status removes it. Every notification is gated on
 * AppUtils.isPushNotificationEnabled().
 */
package com.melmetra.evolutionapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParseException;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.LocalParser;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.login.LoginPresenter;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class EvolutionFCMService extends FirebaseMessagingService  {

    /**
     * Topic names. The one equal to LoginPresenter.getEnvironmentTopic() marks a message as an
     * environment broadcast at the check below.
     */
    public static final String APP_TOPIC = "Evolution_Production";
    public static final String APP_TOPIC_DEV = "Evolution_Integration";
    public static final String APP_TOPIC_DEV_MOBILE = "MobileTeam_Broadcast";
    public static final String APP_TOPIC_DEMO = "Evolution_Broadcast";
    public static final String APP_TOPIC_QA = "Evolution_QA";
    /**
     * Static, so ids keep counting across service instances within the process; getNotificationID
     * is its only user.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(0);
    public static int  PROGRESS_NOTIFICATION_ID = 200;
    /**
     * A fixed id makes each charging progress update replace the previous notification instead of
     * adding another.
     */
    private static int CHARGING_PROGRESS_NOTIFICATION_ID = 100;
    /**
     * Placed in the tap intent's extras so ChooseOptionActivity can tell which screen to open.
     */
    public static int NAVIGATE_CHARGING_SUMMARY_DISPLAY = 7;
    public static int NAVIGATE_CHARGING_HISTORY_DETAIL_DISPLAY = 8;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("onMessageReceived  ");

        if (remoteMessage == null) {
            return;
        }

        // a titled msg from the environment topic is shown as it is
        // from name     /topics/Evolution_Production
        boolean flag = false;
        // For example, "/topics/Evolution_Production".split("/") gives ["", "topics",
        // "Evolution_Production"], so index 2 holds the topic name.
        if(remoteMessage.getFrom() != null && ! remoteMessage.getFrom().isEmpty()) {

            String fromString = remoteMessage.getFrom();
            String[] split1 = fromString.split("/");

            if (split1.length > 2) {

                if (split1[2].equals(LoginPresenter.getEnvironmentTopic())){
                    flag = true;
                }
            }

            // Returns early only when push is enabled and a title exists; otherwise the message
            // falls through to the data handling below.
            if (flag && remoteMessage.getNotification() != null) {
                String title = remoteMessage.getNotification().getTitle();
                String body = remoteMessage.getNotification().getBody();

                // send body to text
                if (AppUtils.isPushNotificationEnabled()){
                    if (title != null) {
                        // show notification only if title is available
                        createNotification(this, title, body, null, 0, null);
                        return;
                    }
                }

            }
        }

        // Used as the title for most notifications below; it is null when there is no notification
        // payload.
        String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null;
        if (remoteMessage.getData().size() > 0) {
            if(remoteMessage.getData() != null){
                Map<String, String> data = remoteMessage.getData();
                // Every FCM data value is a string, so "chargeStatus" arrives as JSON text and
                // needs its own JSONObject when it is parsed below.
                JSONObject jsonObject = new JSONObject(data);
                JSONObject dataJson = null;
                try {
                    dataJson = new JSONObject(jsonObject.toString());

                    // "display" is compared ignoring case; this branch also needs a non-empty
                    // "chargeStatus".
                    if (dataJson.has("display") && dataJson.get("display").toString().equalsIgnoreCase("chargeSession")
                            && dataJson.has("chargeStatus") && !dataJson.get("chargeStatus").toString().isEmpty()) {
                        ChargeStatus statusModel = LocalParser.chargeStatus(new JSONObject(dataJson.get("chargeStatus").toString()));

                        System.out.println(statusModel);
                        // A missing status ends handling: no screen update and no notification.
                        if (statusModel == null || statusModel.getStatus() == null || statusModel.getStatus().toString() == null || statusModel.getStatus().toString().isEmpty()) {
                            return;
                        }

                        sendBroadCast(statusModel);
                        // getActiveNotifications needs API 23, so below Android M old progress
                        // notifications are not cleared here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            replaceChargingNotification(this);
                        }
                        if (AppUtils.isPushNotificationEnabled()){

                            if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                                // Progress goes under the fixed id 100 on its quiet channel; ENDED
                                // and any other status get a fresh id each time.
                                if (statusModel.getStatus() != null && statusModel.getStatus().toString().equalsIgnoreCase("Progress")) {
                                    //show progress notification
                                    createNotification(this, title, remoteMessage.getNotification().getBody(), statusModel, CHARGING_PROGRESS_NOTIFICATION_ID, null);
                                }
                                else if (statusModel.getStatus() != null && statusModel.getStatus().toString().equalsIgnoreCase("ENDED")) {
                                    createNotification(this, title, remoteMessage.getNotification().getBody(), statusModel, 0, null);
                                }
                                else {
                                    //send  msg to text
                                    createNotification(this, title, remoteMessage.getNotification().getBody(), statusModel, 0, null);
                                }

                            }
                        }

                    }
                    else if (dataJson.get("display").toString().equalsIgnoreCase("ChargingSummary")) {

                        try {
                            // In the summary path every valid status updates the screen, but only
                            // ENDED posts a notification.
                            if (dataJson.has("chargeStatus") && dataJson.get("chargeStatus").toString() != null && !dataJson.get("chargeStatus").toString().isEmpty()) {
                                ChargeStatus statusModel = LocalParser.chargeStatus(new JSONObject(dataJson.get("chargeStatus").toString()));
                                if (statusModel == null || statusModel.getStatus() == null || statusModel.getStatus().toString() == null || statusModel.getStatus().toString().isEmpty()) {
                                    return;
                                }


                                sendBroadCast(statusModel);
                                if (AppUtils.isPushNotificationEnabled()) {
                                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                                        if (statusModel.getStatus() != null && statusModel.getStatus().toString().equalsIgnoreCase("ENDED")) {
                                            createNotification(this, title, remoteMessage.getNotification().getBody(), statusModel, 0, null);
                                        }
                                    }
                                }

                            }
                            else if (dataJson.has("transactionId")) {
                                //open history detail page
                                String transactionId = dataJson.get("transactionId").toString();

                                if (AppUtils.isPushNotificationEnabled()) {
                                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                                        createNotification(this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), null, 0, transactionId);
                                    }
                                }
                            }


                        } catch (JsonParseException e) {
                            // Handle exception here
                            e.printStackTrace();
                        }
                    }   else {
                        try {
                            // Same as the summary path, except that the transactionId case passes
                            // no id, so tapping just opens ChooseOptionActivity.
                            if (dataJson.has("chargeStatus") && dataJson.get("chargeStatus").toString() != null && !dataJson.get("chargeStatus").toString().isEmpty()) {
                                ChargeStatus statusModel = LocalParser.chargeStatus(new JSONObject(dataJson.get("chargeStatus").toString()));
                                if (statusModel == null || statusModel.getStatus() == null || statusModel.getStatus().toString() == null || statusModel.getStatus().toString().isEmpty()) {
                                    return;
                                }

                                sendBroadCast(statusModel);
                                if (AppUtils.isPushNotificationEnabled()) {
                                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                                        if (statusModel.getStatus() != null && statusModel.getStatus().toString().equalsIgnoreCase("ENDED")) {
                                            createNotification(this, title, remoteMessage.getNotification().getBody(), statusModel, 0, null);
                                        }
                                    }
                                }
                                    }
                            else if (dataJson.has("transactionId")) {
                                if (AppUtils.isPushNotificationEnabled()) {
                                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                                        createNotification(this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), null, 0, null);
                                    }
                                }
                                }
                        } catch (JsonParseException e) {
                            // Handle exception here
                            e.printStackTrace();
                            // JsonParseException is Gson's type; here the message falls back to a
                            // plain notification.
                            if (AppUtils.isPushNotificationEnabled()) {
                                if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                                    createNotification(this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), null, 0, null);
                                }
                            }}
                    }
                } catch (JSONException e) {
                    // Handle exception here
                    if (AppUtils.isPushNotificationEnabled()) {
                        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                            createNotification(this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), null, 0, null);
                        }
                    }
                }

            }

         //check if message contains a notification payload
        } else if (remoteMessage.getNotification() != null) {
            // A message with only a notification payload is shown only when its body is non-empty.
            Log.e("Message Notification Body: " + remoteMessage.getNotification().getBody());
            if(remoteMessage.getData() != null){
                Log.e("Message Notification Body: " + remoteMessage.getData().toString());
            }

            if (AppUtils.isPushNotificationEnabled()) {
                //send simple text
                if (remoteMessage.getNotification().getBody() != null && !remoteMessage.getNotification().getBody().isEmpty()) {
                    createNotification(this, title, remoteMessage.getNotification().getBody(), null, 0, null);
                }
            }

        }
    }

    @Override
    public void onNewToken(String s) {
        Log.e( "FCM Token: " + s );

    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }

    public  void createNotification(Context context, String title, String messageBody, ChargeStatus statusModel, int notificationId, String transactionId) {
        // Each call takes a fresh id unless the caller asked for the progress id, which is reused
        // so it replaces the earlier one.
        int CUSTOM_NOTIFICATION_ID = getNotificationID();

        if(notificationId == CHARGING_PROGRESS_NOTIFICATION_ID){
            CUSTOM_NOTIFICATION_ID = CHARGING_PROGRESS_NOTIFICATION_ID;

        }

        Intent intent = new Intent(context, ChooseOptionActivity.class);
        Bundle args = new Bundle();
        // Summary extras are added only for an Ended status with a transaction id. The status
        // travels both as a Serializable in the Bundle and as Jackson JSON under "chargeStatus";
        // if Jackson fails, only the Bundle copy remains.
        if(statusModel != null && statusModel.getStatus() != null && statusModel.getStatus().toString() != null && statusModel.getTransactionId() != null && isChargeEnded(statusModel)){
            //send tx-id and info to summary view
            args.putSerializable("C_SUMMARY", NAVIGATE_CHARGING_SUMMARY_DISPLAY);
            args.putSerializable("vehicle-id", statusModel.getVehicleId());
            args.putSerializable("transaction_id", statusModel.getTransactionId());
            args.putSerializable("is-notification-pressed", true);

            args.putSerializable(ChargeStatus.class.getSimpleName(), statusModel);

            ObjectMapper objectMapper = new ObjectMapper();
            try {
                String json = objectMapper.writeValueAsString(statusModel);

                intent.putExtra("chargeStatus", json);

            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }

            intent.putExtras(args);
        }
        // Callers here pass a transactionId only with a null statusModel, so the summary and
        // history extras never mix.
        if(transactionId != null){
            //send tx-id and info to history detail view
            intent.putExtra("C_HISTORY", NAVIGATE_CHARGING_HISTORY_DETAIL_DISPLAY);
            intent.putExtra("vehicle-id", "1");
            intent.putExtra("transaction_id", transactionId);
            intent.putExtra("is-notification-pressed", true);

        }
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP clears any
        // activities above an existing ChooseOptionActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Using the notification id as the request code keeps each tap intent separate.
        // FLAG_CANCEL_CURRENT replaces the extras when id 100 is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, CUSTOM_NOTIFICATION_ID, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String channelId = "EvolutionServiceChannel";
        String channelTitle = "Notification-Messages";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setVibrate(new long[]{0});
        // setColor is only available from Lollipop; older versions just set the same icon again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            notificationBuilder.setColor(Color.parseColor("#1C5F30"));
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon);
        }
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The tag stays "" before Android O and for non-progress notifications. On O and later,
        // progress uses "progress", the tag that replaceChargingNotification and the cancel below
        // look for.
        String releaseTag = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Progress gets its own low-importance channel so repeated updates don't make sound or
            // pop up.
            if(CUSTOM_NOTIFICATION_ID == CHARGING_PROGRESS_NOTIFICATION_ID){
                channelTitle = "Charging-Progress";
                channelId = "EvolutionProgressServiceChannel";
                releaseTag =  "progress";
                importance = NotificationManager.IMPORTANCE_LOW;
            }
            notificationBuilder.setChannelId(channelId);

            // The channel is built on every call, but Android ignores sound, vibration and
            // importance changes once a channel id exists, so the first settings stay.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelTitle, importance);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();


            // Progress updates are kept silent: no sound and lights off on the channel.
            if(statusModel != null && statusModel.getStatus() != null && statusModel.getStatus().toString().equalsIgnoreCase("Progress")){
                long[] pattern = {-1};
                notificationChannel.setVibrationPattern(pattern);
                notificationChannel.enableVibration(true);
                notificationChannel.enableLights(false);
                notificationChannel.setSound(null, null);

                long roundedBatteryValue = Math.round(Double.valueOf(statusModel.getProgressPercent()));
                if(statusModel != null && statusModel.getStatus() != null) {

                    if (statusModel.getStatus().toString().equalsIgnoreCase("Progress")) {
                        notificationBuilder.setAutoCancel(true);
                    }
                    else {
                        notificationBuilder.setOngoing(false);
                        notificationBuilder.setAutoCancel(true);
                    }
                }
                else {
                    notificationBuilder.setOngoing(false);
                }

            }
            else {
                // Other notifications get the default sound, vibration and lights, plus a custom
                // vibration pattern on the channel.
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
                long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                notificationChannel.setVibrationPattern(pattern);


            }

            notificationManager.createNotificationChannel(notificationChannel);
        }



        // The tag and id together identify the notification; posting again with the same pair
        // replaces it.
        notificationManager.notify(releaseTag, CUSTOM_NOTIFICATION_ID, notificationBuilder.build());
        // Any status other than Progress cancels notification id 100 under the progress tag.
        if(statusModel != null && statusModel.getStatus() != null && ! statusModel.getStatus().toString().equalsIgnoreCase("Progress")) {
            //cancel if status is not progress
            notificationManager.cancel(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? "progress" : "", CHARGING_PROGRESS_NOTIFICATION_ID );
        }


    }

    /**
     * Process-wide, thread-safe counter: 1, 2, 3, and so on, skipping the progress id.
     */
    private int getNotificationID() {
        // The first call returns 1. After 99, the next value would be 100, so it is skipped and
        // 101 is returned.
        int id = notificationIdCounter.incrementAndGet();
        if (id == CHARGING_PROGRESS_NOTIFICATION_ID) {
            id = notificationIdCounter.incrementAndGet();
        }
        return id;
    }

    private void sendBroadCast(ChargeStatus chargeStatus){
        try {
                    // Calls updateChargingScreenData, which posts the status to the current
                    // activity's UI thread, not a system broadcast. Any exception, such as a
                    // failed cast, is only printed.
                    EvolutionApplication myCustomApplication = (EvolutionApplication) this.getApplication();

                    if (myCustomApplication != null && myCustomApplication.getCurrentActivity() != null) {
                        if (chargeStatus != null && chargeStatus != null) {
                            myCustomApplication.updateChargingScreenData(chargeStatus);
                        }
                    }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean isChargeEnded(ChargeStatus statusModel) {
        // Matches "Ended" in any letter case, so "ENDED" from the server counts too.
        if(statusModel != null && statusModel.getStatus() != null && statusModel.getStatus().toString().equalsIgnoreCase("Ended")){
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private boolean isChargingInProgress(String notificationMessage) {
        // Prefix test ignoring case; null gives false.
        return notificationMessage != null && notificationMessage.toLowerCase().startsWith("charging progress:");
    }

    private void replaceChargingNotification(Context context) {
        // Get the NotificationManager instance
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Get the list of active notifications
        StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();

        // Find the Charging Progress notification and cancel it
        for (int i = 0; i < activeNotifications.length; i++) {
            // Cancels every active notification tagged "progress", whatever its id.
            if(activeNotifications[i].getTag() != null && activeNotifications[i].getTag().equalsIgnoreCase("progress")) {
                // Cancel the notification
                int  CUSTOM_NOTIFICATION_ID = activeNotifications[i].getId();

                notificationManager.cancel(activeNotifications[i].getTag(), CUSTOM_NOTIFICATION_ID);
            }
        }
    }
}
