/*
 * Turns a scanned QR payload, or charger and connector numbers typed by the user, into the start
 * of a charging session for a QR-scanning or manual-entry fragment. parseData and getStationData
 * fetch the station through ChargerApi and build connector rows with getConnectors.
 * verifyConnectorModels then checks the requested connector, and a match triggers a card lookup
 * through CardListPresenter. Its callbacks reach setPreference, which either shows a missing
 * vehicle or card alert or starts ChargingProcessActivity. The ids, the fetched station, the
 * connector rows and the current dialog live in fields across these asynchronous steps, and the
 * static hasFreeDiscount flag set during the fetch steers the card check later.
 */
package com.melmetra.evolutionapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.customviews.CustomTextView;
import com.melmetra.evolutionapp.models.PlugTypeModel;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.CustomAlertListener;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.manualentry.ManualEntryFragment;
import com.melmetra.evolutionapp.views.charging.qrscan.QRScanningFragment;
import com.melmetra.evolutionapp.views.garage.addeditcar.AddEditVehicleFragment;
import com.melmetra.evolutionapp.views.help.ReportProblemFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;
import com.melmetra.evolutionapp.views.paymentoptions.cardslisting.CardListContract;
import com.melmetra.evolutionapp.views.paymentoptions.cardslisting.CardListPresenter;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.AdapterChargingPoints;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.ConnectorModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargingDataProcessor implements CardListContract.View {
    /**
     * Host activity used for fragments, dialogs, loaders, snack bars and navigation. Only
     * showLoader, hideLoader and onUnAuthorized check it for null, so getInstance must supply it.
     */
    private BaseActivity activityContext;
    /**
     * Fragment that started the lookup. Its runtime type, QRScanningFragment or
     * ManualEntryFragment, decides which error dialog appears, whether the camera is paused or
     * resumed, and which fragment receives the fetched station.
     */
    private BaseFragment refFragment;
    /**
     * Requested ids. They are reset to empty when a QR payload fails to parse or a station lookup
     * fails; getStationData overwrites them and setPreference passes them to
     * ChargingProcessActivity.
     */
    private String chargerId = "";
    private String connectorId = "";
    /**
     * Connector rows of the last fetched station, built by getConnectors. verifyConnectorModels
     * reads this list, so it only holds data after a successful getStationData callback.
     */
    private List<ConnectorModel> connectorModels;
    /**
     * Station from the last successful lookup. It is cleared at the start of each lookup and when
     * the requested connector is not found, and it is handed to ManualEntryFragment and
     * ChargingProcessActivity.
     */
    private ChargingStations chargingStation;
    private static final String ARG_STATION = "station";
    private static final String ARG_CHARGER_ID = "chargerId";
    private static final String ARG_CONNECTOR_ID = "connectorId";
    /**
     * Most recently built custom dialog. Each show method replaces it, and dismissDialog closes
     * only this one.
     */
    private AlertDialog alertDialog;

    /**
     * Static, so it is shared by all instances. Each successful lookup sets it from the requested
     * charger's discounts, and setPreference reads it to let a user without a saved card proceed.
     */
    public static boolean hasFreeDiscount = false;

    /**
     * Wires up the host activity, the calling fragment and the initial ids. The instance holds no
     * station or connector data until a getStationData callback completes.
     */
    public static ChargingDataProcessor getInstance(BaseActivity baseActivity, BaseFragment baseFragment, String chargerId, String connectorId) {
        ChargingDataProcessor chargingDataProcessor = new ChargingDataProcessor();
        chargingDataProcessor.activityContext = baseActivity;
        chargingDataProcessor.refFragment = baseFragment;
        chargingDataProcessor.chargerId = chargerId;
        chargingDataProcessor.connectorId = connectorId;

        return chargingDataProcessor;
    }

    /**
     * Walks the activity's current fragments and returns the first whose class name equals the
     * given type's name, ignoring case, or null if none matches. resumeQR uses it when the tag
     * lookup finds nothing.
     */
    public static Fragment getFragmentByType(BaseActivity activity, Class<?> type) {
        for(Fragment f: activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getName().equalsIgnoreCase(type.getName())) {
                return f;
            }
        }
        return null;
    }

    /**
     * Adds ReportProblemFragment for the given station on top of the host activity.
     */
    public void moveToProblemReport(ChargingStations stationWithoutNumber) {
        Fragment reportProblemFragment = ReportProblemFragment.getInstance(stationWithoutNumber);
        activityContext.addFragment(reportProblemFragment);
    }

    /**
     * Flattens every charger's connectors into ConnectorModel rows, keeping only connectors whose
     * status is Available or Preparing, with no plug type filter. Each row copies charger-level
     * data onto the connector: id, status name, rate style, cost and discounts. A null charging
     * rate becomes the text "--", and a null station or charger list yields an empty list.
     */
    public static List<ConnectorModel> getAllAvailableConnectors(ChargingStations chargingStation) {
        List<ConnectorModel> connectorModels = new ArrayList<>();
        if (chargingStation != null && chargingStation.getChargers() != null) {
            List<ChargingStationsChargers> chargingCost = chargingStation.getChargers();
            for (ChargingStationsChargers chargers : chargingCost) {
                List<Discount> discounts = chargers.getDiscounts();
                for (ChargingStationsConnectors connectors : chargers.getConnectors()) {
                    if (isConnectorAvailable(connectors)) {
                        ConnectorModel connectorModel = new ConnectorModel();
                        connectorModel.setConnectorId(connectors.getId());
                        connectorModel.setChargerId(chargers.getId());
                        connectorModel.setChargerStatus(chargers.getStatus().name());
                        connectorModel.setConnectorStatus(connectors.getStatus());
                        connectorModel.setConnectorType(connectors.getType());
                        connectorModel.setChargingRateStyle(chargers.getChargingRateStyle());
                        connectorModel.setConnectorCost(chargers.getChargingCost());
                        connectorModel.setConnectorSpeed((chargers.getChargingRate() != null) ? chargers.getChargingRate() : "--");
                        connectorModel.setChargerDiscounts(discounts);
                        connectorModels.add(connectorModel);
                    }
                }
            }
        }
        return connectorModels;
    }


    /**
     * Does the same flattening as getAllAvailableConnectors but also applies the plug types the
     * user selected. Filter names and connector types are both lowercased, so a selected "CCS"
     * matches a connector of type "ccs". When PlugTypeModel.addAllPlugTypes() returns true, every
     * type passes and only availability decides.
     */
    public static List<ConnectorModel> getAvailableConnectors(ChargingStations chargingStation) {
        List<PlugTypeModel> plugTypeModels = PlugTypeModel.getSelectedPlugTypes();
        List<String> filterList = new ArrayList<>();
        for (int i = 0; i < plugTypeModels.size(); i++) {
            PlugTypeModel filterModel = plugTypeModels.get(i);
            if (filterModel.getFilterSelected()) {
                filterList.add(filterModel.getFilterName().toLowerCase());
            }

        }
        List<ConnectorModel> connectorModels = new ArrayList<>();
        if (chargingStation != null && chargingStation.getChargers() != null) {
            List<ChargingStationsChargers> chargingCost = chargingStation.getChargers();
            for (ChargingStationsChargers chargers : chargingCost) {
                List<Discount> discounts = chargers.getDiscounts();
                for (ChargingStationsConnectors connectors : chargers.getConnectors()) {
                    String connectorType = connectors.getType().toLowerCase();
                    // Both conditions must hold: the type passes the filter, or all types are
                    // allowed, and the connector status is Available or Preparing.
                    if ((PlugTypeModel.addAllPlugTypes() || filterList.contains(connectorType)) && isConnectorAvailable(connectors)) {
                        ConnectorModel connectorModel = new ConnectorModel();
                        connectorModel.setConnectorId(connectors.getId());
                        connectorModel.setChargerId(chargers.getId());
                        connectorModel.setChargerStatus(chargers.getStatus().name());
                        connectorModel.setConnectorStatus(connectors.getStatus());
                        connectorModel.setConnectorType(connectors.getType());
                        connectorModel.setChargingRateStyle(chargers.getChargingRateStyle());
                        connectorModel.setConnectorCost(chargers.getChargingCost());
                        connectorModel.setConnectorSpeed((chargers.getChargingRate() != null) ? chargers.getChargingRate() : "--");
                        connectorModel.setChargerDiscounts(discounts);
                        connectorModels.add(connectorModel);
                    }
                }
            }
        }
        return connectorModels;
    }

    /**
     * A null status counts as unavailable. Only Available and Preparing count as usable; any other
     * status is excluded.
     */
    public static boolean isConnectorAvailable(ChargingStationsConnectors connectors) {
        return (connectors.getStatus() != null && (connectors.getStatus().equals(ChargingStationsConnectors.StatusEnum.Available)
                || connectors.getStatus().equals(ChargingStationsConnectors.StatusEnum.Preparing)));
    }

    /**
     * Builds a row for every connector, whatever its status or plug type; getStationData uses
     * these rows for QR and manual lookups. Unlike the other builders it also copies the charger
     * display name, which verifyConnectorModels passes on as the plug name.
     */
    public static List<ConnectorModel> getConnectors(ChargingStations chargingStation) {
        PlugTypeModel.getSelectedPlugTypes();
        List<ConnectorModel> connectorModels = new ArrayList<>();
        if (chargingStation != null && chargingStation.getChargers() != null) {
            List<ChargingStationsChargers> chargingCost = chargingStation.getChargers();
            for (ChargingStationsChargers chargers : chargingCost) {
                List<Discount> discounts = chargers.getDiscounts();
                for (ChargingStationsConnectors connectors : chargers.getConnectors()) {
                    connectors.getType().toLowerCase();
                        ConnectorModel connectorModel = new ConnectorModel();
                        connectorModel.setConnectorId(connectors.getId());
                        connectorModel.setChargerId(chargers.getId());
                        connectorModel.setChargerStatus(chargers.getStatus().name());

                        // Connectors of a charger that is not available are reported as unavailable
                        String chargerStatus = chargers.getStatus().toString();
                        // Example: a charger with status Available and a connector with status
                        // Preparing gives a row that keeps Preparing, so it later passes the
                        // availability check in verifyConnectorModels.
                        if (chargerStatus.toString()!=null && chargerStatus.toString().equalsIgnoreCase("Available")){
                            connectorModel.setConnectorStatus(connectors.getStatus());
                        }else {
                            connectorModel.setConnectorStatus(ChargingStationsConnectors.StatusEnum.Unavailable);
                        }

                        connectorModel.setConnectorType(connectors.getType());
                        connectorModel.setChargingRateStyle(chargers.getChargingRateStyle());
                        connectorModel.setConnectorCost(chargers.getChargingCost());
                        connectorModel.setDisplayName(chargers.getDisplayName());
                        connectorModel.setConnectorSpeed((chargers.getChargingRate() != null) ? chargers.getChargingRate() : "--");
                        connectorModel.setChargerDiscounts(discounts);
                        connectorModels.add(connectorModel);
                }
            }
        }
        return connectorModels;
    }

    /**
     * Tells whether a plug type passes the user's plug filter, using the same lowercase comparison
     * as getAvailableConnectors. Null or empty input gives false, and addAllPlugTypes() returning
     * true accepts any non-empty type.
     */
    public static boolean isPortAvailable(String portType) {
        if (portType != null && !portType.isEmpty()) {
            portType = portType.toLowerCase();
            List<PlugTypeModel> plugTypeModels = PlugTypeModel.getSelectedPlugTypes();
            List<String> filterList = new ArrayList<>();
            for (int i = 0; i < plugTypeModels.size(); i++) {
                PlugTypeModel filterModel = plugTypeModels.get(i);
                if (filterModel.getFilterSelected()) {
                    filterList.add(filterModel.getFilterName().toLowerCase());
                }
            }
            if (PlugTypeModel.addAllPlugTypes() || filterList.contains(portType)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Switches from scanning to typing. The camera is paused when the caller is the QR fragment,
     * the ids are cleared, and ManualEntryFragment opens with the current station and empty ids.
     */
    public void manualEntryPressed() {
        pauseQRCamera();
        chargerId = "";
        connectorId = "";
        Fragment manualEntryFragment = ManualEntryFragment.getInstance(chargingStation, "", "");
        activityContext.addFragment(manualEntryFragment);
    }

    /**
     * Only a QR scanning caller has a camera; for a manual entry caller this does nothing.
     */
    private void pauseQRCamera() {
        if (refFragment instanceof QRScanningFragment) {
            QRScanningFragment qrScanningFragment = (QRScanningFragment) refFragment;
            qrScanningFragment.pauseBarCode();
        }
    }

    /**
     * Reached once the requested connector is confirmed usable. It fetches the user's saved cards,
     * and the result returns through onSuccess or onEmptyList to setPreference. The ids and
     * station used to start charging therefore come from the fields, not from these parameters.
     */
    public void onValidCode(String chargerId, String connectorId, String displayPlugName) {
        CardListPresenter cardListPresenter = new CardListPresenter(activityContext, ChargingDataProcessor.this);
        cardListPresenter.getCards(PreferenceUtils.getString("user_id"));

    }

    public void onError() {
        // Reports empty ids from displayResult as a snack bar rather than a dialog.
        activityContext.showSnackBar(true, activityContext.getString(R.string.no_station_found_error));
    }

    public void onQRError() {
        showScanUnsuccessfulDialog();
    }

    public void onManualEntryError() {
        showManualScanUnsuccessfulDialog();
    }

    /**
     * Builds a scan failure dialog that can't be cancelled, so the user must choose one of its
     * three actions. Try again resumes the camera, try manually opens manual entry, and close
     * resumes the camera and leaves through goBack.
     */
    public void showScanUnsuccessfulDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activityContext, R.style.customDialog);
        LayoutInflater inflater = activityContext.getLayoutInflater();
        alertDialogBuilder.setView(inflater.inflate(R.layout.layout_alert_dialog_qr_unsuccessful, null));
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The transparent window background replaces the default dialog window background, so only
        // the inflated layout is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_again).setOnClickListener(view -> {
            resumeQRScanner();
            dismissDialog();
        });
        alertDialog.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_manually).setOnClickListener(view -> {
            // The dialog closes before manualEntryPressed pauses the camera and opens manual
            // entry.
            alertDialog.dismiss();
            manualEntryPressed();
        });
        alertDialog.findViewById(R.id.closeBtn).setOnClickListener(view -> {
            dismissDialog();
            resumeQRScanner();
            // The camera resumes before goBack leaves the scanning screen.
            activityContext.goBack();
        });
    }

    private void resumeQRScanner() {
        // Casts refFragment to QRScanningFragment and restarts barcode decoding.
        QRScanningFragment qrScanningFragment = (QRScanningFragment) refFragment;
        qrScanningFragment.resumeBarCode();
    }

    private void dismissDialog() {
        // Checking isShowing lets several buttons and flows call this without tracking whether the
        // dialog is still open.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Reuses the scan failure layout for manual entry with a new title and message. The second
     * button is relabelled for QR scanning and returns through goBack. Try again and close only
     * dismiss, leaving the user on the entry form.
     */
    public void showManualScanUnsuccessfulDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activityContext, R.style.customDialog);
        LayoutInflater inflater = activityContext.getLayoutInflater();
        alertDialogBuilder.setView(inflater.inflate(R.layout.layout_alert_dialog_qr_unsuccessful, null));
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        alertDialog.getWindow().setBackgroundDrawable(colorDrawable);
        alertDialog.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_again).setOnClickListener(view -> {
            dismissDialog();
        });
        TextView descView = alertDialog.findViewById(R.id.messageView);
        TextView titleLabel = alertDialog.findViewById(R.id.qr_dialog_title);
        titleLabel.setText(activityContext.getString(R.string.manual_entry_fail_title));
        descView.setText(R.string.manual_entry_failed_text);
        TextView cancelText = alertDialog.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_manually);
        cancelText.setText(activityContext.getString(R.string.qrScan));
        cancelText.setOnClickListener(view -> {
            dismissDialog();
            activityContext.goBack();
        });
        alertDialog.findViewById(R.id.closeBtn).setOnClickListener(view -> {
            dismissDialog();
        });
    }

    public void resumeQR(BaseActivity activityContext) {
        // Looks up the QR fragment by its class-name tag, falls back to a type scan of all
        // fragments, and calls its onResume directly. Nothing happens if neither lookup finds one.
        QRScanningFragment qrScanningFragment = (QRScanningFragment) activityContext.getSupportFragmentManager().findFragmentByTag(QRScanningFragment.class.getName());
        if (qrScanningFragment == null) {
            qrScanningFragment = (QRScanningFragment) ChargingDataProcessor.getFragmentByType(activityContext, QRScanningFragment.class);
        }
        if (qrScanningFragment != null) {
            qrScanningFragment.onResume();
        }

    }

    public void onInValidInfo() {
        // Invalid manual input is reported through the same dialog as a failed manual lookup.
        onManualEntryError();
    }

    public void onBarcodeResult(BarcodeResult result) {
        String barcodeData = null;
        // A null result is passed on as null data, so parseData reports a QR error.
        if (result != null) {
            barcodeData = result.getText();
        }
        parseData(barcodeData);
    }

    /**
     * Expects the QR text to be a JSON object with string fields charger_number and
     * connector_number. For example, {"charger_number":"A1","connector_number":"2"} leads to
     * getStationData("A1", "2"). Text that is not valid JSON clears the ids and shows the scan
     * failure dialog.
     */
    public void parseData(String data) {
        if (data == null) {
            onQRError();
            chargerId = "";
            connectorId = "";
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Each key is read only when present; otherwise the field keeps its current value
                // and the emptiness check below decides.
                if (jsonObject.has("charger_number")) {
                    chargerId = jsonObject.getString("charger_number");
                }
                if (jsonObject.has("connector_number")) {
                    connectorId = jsonObject.getString("connector_number");
                }
                // Both ids must be non-empty, or the scan failure dialog appears without any
                // network call.
                if (chargerId != null && !chargerId.isEmpty() && connectorId != null && !connectorId.isEmpty()) {
                    getStationData(chargerId, connectorId);
                } else {
                    onQRError();
                }
            } catch (JSONException e) {
                Log.logError(e);
                chargerId = "";
                connectorId = "";
                onQRError();
            }
        }
    }

    private void displayResult(final String chargerId, final String connectorId) {
        // Guards verifyConnectorModels: empty ids go to onError's snack bar instead of a search
        // through connectorModels.
        if (chargerId == null || chargerId.isEmpty() || connectorId == null || connectorId.isEmpty()) {
            onError();
        } else {
            verifyConnectorModels(chargerId, connectorId);
        }
    }

    /**
     * Searches connectorModels for the first row matching both ids, ignoring case. A match with
     * status Available or Preparing goes on to onValidCode with its display name. A match with any
     * other status shows the unavailable dialog and returns, keeping the ids and station. No match
     * shows the caller's error dialog and clears the ids and the station, both here and in the
     * fragment.
     */
    private void verifyConnectorModels(String chargerId, String connectorId) {
        boolean isExist = false;
        String displayPlugName = "";
        for (ConnectorModel connectorModel : connectorModels) {
            if (chargerId.equalsIgnoreCase(connectorModel.getChargerId())
                    && connectorId.equalsIgnoreCase(connectorModel.getConnectorId())) {
                if (isConnectorAvailable(connectorModel.getConnectorStatus())) {
                    displayPlugName = connectorModel.getDisplayName();
                    isExist = true;
                } else {
                    connectorUnavailableDialog();
                    return;
                }
                break;
            }
        }
        // Example: the rows hold ("a1","1") and ("a1","2") and the request is ("A1","3"). No row
        // matches, so isExist stays false and the error branch runs.
        if (isExist) {
            onValidCode(chargerId, connectorId, displayPlugName);
        } else {
            if (refFragment instanceof QRScanningFragment) {
                onQRError();
                ((QRScanningFragment) refFragment).chargingStation = null;
            }
            if (refFragment instanceof ManualEntryFragment) {
                onManualEntryError();
                ((ManualEntryFragment) refFragment).chargingStation = null;
            }
            this.chargerId = "";
            this.connectorId = "";
            chargingStation = null;
        }
    }

    /**
     * Entry point shared by QR and manual entry. It records the requested ids, clears the previous
     * station, and calls ChargerApi with the stored token and user id. The success callback fills
     * chargingStation, hasFreeDiscount and connectorModels, which verifyConnectorModels and
     * setPreference read later.
     */
    public void getStationData(String chargerId, String connectorId) {
        this.chargerId = chargerId;
        this.connectorId = connectorId;
        chargingStation = null;
        String token = PreferenceUtils.getString("app_token");
        String userId = PreferenceUtils.getString("user_id");
        // Without a connection no request is sent. A snack bar appears, and a QR caller's camera
        // is resumed so scanning can continue.
        if (AppUtils.isInternetAvailable(activityContext)) {
            activityContext.showLoader();
            new ChargerApi().getStationFromCharger(token, chargerId, userId, chargingStations -> {
                // The loader shown before the request is hidden first in both the success and the
                // error callback.
                activityContext.hideLoader();
                if (chargingStations != null) {
                    chargingStation = chargingStations;
                    // The calling fragment keeps its own reference to the station alongside this
                    // object's field.
                    if(this.refFragment instanceof QRScanningFragment){
                        QRScanningFragment qrScanningFragment = (QRScanningFragment) this.refFragment;
                        qrScanningFragment.chargingStation = chargingStations;
                    }
                    if(this.refFragment instanceof ManualEntryFragment){
                        ManualEntryFragment manualEntryFragment = (ManualEntryFragment) this.refFragment;
                        manualEntryFragment.chargingStation = chargingStations;
                    }
                }
                // Order matters here. The free-discount flag and the connector rows come from the
                // new station, and updateLocalInfoFromApi replaces chargerId with the server's
                // spelling. Only then does displayResult check the stored ids.
                if (chargingStation != null) {
                    hasFreeDiscount = checkIfFreeDiscountAvailable(chargingStation,chargerId);
                    connectorModels = getConnectors(chargingStation);
                    updateLocalInfoFromApi(chargingStation);
                    displayResult(this.chargerId, this.connectorId);
                } else {
                    // A null response body is handled like a failed lookup: the fragment's station
                    // is cleared, its error dialog shows and the ids are reset.
                    if(refFragment instanceof QRScanningFragment){
                        QRScanningFragment qrScanningFragment = (QRScanningFragment) refFragment;
                        qrScanningFragment.chargingStation = null;
                        onQRError();
                    }
                    if(refFragment instanceof ManualEntryFragment){
                        ManualEntryFragment manualEntryFragment = (ManualEntryFragment) refFragment;
                        manualEntryFragment.chargingStation = null;
                        onManualEntryError();
                    }
                    this.chargerId = "";
                    this.connectorId = "";
                }
            }, error -> {
                activityContext.hideLoader();
                // HTTP 401 goes to the activity's unauthorized handling. Any other error,
                // including one without a network response, is treated as a failed lookup.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    activityContext.onUnAuthorized();
                } else {
                    if(refFragment instanceof QRScanningFragment){
                        QRScanningFragment qrScanningFragment = (QRScanningFragment) refFragment;
                        qrScanningFragment.chargingStation = null;
                        onQRError();
                    }
                    if(refFragment instanceof ManualEntryFragment){
                        ManualEntryFragment manualEntryFragment = (ManualEntryFragment) refFragment;
                        manualEntryFragment.chargingStation = null;
                        onManualEntryError();
                    }
                    this.chargerId = "";
                    this.connectorId = "";
                }
            });
        } else {
            showSnackBar(true, activityContext.getString(R.string.validation_internet_connection));
            if (refFragment instanceof QRScanningFragment) {
                resumeQRScanner();
            }
        }
    }

    /**
     * Finds the charger whose id equals the requested one, ignoring case, and stores the server's
     * spelling. For example, a typed "a1" becomes "A1" when the station lists "A1", so
     * ChargingProcessActivity receives the id as the server wrote it.
     */
    private void updateLocalInfoFromApi(ChargingStations chargingStations) {
        if (chargingStations != null && chargingStations.getChargers() != null) {
            for (int i = 0; i < chargingStations.getChargers().size(); i++) {
                ChargingStationsChargers chargers = chargingStations.getChargers().get(i);
                if (chargers.getId().equalsIgnoreCase(this.chargerId)) {
                    this.chargerId = chargers.getId();
                    break;
                }
            }
        }
    }

    /**
     * Uses the first charger whose id matches, ignoring case, and passes its discount list through
     * AdapterChargingPoints.getFirstOrFreeDiscount and isFreeDiscount. A missing station, charger
     * list or match gives false.
     */
    private boolean checkIfFreeDiscountAvailable(ChargingStations chargingStation, String chargerId) {
        if (chargingStation != null && chargingStation.getChargers() != null) {
            for (int i = 0; i < chargingStation.getChargers().size(); i++) {
                ChargingStationsChargers chargers = chargingStation.getChargers().get(i);
                if (chargers.getId().equalsIgnoreCase(chargerId)) {
                    List<Discount> discounts = chargers.getDiscounts();
                    Discount discount = AdapterChargingPoints.getFirstOrFreeDiscount(discounts);
                    return AdapterChargingPoints.isFreeDiscount(discount);
                }
            }
        }
        return false;
    }


    /**
     * CardListContract.View callbacks used by CardListPresenter. The loader calls are skipped when
     * no activity is attached.
     */
    @Override
    public void showLoader() {
        if (activityContext != null) {
            activityContext.showLoader();
        }
    }

    @Override
    public void hideLoader() {
        if (activityContext != null) {
            activityContext.hideLoader();
        }
    }

    @Override
    public void showToast(int message) {
        showSnackBar(false, activityContext.getString(message));
    }

    @Override
    public void showToast(String message) {
        // A null or empty message shows no snack bar.
        if (message != null && !message.isEmpty()) {
            showSnackBar(false, message);
        }
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        // The snack bar attaches to the view with id rootLayout in the host activity's layout.
        AppUtils.showSnackBar(activityContext.findViewById(R.id.rootLayout), isError, message);
    }

    @Override
    public void onUnAuthorized() {
        // Runs only while a user_id preference exists. Because the first run removes all
        // preferences, a repeated 401 does not open login again. It unsubscribes from topics,
        // clears preferences and server state, then opens LoginActivity and finishes the host.
        if (activityContext != null && PreferenceUtils.isExist("user_id")) {
            AppUtils.unSubscribeFromAllTopics(activityContext);
            PreferenceUtils.removeAllPreferences();
            ServerUtil.clear();
            activityContext.startActivity(new Intent(activityContext, LoginActivity.class));
            activityContext.finish();
        }
    }

    @Override
    public void onSuccess(List<CreditCardCards> cardList) {
        // A non-empty list marks a card as saved, while an empty list here leaves the stored flag
        // unchanged; onEmptyList clears it instead. Both then run the start checks in
        // setPreference.
        if (!cardList.isEmpty()) {
            PreferenceUtils.saveBoolean("card", true);
        }
        setPreference();
    }

    @Override
    public void onEmptyList() {
        PreferenceUtils.saveBoolean("card", false);
        setPreference();
    }

    // Checks that a vehicle and, unless charging is free, a card exist before starting to charge
    private void setPreference() {

        // The checks run in order. With a free discount only the vehicle matters; otherwise,
        // missing both, then missing the vehicle, then missing the card each get their own alert.
        // Example: vehicle saved, no card and hasFreeDiscount true skip every alert and start
        // charging.
        if(hasFreeDiscount && !PreferenceUtils.getBoolean("vehicle")){
            alertNoVehicle();
        }else if(!PreferenceUtils.getBoolean("vehicle")
                && !PreferenceUtils.getBoolean("card")){
            alertNoCardVehicle();
        }else if (!PreferenceUtils.getBoolean("vehicle")) {
            alertNoVehicle();
        } else if (!PreferenceUtils.getBoolean("card") && !hasFreeDiscount) {
            alertNoCard();
        } else {
            // When HomeActivity reports an active session, a dialog is shown instead and no second
            // session starts.
            if(HomeActivity.isSessionActive()){
                AppUtils.showChargingInProgressDialog(activityContext);
                return;
            }
            // The intent carries the station and the ids stored since getStationData.
            activityContext.startActivity(ChargingProcessActivity.getIntent(activityContext, chargingStation, false, null,
                    "", chargerId, connectorId));

        }
    }

    /**
     * Add opens the vehicle form first and leaves the card for a later attempt. Cancel dismisses
     * and, for a QR caller, resumes the camera so the user can scan again.
     */
    private void alertNoCardVehicle(){
        AppUtils.showCustomAlertWithListener(activityContext, activityContext.getString(R.string.no_card_vehicle_msg),
                activityContext.getString(R.string.add), activityContext.getString(R.string.cancel), new CustomAlertListener() {
                    @Override
                    public void positiveButtonClick(Dialog alertDialog) {
                        activityContext.addFragment(AddEditVehicleFragment.getInstance("station_detail"));
                        alertDialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog alertDialog) {
                        alertDialog.dismiss();
                        if (refFragment instanceof QRScanningFragment) {
                            resumeQRScanner();
                        }
                    }

                });
    }

    /**
     * Add opens AddEditVehicleFragment with the same "station_detail" argument as
     * alertNoCardVehicle; cancel behaves the same way.
     */
    private void alertNoVehicle() {
        AppUtils.showCustomAlertWithListener(activityContext, activityContext.getString(R.string.no_vehicle_msg),
                activityContext.getString(R.string.add), activityContext.getString(R.string.cancel), new CustomAlertListener() {
                    @Override
                    public void positiveButtonClick(Dialog alertDialog) {
                        activityContext.addFragment(AddEditVehicleFragment.getInstance("station_detail"));
                        alertDialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog alertDialog) {
                        alertDialog.dismiss();
                        if (refFragment instanceof QRScanningFragment) {
                            resumeQRScanner();
                        }
                    }

                });
    }

    /**
     * Add starts AddCardActivity as a separate activity rather than a fragment; cancel behaves
     * like the other alerts.
     */
    private void alertNoCard() {
        AppUtils.showCustomAlertWithListener(activityContext, activityContext.getString(R.string.no_card_msg),
                activityContext.getString(R.string.add), activityContext.getString(R.string.cancel), new CustomAlertListener() {
                    @Override
                    public void positiveButtonClick(Dialog alertDialog) {
                        Intent intent = AddCardActivity.getIntent(activityContext,"station_detail");
                        activityContext.startActivity(intent);
                        alertDialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog alertDialog) {
                        alertDialog.dismiss();
                        if (refFragment instanceof QRScanningFragment) {
                            resumeQRScanner();
                        }
                    }

                });
    }

    /**
     * Overload for statuses already copied into ConnectorModel. A null status compares unequal to
     * both values and gives false.
     */
    private boolean isConnectorAvailable(ChargingStationsConnectors.StatusEnum status) {
        return (status == ChargingStationsConnectors.StatusEnum.Available || status == ChargingStationsConnectors.StatusEnum.Preparing);
    }

    /**
     * Shown when the requested connector exists but is not usable. It reuses the scan failure
     * layout and hides the manual entry button. For a QR caller it relabels try again as "Scan"
     * and uses a QR-specific message, and both remaining buttons dismiss the dialog and restart
     * the camera.
     */
    public void connectorUnavailableDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activityContext, R.style.customDialog);
        LayoutInflater inflater = activityContext.getLayoutInflater();
        alertDialogBuilder.setView(inflater.inflate(R.layout.layout_alert_dialog_qr_unsuccessful, null));
        alertDialog = alertDialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        alertDialog.getWindow().setBackgroundDrawable(colorDrawable);
        alertDialog.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_again).setOnClickListener(view -> {
            dismissDialog();
            if (refFragment instanceof QRScanningFragment) {
                resumeQRScanner();
            }
        });

        TextView descView = alertDialog.findViewById(R.id.messageView);
        TextView titleLabel = alertDialog.findViewById(R.id.qr_dialog_title);
        titleLabel.setText(activityContext.getString(R.string.connector_not_available_title));
        String message = activityContext.getString(R.string.connector_not_available_text);
        if (refFragment instanceof QRScanningFragment) {
            CustomTextView tryAgainText = alertDialog.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_again);
            tryAgainText.setText("Scan");
            message = activityContext.getString(R.string.new_message_qr);
        }
        descView.setText(message);
        TextView cancelText = alertDialog.findViewById(R.id.layout_alert_dialog_scan_unsuccessful_try_manually);
        cancelText.setVisibility(View.GONE);
        alertDialog.findViewById(R.id.closeBtn).setOnClickListener(view -> {
            dismissDialog();
            if (refFragment instanceof QRScanningFragment) {
                resumeQRScanner();
            }
        });
    }
}
