/*
 * Turns a scanned barcode into a charger and connector decision. parseData reads the text as JSON
 * with charger_number and connector_number, displayResult rejects null ids, and
 * verifyConnectorModels looks the pair up in the connector list given at construction. The view
 * gets onError for missing text, bad JSON, or a matching connector that is not Available or
 * Preparing. It gets onInValidInfo when nothing matches and onValidCode otherwise.
 */
package com.melmetra.evolutionapp.views.charging.qrscan;

import android.content.Context;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.views.BasePresenter;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.ConnectorModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class QrScanPresenter extends BasePresenter implements QrScanContract.Presenter {
    private final QrScanContract.View mView;
    private final List<ConnectorModel> connectorModelList;


    QrScanPresenter(Context context, QrScanContract.View view, List<ConnectorModel> connectorModelList) {
        super(context, view);
        this.mView = view;
        this.connectorModelList = connectorModelList;
    }

    /**
     * The first connector whose ids match, compared case-insensitively, decides the outcome. For
     * example, scanning "c1"/"2" against a model with "C1"/"2" in status Preparing gives
     * onValidCode, but the same model in any other status gives onError. Later duplicates are
     * never checked.
     */
    private void verifyConnectorModels(String chargerId, String connectorId) {
        boolean isValid = false;
        for (ConnectorModel model : connectorModelList) {
            if (chargerId.equalsIgnoreCase(model.getChargerId()) && connectorId.equalsIgnoreCase(model.getConnectorId())) {
                if (isConnectorAvailable(model.getConnectorStatus())) {
                    isValid = true;
                } else {
                    mView.onError();
                    // The return skips the onInValidInfo call below, so the view receives only one
                    // callback.
                    return;
                }
                break;
            }

        }

        if (isValid) {
            mView.onValidCode(chargerId, connectorId);
        } else {
            mView.onInValidInfo();

        }
    }

    private void displayResult(String chargerId, String connectorId) {
        if (chargerId == null || connectorId == null) {
            mView.onError();
        } else {
            verifyConnectorModels(chargerId, connectorId);
        }

    }

    @Override
    public void parseData(BarcodeResult result) {
        // A null result produces no view callback at all.
        if (result != null) {
            if (result.getText() == null) {
                mView.onError();
            } else {
                try {
                    // The scan text must be a JSON object; getString throws JSONException when
                    // either key is absent, and that ends up in onError below.
                    JSONObject object = new JSONObject(result.getText());
                    String chargerId = object.getString("charger_number");
                    String connectorId = object.getString("connector_number");
                    displayResult(chargerId, connectorId);
                } catch (JSONException e) {
                    Log.logError(e);
                    mView.onError();
                }
            }
        }
    }

    /**
     * A null status matches neither constant, so it counts as unavailable.
     */
    private boolean isConnectorAvailable(ChargingStationsConnectors.StatusEnum status) {
        return status == ChargingStationsConnectors.StatusEnum.Available || status == ChargingStationsConnectors.StatusEnum.Preparing;
    }

}
