/*
 * Checks a typed charger and connector number against a list of known connectors and tells the
 * view whether the pair can be used. Empty input is reported through the same view callbacks, in
 * the same order, as the fragment's own check. Otherwise the first exact match decides, and only a
 * connector that is Available or Preparing counts as valid.
 */
package com.melmetra.evolutionapp.views.charging.manualentry;

import android.content.Context;

import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.views.BasePresenter;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.ConnectorModel;

import java.util.List;

class ManualEntryPresenter extends BasePresenter implements ManualEntryContract.Presenter {

    private final ManualEntryContract.View mView;

    private final List<ConnectorModel> connectorModelList;

    ManualEntryPresenter(Context context, ManualEntryContract.View view, List<ConnectorModel> connectorModelList) {
        super(context, view);
        mView = view;
        this.connectorModelList = connectorModelList;
    }

    private boolean checkValidations(String etCharger, String etConnector) {

        if (etCharger.isEmpty() && etConnector.isEmpty()) {
            mView.onEmptyChargerNumber();
            mView.onEmptyConnectorNumber();
            mView.onEmptyField();
            return false;
        } else {
            if (etCharger.isEmpty()) {
                mView.onEmptyField();
                mView.onEmptyChargerNumber();
                return false;
            } else if (etConnector.isEmpty()) {
                mView.onEmptyField();
                mView.onEmptyConnectorNumber();
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses == on enum constants, so a null status simply counts as unavailable.
     */
    private boolean isConnectorAvailable(ChargingStationsConnectors.StatusEnum status) {
        return (status == ChargingStationsConnectors.StatusEnum.Available
                || status == ChargingStationsConnectors.StatusEnum.Preparing);
    }

    @Override
    public void processData(String station_id, String port_num, String mDisplayName) {
        if (checkValidations(station_id, port_num)) {
            // The passed display name is only a fallback; a matching connector replaces it with
            // its own display name.
            String displayName = mDisplayName;
            boolean validData = false;
            for(ConnectorModel connectorModel : connectorModelList) {
                // Matching is exact and case-sensitive, unlike the ignore-case lookup in
                // ManualEntryFragment.getSelectedChargerList. For example, charger "A1" with port
                // "2" matching a connector in any other status leaves validData false, so
                // onInValidInfo is called; no match at all gives the same result.
                if(station_id.equals(connectorModel.getChargerId()) && port_num.equals(connectorModel.getConnectorId())) {
                    validData = isConnectorAvailable(connectorModel.getConnectorStatus());
                    displayName = connectorModel.getDisplayName();
                    break;
                }
            }
            if (validData) {
                mView.onValidInfo(displayName);
            } else {
                mView.onInValidInfo();
            }
        }
    }
}
