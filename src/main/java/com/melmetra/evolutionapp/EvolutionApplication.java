/*
 * Holds process-wide state for the app and is created by Android before any activity. onCreate
 * stores the instance for getInstance, keeps the application context, starts loading the fonts in
 * the background and initialises the API, preference and server helpers. bindRefreshService starts
 * and binds AppRefreshService and registers a receiver for charge-update broadcasts. When a
 * broadcast arrives, the receiver reads the status from the bound service and hands it to
 * whichever BaseActivity was last passed to setCurrentActivity. Network calls share one lazily
 * created Volley queue, tagged so they can be cancelled. The charge session id is kept in
 * preferences under one key.
 */
package com.melmetra.evolutionapp;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.melmetra.evolutionapp.client.ApiInvoker;
import com.melmetra.evolutionapp.client.OATILog;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;

import java.io.File;
import java.util.TimeZone;

public class EvolutionApplication extends MultiDexApplication {

    /**
     * 5 * 60 * 1000 = 300000 and 60 * 1000 = 60000. Both are public static and not final, so other
     * code can change them.
     */
    public static int CHARGING_SESSION_REFRESH_TIME = 5 * 60 * 1000;
    public static int CHARGING_SESSION_ONE_MIN_REFRESH_TIME = 60 * 1000;
    public long DELIVER_REFRESH_SECS = -1;

    private static final String TAG = EvolutionApplication.class.getSimpleName();
    /**
     * getFont falls back to this index for numbers past the end of the array; 5 selects
     * "fonts/OpenSans-BoldItalic.ttf".
     */
    private static final int DEFAULT_FONT_NUMBER = 5;
    private static final String[] TYPE_FACES_STRING = {"fonts/OpenSans-Bold.ttf", "fonts/OpenSans-Light.ttf",
            "fonts/OpenSans-Regular.ttf","fonts/OpenSans-Italic.ttf",
            "fonts/OpenSans-Semibold.ttf","fonts/OpenSans-BoldItalic.ttf",
            "fonts/OpenSans-ExtraBold.ttf"};
    private RequestQueue mRequestQueue;
    /**
     * Each index matches the path at the same index in TYPE_FACES_STRING. TypeFaceLoader fills the
     * entries on a background thread, and they stay null until it has done so.
     */
    private final Typeface[] typefaces = new Typeface[TYPE_FACES_STRING.length];
    /**
     * onCreate sets this through assignValue, so after startup getInstance returns the instance
     * Android created.
     */
    private static EvolutionApplication evolutionApplication;
    private Context context;

    static {
        // Runs once, when the class loads, so AppCompat's vector-from-resources support is on
        // before any screen inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private BroadcastReceiver statusReceiver;
    /**
     * mBoundService is only meaningful while mServiceBound is true; both are set by
     * mServiceConnection's callbacks.
     */
    public AppRefreshService mBoundService;
    public boolean mServiceBound=false;
    /**
     * Null means no screen receives charge updates; both the broadcast receiver and
     * updateChargingScreenData check for it.
     */
    private BaseActivity mCurrentActivity;


    private static void assignValue(EvolutionApplication x){
        evolutionApplication = x;
    }

    // This method will return the single instance of EvolutionApplication class when invoked.
    public static synchronized EvolutionApplication getInstance() {
        // The lazy branch only runs if this is called before onCreate has stored the
        // framework-created instance.
        if (evolutionApplication == null) {
            evolutionApplication = new EvolutionApplication();
        }
        return evolutionApplication;
    }

    public static void saveSessionId(String sessionId) {
        // Needs PreferenceUtils.initiate from onCreate to have run. removeSessionId clears this
        // same key by writing null.
        PreferenceUtils.saveString("CHARGE_TRANS_ID" , sessionId);
    }

    public static String getSessionId() {
        return PreferenceUtils.getString("CHARGE_TRANS_ID");
    }

    public static void removeSessionId() {
        PreferenceUtils.saveString("CHARGE_TRANS_ID" , null);
    }

    public BaseActivity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(BaseActivity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;

    }

    public void starUpdates(){
        // Until onServiceConnected sets mServiceBound, the call is dropped without any effect.
        if(mServiceBound){
            mBoundService.startUpdates();
        }
    }

    public void stopUpdates(){
        if(mServiceBound){
            mBoundService.stopUpdates();
        }
    }

    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServiceBound = false;
            Log.e("onServiceDisconnected : " + name);

        }
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because AppRefreshService's binder is its MyBinder and lives in this
            // process.
            AppRefreshService.MyBinder myBinder = (AppRefreshService.MyBinder) service;

            mBoundService = myBinder.getService();
            mServiceBound = true;

