/*
 * Hosts the charging flow in one activity and picks its first fragment from intent extras. When
 * the session flag is set and the charge status is Progress, Finished, Zombie or Offline, it shows
 * ChargingSessionFragment and starts the application's charge updates. Those updates arrive
 * through onChargeUpdates and are forwarded to that fragment while it is visible. Without the flag
 * it shows SelectChargingTypeFragment for the charger and connector extras. Back presses go to the
 * fragment in rootLayout, and low memory sends the user home in a fresh task.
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
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.BackPressListener;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

public class ChargingProcessActivity extends BaseActivity {

    private static final String ARG_STATION = "station";
    private static final String ARG_SESSION = "session";
    private static final String ARG_STATUS = "status";
    private static final String ARG_CHARGER = "chargerStr";
    private static final String ARG_CONNECTOR = "connectorStr";
    private static final String ARG_CHARGER_NAME = "chargerName";

    /**
     * Sets no charger, connector or charger-name extras, so a non-session launch built here passes
     * null strings to SelectChargingTypeFragment.
     */
    public static Intent getIntent(Context context, ChargingStations chargingStation, boolean isSession,
                                   ChargeStatus status) {
        Intent intent = new Intent(context, ChargingProcessActivity.class);
        intent.putExtra(ARG_STATION, chargingStation);
        intent.putExtra(ARG_SESSION, isSession);
        intent.putExtra(ARG_STATUS, status);
        return intent;
    }

    public static Intent getIntent(Context context, ChargingStations chargingStation, boolean isSession,
                                   ChargeStatus status, String chargername, String charger, String connector) {
        Intent intent = new Intent(context, ChargingProcessActivity.class);
        intent.putExtra(ARG_STATION, chargingStation);
        intent.putExtra(ARG_SESSION, isSession);
        intent.putExtra(ARG_STATUS, status);
        intent.putExtra(ARG_CHARGER_NAME, chargername);
        intent.putExtra(ARG_CHARGER, charger);
        intent.putExtra(ARG_CONNECTOR, connector);
        return intent;
    }

    @Override
    public void onChargeUpdates(Object updates) {
        // The session fragment is looked up by its class-name tag. Updates must be ChargeStatus
        // objects, or the cast fails.
        ChargingSessionFragment fragment = (ChargingSessionFragment) findFragmentByTag(ChargingSessionFragment.class.getName());
        if (fragment != null && fragment.isVisible()) {
            OATILog.e("CHargingProcessActivity  onChargeUpdates");
            fragment.updateChargingStatus((ChargeStatus) updates);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.melmetra.charge.updates");

        ChargingStations chargingStation = (ChargingStations) getIntent()
                .getSerializableExtra(ARG_STATION);
        boolean isSession = getIntent().getBooleanExtra(ARG_SESSION, false);
        ChargeStatus chargeStatus = (ChargeStatus) getIntent()
                .getSerializableExtra(ARG_STATUS);

        if (isSession) {
            // A missing status, or one outside the four listed, leaves the activity without a
            // fragment.
            if (chargeStatus == null || null == chargeStatus.getStatus())
                return;
            // Enum names are compared ignoring case. Only these four states open the session
            // screen.
            if (chargeStatus.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.Progress.name())
                    || chargeStatus.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.Finished.name())
                    || chargeStatus.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.Zombie.name())
                    || chargeStatus.getStatus().name().equalsIgnoreCase(ChargeStatus.StatusEnum.Offline.name())
            ) {
                ChargingSessionFragment fragment = ChargingSessionFragment.getInstance(chargeStatus,
                        false);
                // Updates start only after the session fragment is added, so onChargeUpdates has a
                // fragment to find.
                addFragmentWithoutBackstack(fragment);
                ((EvolutionApplication)getApplication()).starUpdates();
            }
        } else {
            String chargerStr = getIntent()
                    .getStringExtra(ARG_CHARGER);
            String connectorStr = getIntent()
                    .getStringExtra(ARG_CONNECTOR);
            String chargerName = getIntent()
                    .getStringExtra(ARG_CHARGER_NAME);

            Fragment fragment = SelectChargingTypeFragment.getInstance(chargerStr,
                    connectorStr, chargingStation);
            addFragmentWithoutBackstack(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment in rootLayout must implement BackPressListener, or the cast fails. The
        // activity's own back handling is never called, so the fragment decides whether to leave.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        if (fragment != null) {
            ((BackPressListener) fragment).onBackPressed();
        }
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        // The snackbar is anchored to rootLayout, which holds the current fragment.
        AppUtils.showSnackBar(findViewById(R.id.rootLayout), isError, message);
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
        // Under low memory the charging screen is dropped in favour of HomeActivity.
        moveToHome();
    }

    /**
     * finish runs first. The flags then clear the whole task so HomeActivity becomes its only
     * activity.
     */
    private void moveToHome() {
        finish();
        Intent intent = new Intent(ChargingProcessActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
