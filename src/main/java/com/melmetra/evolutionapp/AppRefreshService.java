/*
 * Keeps a session's charging status fresh while the app is bound to this service: startUpdates
 * runs a Timer that, whenever a network is connected, calls UserApi.chargingStatus with this
 * service as both the success and the error listener. onResponse stores each reply, broadcasts
 * ACTION, and by status either stops polling, clears the stored session, or posts a parking-charge
 * notification through createNotification. A 401 reply unsubscribes from all topics and, if the
 * app is in the foreground, stops polling and opens the login screen. The boundServiceTimer field
 * is shared by startUpdates, stopUpdates and stopTimerTask; onRebind restarts polling and
 * onDestroy stops it.
 */
package com.melmetra.evolutionapp;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AppRefreshService extends Service implements Response.ErrorListener, Response.Listener<ChargeStatus> {
    public static final String ACTION = "com.melmetra.charge.updates";
    public static final String CHANNEL_ID = "EvolutionServiceChannel";
    private static final String HIGHLIGHTER = "======================";
    /**
     * Mutable static: createNotification overwrites it with the progress notification ID whenever
     * isProgress is true, and clearParkingAmountNotification cancels whatever value it holds at
     * that moment.
     */
    public static int PARKING_NOTIFICATION_ID = 50;
    private static final int SERVICE_ID_1 = 1;
    private static final int SERVICE_ID_2 = 2;
    private static String TAG = AppRefreshService.class.getSimpleName();
    /**
     * Set in onResponse before the ACTION broadcast, so a receiver can read the newest reply from
     * the bound instance.
     */
    public ChargeStatus chargeStatus;
    /**
     * Assigned in onCreate and used both as the Volley listener pair and as the Context for the
     * login intent; it is null before onCreate runs.
     */
    private AppRefreshService serviceContext;
    /**
     * The same binder is returned from every onBind, and clients reach this instance through
     * getService.
     */
    private IBinder mBinder = new MyBinder();
    /**
     * Null means no polling is scheduled; each call to startUpdates installs a new Timer here.
     */
    public Timer boundServiceTimer = null;

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        Log.e(HIGHLIGHTER + "onCreate" + HIGHLIGHTER);
        this.serviceContext = this;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        Log.e(HIGHLIGHTER + "onBind" + HIGHLIGHTER);
        return this.mBinder;
    }

    @Override // android.app.Service
    public void onRebind(Intent intent) {
        Log.e(HIGHLIGHTER + "onRebind" + HIGHLIGHTER);
        // Polling resumes on rebind only while a session is active; startUpdates repeats the same
        // check.
        if (HomeActivity.isSessionActive()) {
            startUpdates();
        }
        super.onRebind(intent);
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        Log.e(HIGHLIGHTER + "onUnbind" + HIGHLIGHTER);
        // Returning true makes the system call onRebind, where polling restarts, rather than
        // onBind on later binds; unbinding itself leaves the timer running.
        return true;
    }

    @Override // android.app.Service
    public void onDestroy() {
        Log.e(HIGHLIGHTER + "onDestroy" + HIGHLIGHTER);
        // Cancelling here keeps timer ticks from firing chargingStatus requests after the service
        // is gone.
        stopUpdates();
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        public MyBinder() {
        }

        public AppRefreshService getService() {
            return AppRefreshService.this;
        }
    }

    public void startUpdates() {
        Log.e(HIGHLIGHTER + "startUpdates" + HIGHLIGHTER);
        // Without an active session this returns before boundServiceTimer is touched.
        if (!HomeActivity.isSessionActive()) {
            return;
        }
        // A cancelled java.util.Timer cannot take new tasks, so any existing timer is cancelled
        // and both branches install a fresh one; this leaves a single polling thread.
        Timer timer = this.boundServiceTimer;
        if (timer != null) {
            timer.cancel();
            this.boundServiceTimer = new Timer(AppRefreshService.class.getName());
        } else {
            this.boundServiceTimer = new Timer(AppRefreshService.class.getName());
        }
        // Fixed-delay schedule with an initial delay of 0: the first poll runs at once, then again
        // CHARGING_SESSION_REFRESH_TIME ms after each run; a non-positive period makes schedule
        // throw IllegalArgumentException.
        this.boundServiceTimer.schedule(new TimerTask() {
            @Override // java.util.TimerTask
            public void run() {
                Log.e(AppRefreshService.HIGHLIGHTER + "chargingStatus" + AppRefreshService.HIGHLIGHTER);
                // Runs on the Timer thread; with no connected network the tick is skipped rather
                // than retried, and the next tick tries again.
                if (AppRefreshService.this.isInternetActive()) {
                    // Token and user id come from preferences and the session id from the
                    // application; the reply arrives in onResponse or onErrorResponse.
                    new UserApi().chargingStatus(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), EvolutionApplication.getSessionId(), AppRefreshService.this.serviceContext, AppRefreshService.this.serviceContext);
                    System.out.println("timer time " + EvolutionApplication.CHARGING_SESSION_REFRESH_TIME);
                }
            }
        }, 0L, EvolutionApplication.CHARGING_SESSION_REFRESH_TIME);
    }

    public void stopUpdates() {
        Log.e(HIGHLIGHTER + "stopUpdates" + HIGHLIGHTER);
        Timer timer = this.boundServiceTimer;
        if (timer != null) {
            timer.cancel();
            this.boundServiceTimer = null;
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // Only an HTTP 401 is acted on; errors without a network response, such as timeouts, and
        // other status codes leave polling running.
        if (networkResponse != null && networkResponse.statusCode == 401) {
            AppUtils.unSubscribeFromAllTopics(getBaseContext());
            // getMyMemoryState fills the supplied object with this process's importance; in any
            // state other than IMPORTANCE_FOREGROUND the topics are unsubscribed but the timer is
            // left as is.
            ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(myProcess);
            boolean isForeground = myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            if (isForeground) {
                stopTimerTask();
                Intent intent = new Intent(this.serviceContext, LoginActivity.class);
                // NEW_TASK is required to start an activity from a Service context, and
                // CLEAR_TASK drops the existing back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(ChargeStatus response) {
        // Storing and broadcasting happen before the status switch, so every reply reaches
        // receivers, including one with a null status; the broadcast intent carries no extras.
        this.chargeStatus = response;
        Intent intent = new Intent();
        intent.setAction(ACTION);
        sendBroadcast(intent);
        ChargeStatus.StatusEnum chargeStatus = response.getStatus();
        String vehicleId = response.getVehicleId();
        String description = response.getStatusDescription();
        // A null description becomes empty so it can be passed on as notification text.
        if (description == null) {
            description = "";
        }
        String transactionId = response.getTransactionId();
        String chargingStatus = "";
        Context mContext = getBaseContext();
        EvolutionApplication application = (EvolutionApplication) getApplication();
        // With a null status, the reply is only stored and broadcast; nothing is logged and the
        // timer keeps running.
        if (chargeStatus != null) {
            switch (chargeStatus) {
                case Finished:
                    if (AppUtils.isPushNotificationEnabled()) {
                        // Locale.US keeps the decimal point parseable. Example: charges 12.5 and
                        // discount 2.499 give 10.001, formatted "10.00", so 10.0 triggers a
                        // notification; equal charges and discount give 0.00 and none.
                        float parkingCharges = response.getParkingCharges() != null ? response.getParkingCharges() : 0.0f;
                        float discount = response.getParkingDiscountCharges() != null ? response.getParkingDiscountCharges() : 0.0f;
                        float parkingCostDollars = Float.parseFloat(String.format(Locale.US, "%.2f", parkingCharges - discount));
                        if (parkingCostDollars > 0.0f) {
                            // Passing false selects the parking channel; because the status is
                            // Finished, createNotification replaces this description with the
                            // parking-charge message.
                            createNotification(mContext, "Evolution EV Network", description, vehicleId, chargeStatus.name(), transactionId, response, false, parkingCostDollars);
                        }
                    }
                    // Finished does not stop the timer, so polling continues until a reply with
                    // another status stops it.
                    chargingStatus = "Finished";
                    break;
                case Ended:
                    // Ended stops polling and the foreground state, sets DELIVER_REFRESH_SECS to
                    // -1, drops the stored session id and saves session as false.
                    stopTimerTask();
                    application.DELIVER_REFRESH_SECS = -1L;
                    EvolutionApplication.removeSessionId();
                    chargingStatus = "Ended";
                    PreferenceUtils.saveBoolean("session", false);
                    break;
                case Progress:
                    chargingStatus = "Progress";
                    break;
                case Zombie:
                    chargingStatus = "Zombie";
                    break;
                case Paused:
                    chargingStatus = "Paused";
                    // Paused and Error also stop polling but keep the stored session; Progress,
                    // Zombie and Offline only set the label that gets logged.
                    stopTimerTask();
                    break;
                case Offline:
                    chargingStatus = "Offline";
                    break;
                case Error:
                    chargingStatus = "Error";
                    stopTimerTask();
                    break;
            }
            Log.e("chargingStatus = " + chargingStatus);
            Log.e("msg = " + description);
        }
    }

    /**
     * Differs from stopUpdates by also calling stopForeground(true), which removes any foreground
     * notification of this service.
     */
    public void stopTimerTask() {
        Log.e(HIGHLIGHTER + "stopTimerTask" + HIGHLIGHTER);
        Timer timer = this.boundServiceTimer;
        if (timer != null) {
            timer.cancel();
            this.boundServiceTimer = null;
        }
        stopForeground(true);
    }

    protected boolean isInternetActive() {
        Context context = getBaseContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network; both null and a
        // not-connected network count as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connectedFlag = networkInfo != null && networkInfo.isConnected();
        return connectedFlag;
    }

    public void createNotification(Context context, String title, String message, String vehicleId, String statusName, String transactionId, ChargeStatus status, boolean isProgress, Float parkingAmount) {
        // For a Finished status the message argument is discarded in favour of the string resource
        // with "{}" replaced by the amount, e.g. 10.0 becomes "$10.00".
        if (status != null && status.getStatus() != null && status.getStatus().toString().equalsIgnoreCase("Finished")) {
            message = getString(R.string.parking_notification_charge_message).replace("{}", String.format("$%.2f", parkingAmount));
        }
        Intent intent = new Intent(context, ChooseOptionActivity.class);
        // Only the status name "Ended" adds the vehicle id and the pressed flag to the intent.
        if (statusName.equalsIgnoreCase("Ended")) {
            intent.putExtra("vehicle-id", vehicleId);
            intent.putExtra("is-notification-pressed", true);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new notification reuses one
        // PendingIntent and overwrites its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title).setSmallIcon(R.drawable.ic_notification_icon).setContentTitle(title).setContentText(message).setAutoCancel(true).setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(Color.parseColor("#1C5F30"));
        } else {
            builder.setSmallIcon(R.drawable.ic_notification_icon);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Progress notifications use IMPORTANCE_LOW.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        String channelName;
        String channelId;
        if (isProgress) {
            importance = NotificationManager.IMPORTANCE_LOW;
            // After a progress call the static ID stays set to the progress ID, so later parking
            // notifications post under it and clearParkingAmountNotification cancels that ID.
            PARKING_NOTIFICATION_ID = EvolutionFCMService.PROGRESS_NOTIFICATION_ID;
            channelName = "NOTIFICATION_PROGRESS_CHANNEL_NAME";
            channelId = "EvolutionProgressServiceChannel";
        } else {
            channelName = "Notification-Parking";
            channelId = "EvolutionServiceChannelParking";
        }
        // Notification channels exist only from API 26; for an ID that already exists,
        // createNotificationChannel keeps the settings the channel already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{-1L});
            channel.enableVibration(true);
            channel.enableLights(false);
            channel.setSound(null, null);
            builder.setChannelId(channelId);
            builder.setAutoCancel(true);
            notificationManager.createNotificationChannel(channel);
            if (isProgress && status != null) {
                channel.setVibrationPattern(new long[]{-1L});
                channel.enableVibration(true);
                channel.enableLights(false);
                channel.setSound(null, null);
                // Example: progressPercent "42.6" rounds to 43, the text ends as "43%" and the bar
                // shows 43 of 100; a null or non-numeric value throws here.
                int percent = (int) Math.round(Double.parseDouble(status.getProgressPercent()));
                builder.setContentText(percent + "% Complete");
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(percent + "% Complete"));
                builder.setContentTitle(getString(R.string.str_charging_session_progress)).setContentText(percent + "%").setColor(Color.parseColor("#FF7B23")).setProgress(100, percent, false);
                if (status != null && status.getStatus() != null) {
                    // While the status is Progress, tapping does not dismiss the notification; any
                    // other status makes it dismissable.
                    if (status.getStatus().toString().equalsIgnoreCase("Progress")) {
                        builder.setAutoCancel(false);
                    } else {
                        builder.setOngoing(false);
                        builder.setAutoCancel(true);
                    }
                } else {
                    builder.setOngoing(false);
                }
            } else {
                // Sound, vibration and lights on the builder.
                builder.setDefaults(NotificationCompat.DEFAULT_ALL);
                channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            }
            notificationManager.notify(PARKING_NOTIFICATION_ID, builder.build());
            // Once charging is no longer in progress, drop the progress notification
            if (status != null && status.getStatus() != null && !status.getStatus().toString().equalsIgnoreCase("Progress")) {
                notificationManager.cancel(EvolutionFCMService.PROGRESS_NOTIFICATION_ID);
            }
        } else {
            // Below API 26 the notification is posted under the same ID with no channel settings
            // applied.
            notificationManager.notify(PARKING_NOTIFICATION_ID, builder.build());
        }
    }

    public static void clearParkingAmountNotification(Context context) {
        // A null context is ignored; otherwise whatever value PARKING_NOTIFICATION_ID holds is
        // cancelled.
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(PARKING_NOTIFICATION_ID);
        }
    }
}