            Log.e("onServiceConnected : " + name);

        }

        @Override
        public void onBindingDied(ComponentName name) {
            Log.e("onBindingDied : " + name);
        }

        @Override
        public void onNullBinding(ComponentName name) {
            Log.e("onBindingDied : " + name);
        }
    };

    void stopService(){
        // unbindService throws if the connection is not registered, so it is only called while
        // bound. stopService is still needed afterwards because bindRefreshService also started
        // the service with startService.
        if(mServiceBound){
            unbindService(mServiceConnection);
            mServiceBound = false;
        }
        Intent serviceIntent = new Intent(context, AppRefreshService.class);
        stopService(serviceIntent);
    }

    private RequestQueue getRequestQueue() {
         // Stays null while context is null, so requests can only be added after onCreate has set
         // context.
         if (mRequestQueue == null) {
            if(context!=null){
                mRequestQueue = Volley.newRequestQueue(context);
            }
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(final Request<T> req, final String tag) {
        // A null or empty tag falls back to TAG, so cancelPendingRequests(TAG) also reaches these
        // requests.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Adds the specified request to the global queue, using the default TAG.
     */
    public <T> void addToRequestQueue(final Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Cancels all pending requests by the specified TAG, it is important to
     * specify a TAG so that the pending/ongoing requests can be cancelled.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }


    public Typeface getFont(final int fontNumber) {
        // For example, getFont(2) returns the Regular face, while getFont(7) or higher returns
        // index 5.
        if (fontNumber < typefaces.length) {
            return typefaces[fontNumber];
        }
        return typefaces[DEFAULT_FONT_NUMBER];
    }


    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the helpers below are initialised, so getInstance already
        // returns it while they run.
        assignValue(this);

        this.context = getApplicationContext();
        // Loading runs asynchronously, so getFont can return null until the loader has finished.
        new TypeFaceLoader(this).execute();

        //init singleton classes
        ApiInvoker.initializeInstance();
        PreferenceUtils.initiate(context);
        ServerUtil.initiate(context);

        MultiDex.install(this);
    }

    /**
     * Each call starts and binds the service and registers a fresh receiver for
     * "com.melmetra.charge.updates", overwriting statusReceiver.
     */
    public void bindRefreshService() {
        try {
            Intent serviceIntent = new Intent(this, AppRefreshService.class);
            // Starting the service keeps it running apart from the binding. bindService delivers
            // the binder to mServiceConnection later, not before it returns.
            startService(serviceIntent);
            bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.melmetra.charge.updates");
            statusReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // The status is read from the bound service's field, not from the intent. When
                    // no activity is current, the broadcast is ignored.
                    if (getCurrentActivity() != null) {
                        ChargeStatus chargeStatus = mBoundService.chargeStatus;
                        getCurrentActivity().onChargeUpdates(chargeStatus);
                    }
                }
            };
            //Register the broadcast receiver with the intent filter object
            registerReceiver(statusReceiver, intentFilter);

        }catch (Exception e){
            Log.e("evolution app exit error = " +e.getMessage());
        }
    }

    public void updateChargingScreenData(final ChargeStatus chargeStatus) {
        // Callers may run off the main thread, for example the messaging service, so the update is
        // posted to the UI thread. getCurrentActivity is read again when the Runnable runs.
        if (getCurrentActivity() != null) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCurrentActivity().onChargeUpdates(chargeStatus);
                }
            });
        }
    }

    private void junk(){
        StringBuilder sb = new StringBuilder();
        for(int i =0; i < TimeZone.getAvailableIDs().length; i++){
            sb.append(TimeZone.getAvailableIDs()[i] + "\n");
        }

        Log.e( sb.toString());
        TimeZone timeZone =TimeZone.getDefault();
        Log.e(timeZone.getID());
    }

    @Override
    public void onTerminate() {
        stopService();

        try {
            // Only the receiver from the most recent bindRefreshService call is held here and
            // unregistered.
            if(statusReceiver != null) {
                unregisterReceiver(statusReceiver);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        OATILog.e("Evolution Application call -- on Low Memory");
    }
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            // Any exception is swallowed, so the cache may be left partly deleted.
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    public static boolean deleteDir(File dir) {
        // Deletes depth-first: children go before their parent. It stops with false at the first
        // child that cannot be deleted, which leaves the directory in place. A null path, or one
        // that is neither a file nor a directory, gives false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    private class TypeFaceLoader extends AsyncTask<Void, Void, Void> {

        private final Context context;

        TypeFaceLoader(final Context context) {
            super();
            this.context = context;
        }

        @Override
        protected Void doInBackground(final Void... voids) {
            // Runs off the main thread and writes straight into the shared typefaces array of the
            // enclosing application.
            for (int i = 0; i < TYPE_FACES_STRING.length; i++) {
                typefaces[i] = Typeface.createFromAsset(context.getAssets(), TYPE_FACES_STRING[i]);
            }
            return null;
        }
    }
}
