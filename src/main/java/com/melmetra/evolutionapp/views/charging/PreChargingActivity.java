/*
 * Hosts the charging flow. On creation it reads its intent extras and shows either
 * ChargingSessionFragment for an existing session or PreChargingFragment for starting a new one.
 * Charge updates arriving through onChargeUpdates go to the session fragment only while it is
 * visible, and onResume refreshes a visible PreChargingFragment. Back presses go to the fragment
 * in rootLayout, and low memory sends the user to HomeActivity in a fresh task.
 */
package com.melmetra.evolutionapp.views.charging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.OATILog;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.BackPressListener;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

public class PreChargingActivity extends BaseActivity {


    /**
     * Extra keys shared by the getIntent builders and onCreate; a key changed on one side only
     * would leave onCreate reading nothing.
     */
    private static final String ARG_SESSION = "session";
    private static final String ARG_STATION = "station";
    private static final String ARG_CHARGER_OBJECT = "charger";
    private static final String ARG_STATUS = "status";
    private static final String ARG_CHARGER_NAME = "chargerName";
    private static final String ARG_CHARGER = "chargerStr";
    private static final String ARG_CONNECTOR = "connectorStr";
    private ChargingStationsChargers chargers;

    /**
     * The session flag decides which fragment onCreate shows; when it is true, status must be set,
     * or nothing is shown.
     */
    public static android.content.Intent getIntent(Context context, ChargingStations station, boolean session, ChargeStatus status) {

        Intent intent = new Intent(context, PreChargingActivity.class);
        intent.putExtra(ARG_STATION, station);
        intent.putExtra(ARG_SESSION, session);
        intent.putExtra(ARG_STATUS, status);
        return intent;
    }

    /**
     * This builder is the only one that stores ARG_CHARGER_OBJECT, which the new-session branch of
     * onCreate hands to PreChargingFragment.
     */
    public static android.content.Intent getIntent(Context context, ChargingStationsChargers charger, boolean session, ChargeStatus status, String
            chargerName, String charger1, String connector) {

        Intent intent = new Intent(context, PreChargingActivity.class);
        intent.putExtra(ARG_CHARGER_OBJECT, charger);
        intent.putExtra(ARG_SESSION, session);
        intent.putExtra(ARG_STATUS, status);
        return intent;
    }

    /**
     * Stores station, session, status and the three strings but no charger object, so with session
     * false onCreate passes a null charger to PreChargingFragment.
     */
    public static android.content.Intent getIntent(Context context, ChargingStations station, boolean session, ChargeStatus status, String
            chargerName, String charger, String connector) {
        Intent intent = new Intent(context, PreChargingActivity.class);
        intent.putExtra(ARG_STATION, station);
        intent.putExtra(ARG_SESSION, session);
        intent.putExtra(ARG_STATUS, status);
        intent.putExtra(ARG_CHARGER_NAME, chargerName);
        intent.putExtra(ARG_CHARGER, charger);
        intent.putExtra(ARG_CONNECTOR, connector);
        return intent;
    }

    @Override
    public void onChargeUpdates(Object obj) {
        // The session fragment is looked up by its class-name tag; updates are dropped while it is
        // missing or not visible. obj must be a ChargeStatus, or the cast throws.
        ChargingSessionFragment newFragment = (ChargingSessionFragment) findFragmentByTag(ChargingSessionFragment.class.getName());
        if (newFragment != null && newFragment.isVisible()) {
            OATILog.e("CHargingProcessActivity  onChargeUpdates");
            newFragment.updateChargingStatus((ChargeStatus) obj);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melmetra.charge.updates");
        ChargingStations station = (ChargingStations) getIntent().getSerializableExtra(ARG_STATION);
        boolean isOldStation = getIntent().getBooleanExtra(ARG_SESSION, false);
        ChargeStatus status = (ChargeStatus) getIntent().getSerializableExtra(ARG_STATUS);

        // An existing session is shown when status is non-null and either its status matches one
        // of the six listed states by name, ignoring case, or it has a non-empty transaction id.
        // For example, Finished with no transaction id qualifies, and so does any other state with
        // id "abc". If neither holds, no fragment is added and updates are not started.
        if (isOldStation) {
            Log.e(" we are in open session");
            if (status != null && ((status.getStatus() != null &&
                    (status.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.Progress.name()) ||
                            status.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.Finished.name()) ||
                            status.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.Zombie.name()) ||
                            status.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.SuspendedEVSE.name()) ||
                            status.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.SuspendedEV.name()) ||
                            status.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.Offline.name()))) ||
            (status.getTransactionId() != null && !status.getTransactionId().isEmpty()))) {
                addFragmentWithoutBackstack(ChargingSessionFragment.getInstance(status, false));
                ((EvolutionApplication) getApplication()).starUpdates();
            }
        } else {
            Log.e(" we are in open session else");
            getIntent().getStringExtra(ARG_CHARGER);
            getIntent().getStringExtra(ARG_CONNECTOR);
            getIntent().getStringExtra(ARG_CHARGER_NAME);
            // chargers is null unless the intent came from the builder that stores
            // ARG_CHARGER_OBJECT.
            chargers = (ChargingStationsChargers) getIntent().getSerializableExtra(ARG_CHARGER_OBJECT);
            addFragmentWithoutBackstack(PreChargingFragment.getInstance(chargers));
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes to the fragment in rootLayout, which must implement BackPressListener or the
        // cast throws. With no fragment there, back finishes the activity.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        if (fragment != null) {
            BackPressListener backPressListener = (BackPressListener) fragment;
            backPressListener.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void showSnackBar(boolean status, String msg) {
        AppUtils.showSnackBar(findViewById(R.id.rootLayout), status, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OATILog.e("ChargingProcessActivity On resume called");
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        // The refresh runs only for a visible PreChargingFragment, so the screen shows current
        // data when the user comes back to it.
        if (fragment != null && fragment instanceof PreChargingFragment) {
            PreChargingFragment newFragment = (PreChargingFragment) fragment;
            if (newFragment != null && newFragment.isVisible())
                newFragment.updateScreen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        OATILog.e("chargingProcessActivty onPauseCalled");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        OATILog.e("ChargingProcessActivity on low Memory");
        // Under memory pressure the charging screen gives way to the home screen.
        moveToHome();
    }

    private void moveToHome() {
        finish();
        Intent i = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so HomeActivity becomes its
        // only activity and back does not return into the charging flow.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
