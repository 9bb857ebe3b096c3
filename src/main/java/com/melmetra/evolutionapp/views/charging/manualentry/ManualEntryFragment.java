/*
 * Shows a form where the user types a charger number and a connector number, checks both locally,
 * and hands valid pairs to a ChargingDataProcessor to look up the station. The station and
 * optional ids arrive as fragment arguments built by getInstance. When both ids are present and
 * non-empty, initViews fills the fields and submits at once. An empty field gets an error
 * background and text colour and shows a snackbar, and back navigation returns to the previous
 * screen.
 */
package com.melmetra.evolutionapp.views.charging.manualentry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.EditTextOnFocusChangeListener;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ManualEntryFragment extends BaseFragment implements View.OnClickListener, ManualEntryContract.View {

    /**
     * Bundle keys shared by getInstance and initViews; changing one side alone breaks the argument
     * lookup.
     */
    private static final String ARG_STATION = "station";
    private static final String ARG_CHARGER_ID = "chargerId";
    private static final String ARG_CONNECTOR_ID = "connectorId";
    private RelativeLayout layoutChargerNumber;
    private RelativeLayout layoutConnectorNumber;
    private EditText etChargerNumber, etConnectorNumber;
    public ChargingStations chargingStation;
    private ChargingDataProcessor processor;

    /**
     * The station is stored as a Serializable, so ChargingStations must stay serializable for the
     * arguments to survive.
     */
    public static Fragment getInstance(ChargingStations station, String chargerID, String connectorID) {
        ManualEntryFragment fragment = new ManualEntryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STATION, station);
        args.putString(ARG_CHARGER_ID, chargerID);
        args.putString(ARG_CONNECTOR_ID, connectorID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the station's chargers and finds the first whose id equals chargerID, ignoring case.
     * It then empties the copy and adds only that charger. The result always has one element,
     * which is null when no id matches. The station's own list is not cleared, because only the
     * copy is.
     */
    public static List<ChargingStationsChargers> getSelectedChargerList(ChargingStations chargingStation, String chargerID) {
        List<ChargingStationsChargers> chargers = new ArrayList<>(chargingStation.getChargers());
        ChargingStationsChargers selectedCharger = null;
        for (ChargingStationsChargers charger : chargers) {
            if (charger.getId().equalsIgnoreCase(chargerID)) {
                selectedCharger = charger;
                break;
            }
        }
        chargers.clear();
        chargers.add(selectedCharger);
        return chargers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manual_entry, container, false);
    }

    @Override
    public void initViews() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            chargingStation = (ChargingStations) arguments.getSerializable(ARG_STATION);
        }

        // The processor is created before the auto-submit at the end of this method, which calls
        // its getStationData.
        processor = ChargingDataProcessor.getInstance(baseActivity, this, null, null);

        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.manual_entry));

        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.frag_manual_entry_btn_next).setOnClickListener(this);
        view.findViewById(R.id.frag_manual_entry_iv_info).setOnClickListener(this);
        view.findViewById(R.id.frag_manual_entry_iv_connector_info).setOnClickListener(this);

        etChargerNumber = view.findViewById(R.id.frag_manual_entry_et_charger);
        etConnectorNumber = view.findViewById(R.id.frag_manual_entry_ct);
        layoutChargerNumber = view.findViewById(R.id.frag_manual_entry_rl_charger);
        layoutConnectorNumber = view.findViewById(R.id.frag_manual_rl_entry_ct);

        etChargerNumber.setOnFocusChangeListener(new EditTextOnFocusChangeListener(baseActivity, layoutChargerNumber));
        etConnectorNumber.setOnFocusChangeListener(new EditTextOnFocusChangeListener(baseActivity, layoutConnectorNumber));

        String chargerId = arguments.getString(ARG_CHARGER_ID);
        String connectorId = arguments.getString(ARG_CONNECTOR_ID);

        // Both ids must be non-null and non-empty to skip manual typing; for example, a charger id
        // with an empty connector id leaves both fields blank for the user.
        if(chargerId != null && connectorId != null) {
            if(!chargerId.isEmpty() && !connectorId.isEmpty()) {
                etChargerNumber.setText(chargerId);
                etConnectorNumber.setText(connectorId);
                onNextBtnClick();
            }
        }

    }

    @Override
    public void onBackPressed() {
        baseActivity.goBack();
        // After leaving this screen the processor's QR handling is resumed; the toolbar back
        // button in onClick only calls goBack.
        processor.resumeQR(baseActivity);
    }

    @Override
    public void onEmptyChargerNumber() {
        layoutChargerNumber.setBackground(baseActivity.getDrawable(R.drawable.et_error_state));
        etChargerNumber.setTextColor(ContextCompat.getColor(baseActivity, R.color.colorEtCompletedError));
    }

    @Override
    public void onEmptyConnectorNumber() {
        layoutConnectorNumber.setBackground(baseActivity.getDrawable(R.drawable.et_error_state));
        etConnectorNumber.setTextColor(ContextCompat.getColor(baseActivity, R.color.colorEtCompletedError));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frag_manual_entry_btn_next:
                onNextBtnClick();
                break;
            case R.id.frag_manual_entry_iv_connector_info:
                (AppUtils.infoAlert(getString(R.string.info_connector_id), baseActivity)).show();
                break;
            case R.id.frag_manual_entry_iv_info:
                (AppUtils.infoAlert(getString(R.string.info_charger_id), baseActivity)).show();
                break;
            case R.id.toolbar_iv_back:
                baseActivity.goBack();
                break;
        }
    }

    /**
     * Checks run in a fixed order. If both are empty, both boxes are marked; otherwise only the
     * first empty field is marked. Each failing case shows the empty-field snackbar once. For
     * example, charger "12" with connector "" marks only the connector box and returns false.
     */
    private boolean checkValidations(String etCharger, String etConnector) {

        if(etCharger.isEmpty() && etConnector.isEmpty()) {
            onEmptyChargerNumber();
            onEmptyConnectorNumber();
            onEmptyField();
            return false;
        } else {
            if (etCharger.isEmpty()) {
                onEmptyField();
                onEmptyChargerNumber();
                return false;
            } else if (etConnector.isEmpty()) {
                onEmptyField();
                onEmptyConnectorNumber();
                return false;
            } else {
                return true;
            }
        }
    }

    private void onNextBtnClick() {

        BaseActivity.hideKeyboard(baseActivity);

        etChargerNumber.clearFocus();
        etConnectorNumber.clearFocus();

        // Trimming means input made only of spaces counts as empty, so "  " fails the check like a
        // blank field.
        String station_id = etChargerNumber.getText().toString().trim();
        String port_num = etConnectorNumber.getText().toString().trim();

        if (checkValidations(station_id, port_num)) {
            // Only trimmed values that passed the check reach the processor.
            processor.getStationData(station_id, port_num);
        }
    }

    @Override
    public void onEmptyField() {
        AppUtils.showSnackBar(getView(), true, getString(R.string.empty_field_manual_entry));
    }

    @Override
    public void onInValidInfo() {
        // Unlike the empty-field message, this text is a literal rather than a string resource, so
        // it is not localised.
        AppUtils.showSnackBar(getView(), true, "The charger name or port number you entered is incorrect.");
    }

    @Override
    public void onValidInfo(String displayName) {

    }

    @Override
    public void showSnackBar(boolean isError, String errorText) {
        AppUtils.showSnackBar(getView(), isError, errorText);
    }

}
