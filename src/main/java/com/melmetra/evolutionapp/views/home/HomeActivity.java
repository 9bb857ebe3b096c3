/*
 * Hosts the home screen's fragments in rootLayout and tracks the charging session around them.
 * onCreate shows the home map and, when launched from a notification, either loads the charge
 * history through UserApi and opens the newest or named transaction's summary, or opens a summary
 * from a ChargeStatus extra. Statuses passed to onChargeUpdates drive a charging banner and the
 * status bar color, and onResume starts those updates through the application when a session id
 * exists. The hasNotificationSummaryData flag, set during notification handling, makes the next
 * onResume skip that check and keeps updates from opening the charging screen.
 */
package com.melmetra.evolutionapp.views.home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.EvolutionFCMService;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.OATILog;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeHistory;
import com.melmetra.evolutionapp.client.model.ChargeHistoryTransactions;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.BackPressListener;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.Notifications.NotificationsListFragment;
import com.melmetra.evolutionapp.views.account.notificationsettings.NotificationSettingsFragment;
import com.melmetra.evolutionapp.views.account.userprofile.editprofile.changepassword.ChangePasswordFragment;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionSummaryFragment;
import com.melmetra.evolutionapp.views.favorites.FavoritesFragment;
import com.melmetra.evolutionapp.views.garage.mygarage.MyGarageFragment;
import com.melmetra.evolutionapp.views.help.HelpFragment;
import com.melmetra.evolutionapp.views.login.LoginPresenter;
import com.melmetra.evolutionapp.views.login.WelcomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class HomeActivity extends BaseActivity implements NavigationFragmentsInterface, Runnable {
    private FragmentManager supportFragmentManager;
    private ProgressDialog progressDialog ;
    /**
     * Created once per activity; onCreate adds this instance with its class name as tag, which
     * adjustHomeView uses to find it.
     */
    private final HomeFragment homeFragment = new HomeFragment();
    private final HelpFragment helpFragment = new HelpFragment();
    private final MyGarageFragment myGarageFragment = new MyGarageFragment();
    /**
     * Set by the first back press and cleared two seconds later by run.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private static final String ARG_STATION_ID = "station_id";
    /**
     * True while a notification-driven summary is pending; consumed by the next onResume and read
     * by onChargeUpdates.
     */
    private boolean hasNotificationSummaryData = false;

    /**
     * The station id goes under the same key that onCreate reads.
     */
    public static Intent getIntent(Context context, String locationId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(ARG_STATION_ID, locationId);
        return intent;
    }

    /**
     * True only when the stored session id is non-empty and parses to a positive number; for
     * example "0" gives false.
     */
    public static boolean isSessionActive() {
        String transactionString = EvolutionApplication.getSessionId();
        if (transactionString != null && !transactionString.isEmpty()) {
            long transactionId = Long.valueOf(transactionString);
            if (transactionId > 0) {
                Log.e("transactionId =============== transactionId id exists");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onChargeUpdates(Object chargeStatus){
        Log.e("[onChargeUpdates]");
        ChargeStatus status = (ChargeStatus) chargeStatus;
        if (status!=null)
            Log.e("[onChargeUpdates]"+status.toString());

        // Only Progress, Finished, Offline and Zombie keep the banner; null or any other status
        // removes it.
        if (status == null || !(status.getStatus() == ChargeStatus.StatusEnum.Progress ||
                status.getStatus() == ChargeStatus.StatusEnum.Finished ||
                status.getStatus() == ChargeStatus.StatusEnum.Offline ||
                status.getStatus() == ChargeStatus.StatusEnum.Zombie)) {
            removeChargeIndicator();
        }else {
            EvolutionApplication app = ((EvolutionApplication) getApplication());
            Log.e(status.toString());
            // With the is_active_session flag set, the charging screen opens once (unless a
            // notification summary is pending) in place of the banner, and the flag is cleared so
            // later updates show the banner.
            if(!PreferenceUtils.getBoolean("is_active_session"))
                setChargeIndicator(status);
            else {
                if(!hasNotificationSummaryData)
                    startActivity(ChargingProcessActivity.getIntent(this, null, true,status));
                removeChargeIndicator();
                PreferenceUtils.saveBoolean("is_active_session",false);
            }
        }
    }

    /**
     * Re-runs onResume on the home fragment, found by the class-name tag given in onCreate, and
     * redraws the home view. A station-specific instance added without a tag is not found, so then
     * nothing is refreshed.
     */
    private void adjustHomeView(int height,int res) {
        HomeFragment homeFragment=  (HomeFragment)getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        if(homeFragment!=null && homeFragment.isVisible()){
            homeFragment.onResume();
            findViewById(R.id.actHomeView).invalidate();
        }
    }

    public void setChargeIndicator(ChargeStatus chargeStatus) {
        View chView = findViewById(R.id.chargingIndicatorLayout);
        chView.setVisibility(View.VISIBLE);

        TextView chargingTxt = chView.findViewById(R.id.chargeTextView);
        // Rounds the progress percent and puts it in place of {} in the template; 42.6 becomes 43.
        String string = getString(R.string.chargerStatusStrHome).replace("{}",""+Math.round(Double.valueOf(chargeStatus.getProgressPercent())));
        // A finished session shows the parking text instead of the percentage.
        if(chargeStatus != null && chargeStatus.getStatus().toString().equalsIgnoreCase("Finished")) {
            string = getString(R.string.charging_in_parking);
        }
        chargingTxt.setText(string);
        setStatusBarColor(R.color.colorAccent);
        // Opens the charging screen with the bound service's latest status, only when both the
        // service and its status exist.
        chargingTxt.setOnClickListener(v -> {
            if(((EvolutionApplication) getApplication()).mBoundService!=null &&
                    ((EvolutionApplication) getApplication()).mBoundService.chargeStatus!=null)
            startActivity(ChargingProcessActivity.getIntent(this, null, true,((EvolutionApplication) getApplication()).mBoundService.chargeStatus));
        });
        adjustHomeView(145,110);
    }

    /**
     * Takes a color resource id, not a color value; it is resolved with ContextCompat.
     */
    public void setStatusBarColor(int color){
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this,color));
    }

    /**
     * Hides the banner and restores the green status bar that onCreate also sets.
     */
    public void removeChargeIndicator() {
        View chView = findViewById(R.id.chargingIndicatorLayout);
        chView.setVisibility(View.GONE);
        setStatusBarColor(R.color.colorGreenLight);
        adjustHomeView(125,90);
    }

    @Override
    public void showSnackBar(boolean isSuccess, String message) {
        AppUtils.showSnackBar(findViewById(R.id.rootLayout), isSuccess, message);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to whichever fragment is on top in rootLayout.
        Fragment fragment = supportFragmentManager.findFragmentById(R.id.rootLayout);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it does not outlive the activity's window.
        hideProgressBar();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setStatusBarColor(R.color.colorGreenLight);
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if(!areNotificationsEnabled){
            WelcomeActivity.updateNotifications(false);
        }
        // When LoginPresenter.signUpUserSameDeviceFirstLogin accepts the stored welcome id, both
        // sign-up values are cleared so the check is not met again with them.
        if (LoginPresenter.signUpUserSameDeviceFirstLogin(PreferenceUtils.getString("useridforwelcome"))) {
            PreferenceUtils.saveString("useridforwelcome", null);
            PreferenceUtils.saveString("sign-up-token", null);
        }
        supportFragmentManager = getSupportFragmentManager();
        // A station id extra opens a new HomeFragment for that station, added without a tag;
        // otherwise the field instance is added with its class name as tag.
        if (getIntent() != null && getIntent().getStringExtra(ARG_STATION_ID) != null) {
            supportFragmentManager.beginTransaction().replace(R.id.rootLayout,
                                                              HomeFragment.getInstance(getIntent().getStringExtra(ARG_STATION_ID))).commit();
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.rootLayout,
                                                              homeFragment, homeFragment.getClass().getName()).commit();
        }
        if(getIntent() != null) {
            String vehicleID=getIntent().getStringExtra("vehicle-id");
            // Both extras default to 0 when absent; history is checked first, so a summary request
            // is ignored when both match.
            int NAVIGATE_CHARGING_SUMMARY = getIntent().getIntExtra("C_SUMMARY",0);
            int NAVIGATE_CHARGING_HISTORY = getIntent().getIntExtra("C_HISTORY",0);

            //Case 1 : HISTORY
            if (NAVIGATE_CHARGING_HISTORY == EvolutionFCMService.NAVIGATE_CHARGING_HISTORY_DETAIL_DISPLAY) {
                NAVIGATE_CHARGING_HISTORY = 20;
                getIntent().putExtra("C_HISTORY", NAVIGATE_CHARGING_HISTORY);
                // Loads history for the stored user with an empty vehicle id and no dates; the
                // callback opens the summary once the response arrives.
                callChargingHistory(PreferenceUtils.getString("user_id"), "", null, null);
                // Marks the intent as not notification-pressed, so stayOnHomeSession and onResume
                // go by the session id alone.
                getIntent().putExtra("is-notification-pressed", false);
                // Shown after the request starts; the callback hides it on success and on error.
                showProgressBar();
                // Set so the onResume that follows this onCreate skips its session check.
                hasNotificationSummaryData = true;
            }

            //Case 2 : SUMMARY
            else if (NAVIGATE_CHARGING_SUMMARY == EvolutionFCMService.NAVIGATE_CHARGING_SUMMARY_DISPLAY) {
                NAVIGATE_CHARGING_SUMMARY = 20;
                getIntent().putExtra("C_SUMMARY", NAVIGATE_CHARGING_SUMMARY);
                navigateToSummary();
                // Set after navigateToSummary, which clears it, so the following onResume still
                // skips its session check.
                hasNotificationSummaryData = true;
            }
        }
    }

    /**
     * True only when a session id is active and the activity was not opened by a notification
     * press.
     */
    public boolean stayOnHomeSession(){
        boolean notificationPressed = getIntent().getBooleanExtra("is-notification-pressed", false);
        if (!HomeActivity.isSessionActive() || notificationPressed) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        OATILog.e("HomeActivity>Resume");
        // Consumes the notification flag: this one resume skips the session check and banner
        // handling.
        if(hasNotificationSummaryData)
        {
            hasNotificationSummaryData = false;
            return;
        }
        boolean notificationPressed = getIntent().getBooleanExtra("is-notification-pressed", false);
        // No session, or a launch from a notification, hides the banner; otherwise charge updates
        // are started.
        if (!HomeActivity.isSessionActive() || notificationPressed) {
            removeChargeIndicator();
        } else {
            EvolutionApplication app = ((EvolutionApplication) getApplication());
            if (app.mServiceBound)
                app.starUpdates();
            else{
                // When the service is not yet bound, binding is requested and updates start after
                // a fixed 2000 ms delay.
                app.bindRefreshService();
                new Handler().postDelayed(() -> app.starUpdates(), 2000);
            }
        }
    }

    /**
     * Picks the transaction to summarize from the flattened history, adds its summary fragment and
     * clears the notification flag.
     */
    public void onSuccess(List<ChargeHistoryTransactions> localChargingHistoryTransactionsList,List<ChargeHistory> chargingHistoryList) {
        hideProgressBar();
        ChargeHistoryTransactions chargeHistoryTransactions =null;

        if (localChargingHistoryTransactionsList != null && !localChargingHistoryTransactionsList.isEmpty()) {
            // Sorts newest charging start first; pairs where either start is missing compare
            // equal. For starts at 10:00 and 12:00, the 12:00 one ends at index 0.
            Collections.sort(localChargingHistoryTransactionsList, (o1, o2) -> {
                if (o1 != null && o2 != null && o1.getChargingStart() != null && o2.getChargingStart() != null) {
                    return (o2.getChargingStart().compareTo(o1.getChargingStart()));
                }
                return 0;
            });

            // The newest transaction is the default unless the intent names another.
            chargeHistoryTransactions = localChargingHistoryTransactionsList.get(0);
        } else {
            showSnackBar(true, "No charging detail available.");
            hasNotificationSummaryData = false;
            return;
        }

        if (getIntent() != null) {
            // A transaction_id extra that matches a transaction id exactly overrides the newest
            // one.
            String transaction_id = getIntent().getStringExtra("transaction_id");
            if (transaction_id != null && !transaction_id.isEmpty()) {
                for (int i = 0; i < localChargingHistoryTransactionsList.size(); i++) {
                    if (localChargingHistoryTransactionsList.get(i).getTransactionId().equals(transaction_id)) {
                        chargeHistoryTransactions = localChargingHistoryTransactionsList.get(i);
                        break;
                    }
                }
            }
        }

        // These stay empty when no history entry holds the chosen transaction.
        String make = "";
        String battery = "";
        // Looks up make, model and battery of the history entry holding the chosen transaction,
        // comparing ids ignoring case; break leaves only the inner loop, so a later entry with the
        // same id replaces the values.
        for (ChargeHistory chargeHistory: chargingHistoryList){
            for(com.melmetra.evolutionapp.client.model.ChargeHistoryTransactions transaction: chargeHistory.getTransactions()) {
                if(chargeHistoryTransactions.getTransactionId().equalsIgnoreCase(transaction.getTransactionId())) {
                    make = chargeHistory.getMake() + " " + chargeHistory.getModel();
                    battery = chargeHistory.getBatteryCapacity();
                    break;
                }
            }
        }
        if (chargeHistoryTransactions != null) {
            addFragment(ChargingSessionSummaryFragment.getInstance(chargeHistoryTransactions, make, battery, "FROM_HOME_SCREEN"));
        }
        hasNotificationSummaryData = false;
    }

    private void navigateToSummary(){
        // The status comes from a Serializable extra keyed by the ChargeStatus simple class name;
        // without it no fragment is added.
        ChargeStatus chargeStatus = (ChargeStatus) getIntent().getSerializableExtra(ChargeStatus.class.getSimpleName());
        if (chargeStatus != null) {
            addFragment(ChargingSessionSummaryFragment.getInstance(chargeStatus, "FROM_SESSION_SCREEN"));
        }
        hasNotificationSummaryData = false;
    }

    @Override
    public void addFragment(androidx.fragment.app.Fragment fragment) {
        // Adds on top of the current content with a back stack entry, so back returns to it;
        // commitAllowingStateLoss lets this run from network callbacks even after state was saved.
        supportFragmentManager.beginTransaction().add(R.id.rootLayout, fragment).addToBackStack("").commitAllowingStateLoss();
    }

    /**
     * Refreshes the account screen once its charging options change. It was added without a tag,
     * so it is found by type.
     */
    public void updateAccountInfoFragment() {
        Fragment fragment = ChargingDataProcessor.getFragmentByType(this, AccountInfoFragment.class);
        if (fragment != null && fragment.isVisible()) {
            fragment.onResume();
        }
    }

    @Override
    public void openMyGarageFragment() {
        // Reuses the single instance held in the field instead of creating a new one.
        addFragment(myGarageFragment);
    }

    @Override
    public void openChangePasswordFragment() {
        addFragment(new ChangePasswordFragment());
    }

    @Override
    public void openFavoritesScreen(Location location) {
        addFragment(FavoritesFragment.newInstance(location));
    }

    @Override
    public void openNotification() {
        addFragment(NotificationsListFragment.newInstance());
    }

    @Override
    public void openNotificationSettingsFragment() {
        addFragment(new NotificationSettingsFragment());
    }

    @Override
    public void goBackDoublePressed() {
        // A second press within two seconds of the first leaves through the default back handling.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        doubleBackToExitPressedOnce = true;
        showSnackBar(true, getString(R.string.back_message));
        // Posts this activity as the Runnable, so run clears the flag after 2000 ms.
        new Handler().postDelayed(this, 2000);
    }

    @Override
    public void run() {
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void openHelpFragment() {
        // Like the garage screen, reuses the instance held in the field.
        addFragment(helpFragment);
    }

    @Override
    public void onBackPressed(){
        // Back is delegated to the fragment on top of rootLayout, which must implement
        // BackPressListener or the cast throws; with no fragment, back does nothing.
        Fragment fragment = supportFragmentManager.findFragmentById(R.id.rootLayout);
        if(fragment!=null)
            ((BackPressListener)fragment).onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards all saved state, fragment state included, so a recreated
        // activity builds its screens from the intent again.
        outState.clear();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        OATILog.e("Home Activity onLowMemory");
    }

    private void showProgressBar() {
        // Failures while showing, such as a window already gone, are printed and otherwise
        // ignored.
        try {
            // Created lazily once, indeterminate and not cancelable, so it stays until
            // hideProgressBar.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressBar() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Loads the charge history and opens the summary of the matching transaction
    private void callChargingHistory(String userId, String vehicleId, String fromDate, String toDate) {
        // vehicleId must not be null; an empty one is sent as null.
        if (vehicleId.isEmpty()) {
            vehicleId = null;
        }
        Date fd = AppUtils.dateFormatted("yyyy-MM-dd", fromDate);
        Date td = AppUtils.dateFormatted("yyyy-MM-dd", toDate);
        UserApi userApi = new UserApi();
        // The token comes from preferences; the success and error callbacks both hide the progress
        // dialog.
        userApi.chargeHistory(PreferenceUtils.getString("app_token"), userId, vehicleId, null, fd, td, fromDate, toDate, chargeHistories -> {
            List<ChargeHistory> chargingHistoryList = new ArrayList<>();
            hideProgressBar();
            if (chargeHistories != null) {
                if (!chargeHistories.isEmpty()) {
                    chargingHistoryList.addAll(chargeHistories);
                    List<ChargeHistoryTransactions> chargeHistoryTransactionsList = new ArrayList<>();
                    // Transactions of all history entries are flattened into one list for
                    // onSuccess, which also gets the entries to look up vehicle details.
                    for (ChargeHistory chargeHistory : chargeHistories) {
                        chargeHistoryTransactionsList.addAll(chargeHistory.getTransactions());
                    }

                    onSuccess(chargeHistoryTransactionsList,chargingHistoryList);
                } else {
                    // An empty list, a null result and an error all end with the same snackbar.
                    showSnackBar(true, "No charging detail available.");
                }
            } else {
                showSnackBar(true, "No charging detail available.");
            }
        }, error -> {
            hideProgressBar();
            showSnackBar(true, "No charging detail available.");
        });
    }

}
