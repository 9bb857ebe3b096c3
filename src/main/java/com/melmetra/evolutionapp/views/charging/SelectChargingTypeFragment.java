package com.melmetra.evolutionapp.views.charging;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.ChargingDialogsUtil;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.NumberPickerFormatter;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionFragment;
import com.melmetra.evolutionapp.views.charging.qrscan.QRScanningFragment;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.AdapterChargerList;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.AdapterChargingPoints;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * Serves as the view side of the charging contract, as the click handler for its own buttons and
 * as the Volley error listener passed to requests.
 */
public class SelectChargingTypeFragment extends BaseFragment implements View.OnClickListener, ChargingContract.View, Response.ErrorListener {
    /**
     * Polling budget in milliseconds (two minutes). It is compared against
     * connectorRefreshDuration, which grows by CALL_INTERVAL only when a status request is
     * actually issued, so with 5000 ms steps at most 24 requests go out: after the 24th the total
     * is 120000 and the next tick gives up.
     */
    private static final long REFRESHING_INTERVAL = 120000;
    /**
     * Period of the polling timer and also the amount added to connectorRefreshDuration per issued
     * request, so the budget counts requests rather than wall-clock time.
     */
    private static final long CALL_INTERVAL = 5000;
    /**
     * Bundle keys written by getInstance and read back in initViews; the charger name is stored
     * with putSerializable but, being a String, is read with getString.
     */
    private static final String ARG_CONNECTOR_ID = "connector_id";
    private static final String ARG_CHARGER_ID = "charger_id";
    private static final String ARG_CHARGER_Name = "charger_name";
    private static final String ARG_STATION = "station";
    /**
     * Dialog kinds for showConnectorPreparingDialog(int): CONNECTOR_PREPARE shows the preparing
     * text, animation and a Cancel button; any other value shows the two-minute error text, the
     * error animation and an Okay button.
     */
    private static final int CONNECTOR_PREPARE = 1;
    private static final int CONNECTOR_PREPARE_FAULT = 2;
    /**
     * True while a connector status request is outstanding, so ticks skip issuing another. Static,
     * so it is shared by every instance of this fragment; connectorRefreshUpdate,
     * onConnectorPrepareStarted, onConnectorPrepareFailed and cancelConnectorRefresh clear it.
     */
    private static boolean lastCallPending = false;

    /**
     * Minute choices in 5-minute steps; the picker works on indexes, so index 3 maps to
     * Integer.valueOf("15") = 15 when the duration is started.
     */
    private static final String[] MINUTES = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /**
     * Display names whose order must match getPositionForType and the switch in
     * onStartChargeClicked: 0 max, 1 duration, 2 until, 3 up to.
     */
    private static final String[] CHARGING_TYPES = {"Charge To Max", "Charge Duration", "Charge Until", "Charge Up To"};

    /**
     * Text saved under "charging_session_type" when the session starts; rebuilt by
     * startChargeSession for the chosen type.
     */
    private String chargeTypeLabel = "";
    /**
     * Only the duration branch of startChargeSession sets this, so other types save whatever it
     * last held, "" at first.
     */
    private String chargeTypeSummaryLabel = "";

    /**
     * Filled by callGetCardsAPI; while null or empty, the bottom-bar dialog disables discount
     * selection and its spinner listener ignores picks.
     */
    public List<CreditCardCards> creditCardCardsList;
    /**
     * Set when the user picks a card in the bottom-bar dialog; updateCarVehicleDetail sends it to
     * the presenter and may make it the primary card on the server.
     */
    private CreditCardCards selectedCreditCard;
    /**
     * Chosen vehicle: first the primary vehicle found by callGetVehicles, later whatever the
     * vehicle spinner selects.
     */
    private Vehicle userGarage;
    /**
     * Recomputed by checkFreeCharging; when true the card row is hidden and updateCarVehicleDetail
     * skips making the chosen card primary.
     */
    private boolean isFreeCharge = FALSE;
    private List<Vehicle> vehicleList;

    private ChargingContract.Presenter chargingPresenter;
    private ChargingStations chargingStation;
    private AlertDialog alertDialogLoader;
    private String connectorId, chargerId, chargerName;
    /**
     * Null means no type chosen; the close buttons and the bottom-bar close reset it. It must be
     * set before startChargeSession, which switches on it.
     */
    private ChargingType selectedChargingType;
    private ChargingDialogsUtil chargingDialogsUtil;
    /**
     * Current polling timer, or null when not polling; ticks compare against it so tasks from a
     * replaced or cancelled timer do nothing.
     */
    private Timer connectorRefreshTimer;
    /**
     * Milliseconds of issued requests in the current polling run, reset to 0 by
     * cancelConnectorRefresh.
     */
    private static long connectorRefreshDuration;
    /**
     * One slot reused for the preparing dialog, the bottom-bar dialog and the discount notice, so
     * showing one drops the reference to whichever was there before.
     */
    private AlertDialog commonAlertDialog;
    /**
     * Set once onConnectorPrepareStarted runs; while true, prepareConnectorForCharging starts the
     * session directly instead of polling again. Cancel, close and failure clear it.
     */
    private boolean isConnectorPreparing;
    /**
     * Parameters for duration (hours, minutes) and until (hour, minute, time of day where 0 means
     * AM and other values PM).
     */
    private int chargeHours, chargeMinutes, chargeTimeOfDay;
    /**
     * Dollar amount from the up-to dialog, at most two digits and never starting with 0.
     */
    private String chargeDollars;
    /**
     * Discounts for this charger, always ending with the "No Discount" placeholder added by
     * addEmptyDiscount. So size 2 means one real discount, and larger sizes mean the user must
     * choose.
     */
    private List<Discount> discounts;
    /**
     * Charging type that onStartChargeClicked runs: first the user's stored preference, then the
     * display name picked in the charging type spinner.
     */
    private String defaultChargeType = "";
    private Discount appliedDiscount;
    /**
     * True when onChargeTypeSelected opened the bottom-bar dialog, so its Okay button continues to
     * prepareConnectorForCharging; false when the user opened it from the bottom bar.
     */
    private boolean isAutomaticDiscountPrompt;

    /**
     * Builds the fragment with charger id, connector id and station, and resolves the charger
     * display name by scanning the station's chargers for an id equal to chargerId. If the station
     * or its chargers are null, or nothing matches, the name stays "".
     */
    public static Fragment getInstance(String chargerId, String connectorId, ChargingStations chargingStation) {
        Fragment fragment = new SelectChargingTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CONNECTOR_ID, connectorId);
        bundle.putString(ARG_CHARGER_ID, chargerId);
        bundle.putSerializable(ARG_STATION, chargingStation);
        String chargerName = "";

        if (chargingStation != null && chargingStation.getChargers() != null) {
            for (int i = 0; i < chargingStation.getChargers().size(); i++) {
                ChargingStationsChargers chargers = chargingStation.getChargers().get(i);
                String chargerIDCheck = chargers.getId();
                if (chargerIDCheck.equals(chargerId)) {
                    chargerName = chargers.getDisplayName();
                    break;
                }
            }
        }

        bundle.putSerializable(ARG_CHARGER_Name, chargerName);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void connectorRefreshUpdate(long duration) {
        lastCallPending = FALSE;
        Log.e("connector status is available");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (baseActivity != null) {
            baseActivity.hideLoader();
            baseActivity.onUnAuthorized();
        }
    }

    @Override
    public void showChargeMaxDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = getLayoutInflater().inflate(R.layout.layout_alert_dialog_charge_to_max, null);
        builder.setView(view);
        AlertDialog chargingDialog = builder.create();
        view.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            chargingDialog.dismiss();
            resetChargingType();
        });
        chargingDialog.setCanceledOnTouchOutside(true);
        chargingDialog.show();
        chargingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView textView = chargingDialog.findViewById(R.id.layout_alert_dialog_charge_to_max_start);
        textView.setOnClickListener(v -> chargeToMax(chargingDialog));
    }

    @Override
    public void showChargeDurationDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_alert_dialog_charge_duration, null);
        builder.setView(view);
        AlertDialog chargingDialog = builder.create();
        view.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            chargingDialog.dismiss();
            resetChargingType();
        });
        chargingDialog.setCanceledOnTouchOutside(true);
        chargingDialog.show();
        chargingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        NumberPicker npHour;
        NumberPicker npMin;
        TextView tvStart;

        NumberPicker npHourLabel = chargingDialog.findViewById(R.id.layout_alert_dialog_charge_until_np_hr);
        npHourLabel.setDisplayedValues(new String[]{"Hr."});

        NumberPicker npMinLabel = chargingDialog.findViewById(R.id.layout_alert_dialog_charge_until_np_min);
        npMinLabel.setDisplayedValues(new String[]{"Min."});

        npHour = chargingDialog.findViewById(R.id.layout_alert_dialog_charge_duration_np_hour);
        npHour.setMinValue(0);
        npHour.setMaxValue(11);
        npHour.setFormatter(new NumberPickerFormatter());

        npMin = chargingDialog.findViewById(R.id.layout_alert_dialog_charge_duration_np_minutes);
        npMin.setDisplayedValues(MINUTES);
        npMin.setMinValue(0);
        npMin.setMaxValue(MINUTES.length - 1);

        tvStart = chargingDialog.findViewById(R.id.layout_alert_dialog_charge_duration_start);

        if (npHour == null || npMin == null || tvStart == null) return;
        // The minute is decoded from MINUTES at click time, so the value sent is what the picker
        // shows, not its index.
        tvStart.setOnClickListener(v -> startChargingDuration(chargingDialog, npHour.getValue(),
                Integer.valueOf(MINUTES[npMin.getValue()])));

        // A zero duration is not allowed, so the minutes jump to 05 when the hour is 0
        if (npHour.getValue() == 0) npMin.setValue(1);
        else npMin.setValue(0);

        // Any hour change resets the minutes: to 05 when the hour becomes 0 and to 00 otherwise,
        // so a minute picked before changing the hour is lost.
        npHour.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal == 0) {
                npMin.setValue(1);
            } else {
                npMin.setValue(0);
            }
        });
    }

    @Override
    public void showChargeUntilDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 30);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int am_pm = calendar.get(Calendar.AM_PM);
        chargingDialogsUtil.createChargeUntilDialog(hour, min, am_pm);
    }

    @Override
    public void resetChargingType() {
        selectedChargingType = null;
    }

    @Override
    public void showChargeUpToDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_alert_dialog_charge_upto, null);
        builder.setView(view);
        AlertDialog chargingDialog = builder.create();
        view.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            chargingDialog.dismiss();
            resetChargingType();
        });
        chargingDialog.setCanceledOnTouchOutside(true);
        chargingDialog.show();
        chargingDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(0)
        );
        EditText et = chargingDialog.findViewById(R.id.layout_alert_dialog_charge_upto_et_amount);
        // Forces the soft keyboard to stay visible while the amount field has focus.
        et.setOnFocusChangeListener((v, hasFocus)
                -> {
            if (hasFocus) {
                chargingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String text = charSequence.toString();
                boolean flag = false;
                Log.e(text);
                if (text.length() == 1 && text.startsWith("0")) {
                    flag = true;
                    text = "";
                } else if (text.length() > 2) {
                    flag = true;
                    text = text.substring(0, 2);
                }
                if (flag) {
                    et.setText(text);
                    et.setSelection(text.length()); //function to put cursor at end
                }
                Log.e(text);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        TextView textView;
        textView = chargingDialog.findViewById(R.id.layout_alert_dialog_charge_upto_tv_start);
        // Empty input makes startChargingUpTo return early, leaving the dialog open.
        textView.setOnClickListener(v -> startChargingUpTo(chargingDialog, et, et.getText().toString().trim()));
    }

    @Override
    public void startChargingUpTo(AlertDialog chargingDialog, EditText et, String amount) {
        if (et == null || amount == null || amount.trim().isEmpty()) return;
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);

        chargingDialog.dismiss();
        chargeDollars = amount;
        chargeTypeLabel = String.format("Charging Up to $%s", chargeDollars);
        selectedChargingType = ChargingType.CHARGE_UP_TO;
        onChargeTypeSelected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_charging_type, container, false);
    }

    @Override
    public void onDestroyView() {
        cancelConnectorRefresh();
        super.onDestroyView();
    }

    @Override
    public void chargingStartSuccess() {
        PreferenceUtils.saveBoolean("session", true);
        ((EvolutionApplication) getActivity().getApplication()).DELIVER_REFRESH_SECS = 0L;
        ChargeStatus chargeStatus = new ChargeStatus();
        chargeStatus.setStationName(chargingStation.getStationName());
        chargeStatus.setStationId(chargingStation.getStationId());
        chargeStatus.setConnectorId(connectorId);
        chargeStatus.setChargerId(chargerId);
        chargeStatus.setStatus(ChargeStatus.StatusEnum.Progress);
        chargeStatus.setProgressPercent("0");
        if (appliedDiscount != null && appliedDiscount.getAmount() != null && !appliedDiscount.getAmount().isEmpty()) {
            chargeStatus.setDiscountCharges(Float.valueOf(appliedDiscount.getAmount()));
        }
        // The same label is written through both AppUtils and PreferenceUtils under one key.
        AppUtils.saveString("charging_session_type", chargeTypeLabel, context);
        PreferenceUtils.saveString("charging_session_type", chargeTypeLabel);
        PreferenceUtils.saveString("cstypesummaryvar", chargeTypeSummaryLabel);

        baseActivity.addFragment(ChargingSessionFragment.getInstance(chargeStatus, true));
    }

    public void refreshConnectorStatus() {

        if (connectorRefreshTimer == null) {
            connectorRefreshTimer = new Timer("CONNECTOR_REFRESH_TIMER");
        } else {
            cancelConnectorRefresh();
            connectorRefreshTimer = new Timer("CONNECTOR_REFRESH_TIMER");
        }
        // First tick runs immediately, then every 5 s on the Timer's own thread. Each tick's work
        // is posted to the main looper, so the polling state is only touched on the main thread.
        final Timer timer = connectorRefreshTimer;
        connectorRefreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A tick posted before its timer was cancelled or replaced does nothing.
                    if (connectorRefreshTimer != timer) return;
                    // Reopens the preparing dialog on any tick where none is showing, so
                    // dismissing it by touching outside only hides it until the next tick, at most
                    // 5 s later.
                    if (commonAlertDialog == null || (commonAlertDialog != null && !commonAlertDialog.isShowing())) {
                        showConnectorPreparingDialog();
                    }
                    // The budget check comes before issuing, so once 120000 ms of requests have
                    // gone out, the next tick stops polling and swaps to the fault dialog.
                    if (connectorRefreshDuration >= REFRESHING_INTERVAL) {
                        cancelConnectorRefresh();
                        hideConnectorRefreshDialog();
                        showConnectorPreparingDialog(CONNECTOR_PREPARE_FAULT);
                        return;
                    }
                    // While a request is pending, ticks issue nothing and add no time, so slow
                    // responses stretch the run beyond two minutes of wall-clock time.
                    if (!lastCallPending) {
                        Log.e("refreshing connector status.....");
                        // With a null or empty charger or connector id, no request is sent and no
                        // time is added.
                        if (chargerId != null && connectorId != null) {
                            if (!chargerId.isEmpty() && !connectorId.isEmpty()) {
                                lastCallPending = true;
                                chargingPresenter.getConnectorStatus(chargerId, connectorId);
                                connectorRefreshDuration += CALL_INTERVAL;
                            }
                        }
                    }
                });
            }
        }, 0, CALL_INTERVAL);
    }

    public void cancelConnectorRefresh() {
        // Does nothing when no timer exists. Otherwise it stops the timer, drops its queued tasks
        // and resets the polling counters, so the next run starts from zero.
        if (connectorRefreshTimer != null) {
            connectorRefreshTimer.cancel();
            connectorRefreshTimer.purge();
            connectorRefreshTimer = null;
            connectorRefreshDuration = 0;
            lastCallPending = FALSE;
        }
    }

    public void hideConnectorRefreshDialog() {
        // Dismisses whatever commonAlertDialog currently holds, which may be the bottom-bar or
        // discount dialog, not only the preparing one. The reference is cleared only when it was
        // showing.
        if (commonAlertDialog != null && commonAlertDialog.isShowing()) {
            commonAlertDialog.dismiss();
            commonAlertDialog = null;
        }
    }

    @Override
    public void onChargeTypeSelected() {
        if (discounts != null) {
            if (discounts.size() > 2 && (appliedDiscount == null)) {
                isAutomaticDiscountPrompt = TRUE;
                showBottomBarDailogView();
                if (commonAlertDialog != null && !commonAlertDialog.isShowing()) {
                    commonAlertDialog.show();
                    return;
                }
            } else if (discounts.size() == 2 && (appliedDiscount == null)) {
                appliedDiscount = discounts.get(0);
            }
        }
        prepareConnectorForCharging();
    }

    @Override
    public void prepareConnectorForCharging() {

        if (appliedDiscount != null && !appliedDiscount.getDiscountId().equals("0")) {
            PreferenceUtils.saveString("appliedDiscountCode", new Gson().toJson(appliedDiscount));
        } else {
            PreferenceUtils.saveString("appliedDiscountCode", null);
        }
        if (this.isConnectorPreparing) {
            startChargeSession();
        } else {
            if (appliedDiscount != null && appliedDiscount.getType().equalsIgnoreCase("Amount"))
                createDiscountApplyDialog("Type Of discount");
            else {
                refreshConnectorStatus();
            }
        }
    }

    //startCharging call will be initiated from here
    @Override
    public void onConnectorPrepareStarted() {
        // Polling is stopped and its dialog hidden before starting, so no later tick reopens the
        // preparing dialog over the starting session. Setting the flag first lets a later
        // prepareConnectorForCharging skip polling.
        this.isConnectorPreparing = TRUE;
        lastCallPending = FALSE;
        cancelConnectorRefresh();
        hideConnectorRefreshDialog();
        startChargeSession();
    }

    private void startChargeSession() {
        // Rebuilds the label for the chosen type and calls the matching presenter start method.
        // For example, a 1 h 30 min duration gives "<duration label> 01 Hr 30 Min", and an until
        // time of 9:05 with time of day 1 gives "<until label> 09:05 PM". Then it restarts the
        // application's status updates: if the service is bound its status is cleared and updates
        // restart, otherwise the service is bound.
        switch (selectedChargingType) {
            case CHARGE_MAX:
                chargeTypeLabel = "Charge to Max";
                chargingPresenter.startChargeToMax();
                break;

            case CHARGE_DURATION:
                chargeTypeLabel = String.format(Locale.getDefault(), "%s %02d Hr %02d Min",
                        getString(R.string.charge_duration_label),
                        chargeHours,
                        chargeMinutes);
                chargeTypeSummaryLabel = String.format(Locale.getDefault(), "%s \n %02d Hr %02d Min",
                        getString(R.string.charge_duration_label),
                        chargeHours,
                        chargeMinutes);

                chargingPresenter.startChargeDuration(chargeHours, chargeMinutes);
                break;

            case CHARGE_UNTIL:
                chargeTypeLabel = String.format(Locale.getDefault(), "%s %02d:%02d %s",
                        getString(R.string.charge_until_label),
                        chargeHours,
                        chargeMinutes,
                        chargeTimeOfDay == 0 ? "AM" : "PM");
                chargingPresenter.startChargeUntil(chargeHours, chargeMinutes, chargeTimeOfDay);
                break;

            case CHARGE_UP_TO:
                chargeTypeLabel = String.format("Charging Up to $%s", chargeDollars);
                chargingPresenter.startChargeUpTo(chargeDollars);
                break;
        }
        EvolutionApplication application = (EvolutionApplication) getActivity().getApplication();
        if (application.mServiceBound) {
            application.mBoundService.chargeStatus = null;
            application.starUpdates();
        } else {
            application.bindRefreshService();
        }
    }

    @Override
    public void onConnectorPrepareFailed() {
        this.isConnectorPreparing = FALSE;
        lastCallPending = FALSE;
        cancelConnectorRefresh();
        hideConnectorRefreshDialog();
        showConnectorPreparingDialog(CONNECTOR_PREPARE_FAULT);
    }

    @Override
    public void initViews() {
        Bundle extras = getArguments();
        chargingDialogsUtil= new ChargingDialogsUtil(context, this);

        if (extras != null) {
            connectorId = extras.getString(ARG_CONNECTOR_ID);
            chargerId = extras.getString(ARG_CHARGER_ID);
            chargerName = extras.getString(ARG_CHARGER_Name);
            chargingPresenter = new ChargingPresenter(context, this, chargerId, connectorId);
        }
        if (extras != null) {
            chargingStation = (ChargingStations) extras.getSerializable(ARG_STATION);

            Gson gson = new Gson();
            String user = PreferenceUtils.getString("user");
            User currentUser = gson.fromJson(user, User.class);
            // A missing user, preferences or preference leaves defaultChargeType as "", which
            // every mapping below treats as charge to max.
            if (currentUser != null && currentUser.getPreferences() != null && currentUser.getPreferences().getChargingTypePreference() != null) {
                defaultChargeType = currentUser.getPreferences().getChargingTypePreference().toString();
            }

            TextView chargerTypeText = view.findViewById(R.id.chargingTypeView);
            chargerTypeText.setText(getChargeTypeName(defaultChargeType));
            ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.select_charging_type));
            view.findViewById(R.id.bottomBar).setOnClickListener(this);
            view.findViewById(R.id.startChargeView).setOnClickListener(this);
            view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
            view.findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> baseActivity.onBackPressed());
            TextView tvStationName = view.findViewById(R.id.fragment_select_charging_type_tv_charging_station_name);
            TextView tvStationNameConnector = view.findViewById(R.id.fragment_select_charging_type_tv_charging_station_connector_name);

            // The charger name from getInstance may be "", which still shows "Charger  " with two
            // spaces.
            if (chargingStation != null) {
                String cName = chargerName;
                if (cName != null) {
                    cName = "Charger  " + cName;
                    tvStationName.setText(cName);
                }
            }
            if (connectorId != null) {
                tvStationNameConnector.setText("Port " + connectorId);
            }
            callGetVehicles(TRUE);
        }
    }

    @Override
    public void onBackPressed() {
        baseActivity.goBack();
    }

    @Override
    public void startChargingUntil(
            AlertDialog chargingDialog,
            int hour,
            int minute,
            int timeOfDay
    ) {
        chargingDialog.dismiss();
        this.chargeHours = hour;
        this.chargeMinutes = minute;
        this.chargeTimeOfDay = timeOfDay;

        selectedChargingType = ChargingType.CHARGE_UNTIL;
        chargeTypeLabel = String.format(Locale.getDefault(), "%s %02d:%02d %s",
                getString(R.string.charge_until_label),
                hour,
                minute,
                timeOfDay == 0 ? "AM" : "PM");

        onChargeTypeSelected();
    }

    private void showConnectorPreparingDialog(int dialogType) {

        if (commonAlertDialog != null && commonAlertDialog.isShowing()) {
            commonAlertDialog.dismiss();
        }
        commonAlertDialog = null;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_alert_dialog_prepare_connector, null);
        TextView tvChargerId = (TextView) view.findViewById(R.id.tvChargerId);
        tvChargerId.setText(chargerName);
        TextView tvConnectorId = (TextView) view.findViewById(R.id.tvConnectorId);
        tvConnectorId.setText(connectorId);

        int stringId = (dialogType == CONNECTOR_PREPARE) ? R.string.connector_preparing
                : R.string.diag_prepare_after_2_min_error;
        String dialogMessage = getResources().getString(stringId);
        TextView tvMsg = (TextView) view.findViewById(R.id.messageTv);
        tvMsg.setText(dialogMessage);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_action);
        // qrTv and txtView both refer to the same view.
        TextView qrTv = (TextView) view.findViewById(R.id.qrStrTv);
        TextView txtView = (TextView) view.findViewById(R.id.qrStrTv);
        int boldColor = ContextCompat.getColor(context, R.color.colorOrange);
        // Renders the "QR code" part of the message in bold orange.
        AppUtils.setForegroundBoldColor(txtView, getString(R.string.diag_prepare_qr_str), "QR code", boldColor);
        cancelBtn.setOnClickListener(v -> {
            isConnectorPreparing = FALSE;
            cancelConnectorRefresh();
            hideConnectorRefreshDialog();
        });
        qrTv.setOnClickListener(view1 -> {
            TextView qrTv1 = (TextView) view1;
            String text = qrTv1.getText().toString();
            // Acts only when the text is non-empty and contains "QR".
            if (!text.isEmpty() && text.contains("QR")) {
                cancelBtn.performClick();
                QRScanningFragment fragment = (QRScanningFragment) QRScanningFragment.getInstance(chargingStation, null, null, null, false);
                baseActivity.addFragment(fragment);
            }
        });
        builder.setView(view);
        commonAlertDialog = builder.create();
        commonAlertDialog.setCancelable(true);
        commonAlertDialog.setCanceledOnTouchOutside(true);
        commonAlertDialog.show();
        commonAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            isConnectorPreparing = FALSE;
            cancelConnectorRefresh();
            hideConnectorRefreshDialog();
        });
        // The GIF view is looked up through the dialog after show(), once its content view is
        // attached.
        GifView gifView = (GifView) commonAlertDialog.findViewById(R.id.loader_connect);
        if (dialogType == CONNECTOR_PREPARE) {
            cancelBtn.setText("Cancel");
            gifView.setGifResource(R.drawable.plug_in_ev_animation);
        } else {
            cancelBtn.setText("Okay");
            gifView.setGifResource(R.drawable.plug_in_ev_connection_error);
        }

        gifView.play();
    }

    @Override
    public void showConnectorPreparingDialog() {
        showConnectorPreparingDialog(CONNECTOR_PREPARE);
    }

    // Method to add empty discount
    void addEmptyDiscount(List<Discount> discountList) {
        if (discountList == null) {
            discountList = new ArrayList<>();
        }
        discounts = new ArrayList<>(discountList);
        Discount discount = new Discount();
        discount.setName("No Discount");
        discount.setDiscountId("0");
        discount.setType("");
        discount.setAmount("");
        discounts.add(discount);
    }

    @Override
    public void loadDiscounts(List<Discount> discounts) {
        this.discounts = discounts == null ? new ArrayList<>() : new ArrayList<>(discounts);
        if (discounts == null || discounts.size() == 0) {
            if (chargingStation != null && chargingStation.getChargers() != null) {
                List<ChargingStationsChargers> chargerDiscounts = chargingStation.getChargers();
                if (chargerDiscounts.size() > 0) {
                    for (int i = 0; i < chargerDiscounts.size(); i++) {
                        ChargingStationsChargers charger = chargerDiscounts.get(i);
                        if (chargerId != null && (chargerId.equals(charger.getId()))) {
                            this.discounts = charger.getDiscounts();
                            break;
                        }
                    }
                }
            }
        }
        if (this.discounts != null && this.discounts.size() > 0) {
            Discount discount = AdapterChargingPoints.getFirstOrFreeDiscount(this.discounts);
            checkFreeCharging(discount);
        }
        addEmptyDiscount(this.discounts);

        // addEmptyDiscount always leaves at least the placeholder, so this branch always runs
        // after it.
        if (this.discounts != null && this.discounts.size() > 0) {
            Discount discountNote = AdapterChargerList.getFirstOrFreeDiscount(this.discounts);
            setDiscountNote(discountNote);
        }
    }

    @Override
    public void showSnackBar(boolean IsError, String Message) {
        AppUtils.showSnackBar(getView(), IsError, Message);
    }

    @Override
    public void showLoader() {
        alertDialogLoader = null;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_alert_dialog_connect_evolution, null);
        builder.setView(view);
        alertDialogLoader = builder.create();
        alertDialogLoader.setCanceledOnTouchOutside(false);
        alertDialogLoader.show();
        alertDialogLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        GifView gifView = alertDialogLoader.findViewById(R.id.loader_connect);
        gifView.setGifResource(R.drawable.connecting_transparent_anim);
        gifView.play();
    }

    @Override
    public void hideLoader() {
        if (alertDialogLoader != null) alertDialogLoader.dismiss();
        alertDialogLoader = null;
    }

    @Override
    public void chargeToMax(AlertDialog chargingDialog) {
        if (chargingDialog != null) chargingDialog.dismiss();
        selectedChargingType = ChargingType.CHARGE_MAX;
        chargeTypeLabel = "Charge to Max";

        onChargeTypeSelected();
    }

    void onStartChargeClicked() {
        // Runs the flow for the default type: "Charge Until" maps to 2 and opens the until dialog,
        // while an unknown or empty type maps to 0 and starts charge to max at once.
        int position = getPositionForType(defaultChargeType);
        switch (position) {
            case 0:
                chargeToMax(null);
                break;
            case 1:
                showChargeDurationDialog();
                break;
            case 2:
                showChargeUntilDialog();
                break;
            case 3:
                showChargeUpToDialog();
        }
    }

    private String getChargeTypeName(String type) {
        // Accepts both stored preference forms and display names. contains is case-sensitive, so
        // "Up To" matches while "UP TO" does not; only an exact, case-insensitive "UpTo" also
        // matches, otherwise it falls back to index 0 like any unknown text.
        if (type == null || type.isEmpty()) return CHARGING_TYPES[0];
        if (type.contains("Max") || type.equalsIgnoreCase("Max")) return CHARGING_TYPES[0];
        if (type.contains("Duration") || type.equalsIgnoreCase("Duration"))
            return CHARGING_TYPES[1];
        if (type.contains("Until") || type.equalsIgnoreCase("Until")) return CHARGING_TYPES[2];
        if (type.contains("Up To") || type.equalsIgnoreCase("UpTo")) return CHARGING_TYPES[3];
        return CHARGING_TYPES[0];
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_select_charging_type_ll_charge_to_max:
            case R.id.fragment_select_charging_type_btn_charge_to_max:

                showChargeMaxDialog();
                break;

            case R.id.fragment_select_charging_type_ll_charge_duration:
            case R.id.fragment_select_charging_type_btn_charge_duration:

                showChargeDurationDialog();
                break;

            case R.id.fragment_select_charging_type_ll_charge_until:
            case R.id.fragment_select_charging_type_btn_charge_until:

                showChargeUntilDialog();
                break;

            case R.id.fragment_select_charging_type_ll_charge_up_to:
            case R.id.fragment_select_charging_type_btn_charge_up_to:

                showChargeUpToDialog();
                break;
            case R.id.startChargeView:

                onStartChargeClicked();

                break;
            case R.id.bottomBar:

                // The bottom bar's listener is removed while its dialog is open so repeated taps
                // cannot stack dialogs; Okay, close and the back key put it back.
                this.view.findViewById(R.id.bottomBar).setOnClickListener(null);

                isAutomaticDiscountPrompt = FALSE;
                showBottomBarDailogView();
                if (commonAlertDialog != null && !commonAlertDialog.isShowing()) {
                    commonAlertDialog.show();
                }
                break;
        }
    }

    @Override
    public void startChargingDuration(AlertDialog chargingDialog, int hr, int min) {
        if (chargingDialog != null) chargingDialog.dismiss();

        this.chargeHours = hr;
        this.chargeMinutes = min;

        chargeTypeLabel = String.format(Locale.getDefault(), "%s \n %02d Hr %02d Min",
                getString(R.string.charge_duration_label),
                hr,
                min);

        selectedChargingType = ChargingType.CHARGE_DURATION;

        onChargeTypeSelected();
    }

    private void showBottomBarDailogView() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.customDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_dialog_card_card, null);
        builder.setView(view);
        commonAlertDialog = builder.create();
        commonAlertDialog.setCanceledOnTouchOutside(false);
        commonAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // spCar holds the card spinner view and spVehicle the car spinner view.
        Spinner spCar = view.findViewById(R.id.spn_card_charging);
        Spinner spVehicle = view.findViewById(R.id.spn_car_charging);

        //Discount Layout
        Spinner spDiscountOptions = view.findViewById(R.id.sp_discount_options);
        Spinner spChargingType = view.findViewById(R.id.chargingTypeSpinner);
        EditText etCode = view.findViewById(R.id.et_discount_code);
        Button btnDiscountCodeApply = view.findViewById(R.id.btn_discount_validate);
        ImageView btnDiscountCodeRemove = view.findViewById(R.id.btn_discount_remove);
        ImageView ivValidCode = view.findViewById(R.id.btn_code_valid);
        TextView btnOkay = view.findViewById(R.id.btn_car_card_dialog);

//Discount Layout Views..........
        view.findViewById(R.id.btn_discount_add).setOnClickListener(view1 -> {
            view.findViewById(R.id.ll_discount_code_enter).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_discount_validate).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_discount_add).setVisibility(View.INVISIBLE);
            etCode.setEnabled(TRUE);
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // While a code is typed but not applied, Okay is disabled, so an unchecked code
                // cannot be confirmed; clearing the field enables it again.
                if (s.toString().length() > 0) {
                    btnDiscountCodeApply.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                    btnDiscountCodeApply.setEnabled(TRUE);
                    enableStartButton(btnOkay, FALSE);
                } else {
                    btnDiscountCodeApply.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
                    btnDiscountCodeApply.setEnabled(FALSE);
                    enableStartButton(btnOkay, TRUE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnDiscountCodeApply.setOnClickListener(view13 -> {
            // Looks the code up for this user and charger. A returned discount with a name becomes
            // the applied one, locks the field and is selected in the spinner by matching name, or
            // inserted as a copy at index 0 if not listed. On error the field is cleared and the
            // server message, or a default, is shown. Focus returns to the field either way.
            String code = etCode.getText().toString().trim();
            if (code != null && !code.isEmpty()) {
                baseActivity.showLoader();
                UserApi api = new UserApi();
                api.getDiscountsByCouponCode(PreferenceUtils.getString("app_token"), code, PreferenceUtils.getString("user_id"), chargerId,
                        couponDiscount -> {
                            baseActivity.hideLoader();

                            if (couponDiscount != null) {
                                enableStartButton(btnOkay, TRUE);

                                if (couponDiscount.getName() != null && !couponDiscount.getName().isEmpty()) {
                                    appliedDiscount = couponDiscount;

                                    setDiscountNote(appliedDiscount);
                                    ivValidCode.setVisibility(View.VISIBLE);
                                    etCode.setEnabled(FALSE);
                                    btnDiscountCodeApply.setVisibility(View.GONE);
                                    if (discounts != null && discounts.size() > 0) {
                                        boolean check = FALSE;
                                        // The loop does not stop at the first match, so when names
                                        // repeat the last matching entry ends up selected.
                                        for (int i = 0; i < discounts.size(); i++) {
                                            if (discounts.get(i).getName() != null) {
                                                if (discounts.get(i).getName().equals(couponDiscount.getName())) {
                                                    check = TRUE;
                                                    spDiscountOptions.setSelection(i);
                                                }
                                            }
                                        }
                                        if (!check) {
                                            Discount discountAdd = new Discount();
                                            discountAdd.setName(couponDiscount.getName());
                                            discountAdd.setAmount(couponDiscount.getAmount());
                                            discountAdd.setRateDiscount(couponDiscount.getRateDiscount());
                                            discountAdd.setPercentDiscount(couponDiscount.getPercentDiscount());
                                            discountAdd.setDiscountId(couponDiscount.getDiscountId());
                                            discountAdd.setType(couponDiscount.getType());
                                            discountAdd.setStartDate(couponDiscount.getStartDate());
                                            discountAdd.setEndDate(couponDiscount.getEndDate());
                                            // Inserting at index 0 keeps the placeholder last,
                                            // which onChargeTypeSelected relies on.
                                            discounts.add(0, discountAdd);
                                            DiscountsAdapter dadpater = new DiscountsAdapter(getActivity(), discounts);
                                            spDiscountOptions.setAdapter(dadpater);
                                            spDiscountOptions.setSelection(0);
                                        }
                                    }
                                }
                            }

                        }, error -> {
                            etCode.setText("");
                            baseActivity.hideLoader();
                            String msg = "Discount code invalid. Please try again.";
                            if (error.getMessage() != null && !error.getMessage().isEmpty()) {
                                msg = error.getMessage();
                            }
                            AppUtils.showDiscountErrorDialog(getActivity(), msg);
                        });
            }

            etCode.requestFocus();
            etCode.setFocusableInTouchMode(TRUE);
        });
        btnDiscountCodeRemove.setOnClickListener(view12 -> {
            // Clears the applied discount and resets the entry UI, but leaves the discount
            // spinner's selection where it was.
            appliedDiscount = null;
            etCode.setText("");
            ivValidCode.setVisibility(View.INVISIBLE);
            etCode.setEnabled(TRUE);
            view.findViewById(R.id.btn_discount_add).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_discount_code_enter).setVisibility(View.GONE);
            enableStartButton(btnOkay, TRUE);
        });

        ChargeTypeAdapter chargeTypeAdapter = new ChargeTypeAdapter(getActivity(), CHARGING_TYPES);
        spChargingType.setAdapter(chargeTypeAdapter);
        spChargingType.setSelection(getPositionForType(defaultChargeType));

        spChargingType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner stores the display name, which getPositionForType and
                // getChargeTypeName both accept.
                defaultChargeType = CHARGING_TYPES[position];
                if (defaultChargeType != null) {
                    TextView chargerTypeText = getView().findViewById(R.id.chargingTypeView);
                    chargerTypeText.setText(defaultChargeType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The spinner is filled only when there is more than the placeholder. It preselects an
        // entry with a percent discount of 100 or more; the loop continues, so the last such entry
        // wins.
        if (discounts.size() > 1) {
            DiscountsAdapter adapter = new DiscountsAdapter(getActivity(), discounts);
            spDiscountOptions.setAdapter(adapter);
            for (int i = 0; i < discounts.size(); i++) {
                //preselecting a full (100% or more) discount
                if (discounts.get(i).getPercentDiscount() != null && discounts.get(i).getPercentDiscount().intValue() >= 100) {
                    spDiscountOptions.setSelection(i, FALSE);
                }
            }
        }

        // Without cards, discount choice, code entry and the add button are all turned off.
        if ((creditCardCardsList == null || creditCardCardsList.size() == 0)) {
            spDiscountOptions.setEnabled(FALSE);
            btnDiscountCodeApply.setVisibility(View.GONE);
            view.findViewById(R.id.rl_discount_entry).setVisibility(View.GONE);
            view.findViewById(R.id.btn_discount_add).setVisibility(View.GONE);
        }
        spDiscountOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selections only apply while cards exist. Picking the placeholder also sets
                // appliedDiscount; prepareConnectorForCharging then saves null because its id is
                // "0".
                if (creditCardCardsList != null && creditCardCardsList.size() > 0) {
                    Discount spDiscountSelectedDiscount = (Discount) adapterView.getItemAtPosition(i);
                    appliedDiscount = spDiscountSelectedDiscount;
                    if (appliedDiscount != null) {
                        setDiscountNote(appliedDiscount);
                        checkFreeCharging(appliedDiscount);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // If the applied discount is in the list, the spinner is restored to it.
        if (appliedDiscount != null) {
            int pos = discounts.indexOf(appliedDiscount);
            if (pos >= 0) {
                spDiscountOptions.setSelection(pos);
            }
        }
        //Discount Layout Codes Ends....................
        List<Vehicle> listCars = vehicleList;
        // Both spinners get the same vehicle and card lists; the adapters differ only in their
        // last flag.
        CustomCarCardAdapter adapterCard = new CustomCarCardAdapter(getActivity().getApplicationContext(),
                listCars, creditCardCardsList, FALSE);
        spCar.setAdapter(adapterCard);
        adapterCard.notifyDataSetChanged();
        CustomCarCardAdapter adapterCar = new CustomCarCardAdapter(getActivity().getApplicationContext(),
                listCars, creditCardCardsList, TRUE);
        spVehicle.setAdapter(adapterCar);
        adapterCar.notifyDataSetChanged();

        //if vehicle api fails
        if (listCars != null) {
            for (int i = 0; i < listCars.size(); i++) {
                if (listCars.get(i).getPrimary()) {
                    spVehicle.setSelection(i);
                    break;
                }
            }
        }
        if (creditCardCardsList != null) {
            for (int i = 0; i < creditCardCardsList.size(); i++) {
                if (creditCardCardsList.get(i).getPrimary()) {
                    spCar.setSelection(i);
                    break;
                }
            }
        }

        spCar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is used directly as an index into creditCardCardsList, so the
                // spinner entries must follow that list's order.
                CreditCardCards modelCar = creditCardCardsList.get(i);
                selectedCreditCard = modelCar;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spVehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Likewise indexes vehicleList by spinner position.
                Vehicle modelCar = vehicleList.get(i);
                userGarage = modelCar;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });


        btnOkay.setOnClickListener(view14 -> {
            // Restores the bottom bar and applies the chosen car and card. If a type was already
            // chosen, a missing discount is filled in, and only an automatic prompt continues to
            // prepareConnectorForCharging; a manual opening just closes. With no type chosen, the
            // default type's flow starts and the discount note is refreshed.
            this.view.findViewById(R.id.bottomBar).setOnClickListener(SelectChargingTypeFragment.this);

            updateCarVehicleDetail(userGarage, selectedCreditCard);
            if (selectedChargingType != null) {
                if (appliedDiscount == null && discounts != null && discounts.size() > 0)
                    appliedDiscount = AdapterChargerList.getFirstOrFreeDiscount(discounts);

                commonAlertDialog.dismiss();

                if (isAutomaticDiscountPrompt) {
                    prepareConnectorForCharging();
                }
                return;
            }

            if (appliedDiscount != null)
                checkFreeCharging(appliedDiscount);
            commonAlertDialog.dismiss();
            onStartChargeClicked();
            setDiscountNote(appliedDiscount);

        });

        view.findViewById(R.id.closeBtn).setOnClickListener(view13 -> {
            // Closing discards the chosen type, so a later Okay runs the default flow.
            commonAlertDialog.dismiss();
            selectedChargingType = null;
            this.view.findViewById(R.id.bottomBar).setOnClickListener(SelectChargingTypeFragment.this);

        });

        commonAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean isBack = false;
                // The back key closes the dialog and restores the bottom bar; returning true
                // consumes the key so the fragment's own back handling does not run.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    commonAlertDialog.dismiss();
                    SelectChargingTypeFragment.this.view.findViewById(R.id.bottomBar).setOnClickListener(SelectChargingTypeFragment.this);
                    isBack = TRUE;
                }
                return isBack;
            }
        });
    }

    private int getPositionForType(String selectedChargeType) {
        // Case-insensitive exact match against the display name or short form, for example "charge
        // until" gives 2; no substring matching, and anything else gives 0.
        if (selectedChargeType == null || selectedChargeType.isEmpty())
            return 0;
        if (selectedChargeType.equalsIgnoreCase("Charge To Max") || selectedChargeType.equalsIgnoreCase("Max")) {
            return 0;
        } else if (selectedChargeType.equalsIgnoreCase("Charge Duration") || selectedChargeType.equalsIgnoreCase("Duration")) {
            return 1;
        } else if (selectedChargeType.equalsIgnoreCase("Charge Until") || selectedChargeType.equalsIgnoreCase("Until")) {
            return 2;
        } else if (selectedChargeType.equalsIgnoreCase("Charge Up To") || selectedChargeType.equalsIgnoreCase("UpTo")) {
            return 3;
        }
        return 0;
    }

    public void updateCarVehicleDetail(Vehicle selectedCar, CreditCardCards selectedCreditCard) {
        // Shows the car as make, model and a two-digit year ("2021" gives "21") and the card's
        // last four digits ("4111111111111111" gives "1111"), but the card text only for a primary
        // card. It passes both to the presenter and recomputes free charging before deciding
        // whether to make the card primary on the server, so a free discount skips that call.
        // Online with a car, it also makes the car primary and reloads vehicles without changing
        // the text.
        TextView tvCardType = view.findViewById(R.id.tv_card_type);
        TextView tvCarType = view.findViewById(R.id.tv_car_type);

        if (selectedCar != null) {
            String carYear = selectedCar.getYear();
            if (carYear != null && carYear.length() >= 2) {
                carYear = carYear.substring(2);
                tvCarType.setText(selectedCar.getMake() + " " + selectedCar.getModel() + "\'" + carYear);
            }
        }
        if (selectedCreditCard != null) {
            String cardNumber = selectedCreditCard.getNumber();
            if (cardNumber.length() > 4) {
                cardNumber = cardNumber.substring(cardNumber.length() - 4);
            }
            if (selectedCreditCard.getPrimary()) {
                tvCardType.setText(selectedCreditCard.getType() + " " + cardNumber);
            }
        }
        chargingPresenter.updateCardAndVehicle(selectedCar, selectedCreditCard);
        if (appliedDiscount != null) {
            checkFreeCharging(appliedDiscount);
        } else if (discounts != null && discounts.size() > 0) {
            Discount discount = AdapterChargerList.getFirstOrFreeDiscount(discounts);
            checkFreeCharging(discount);
        }
        // A successful update reloads cards so the shown primary card matches the server.
        if (AppUtils.isInternetActive(getActivity(), getView()) && (selectedCreditCard != null) && selectedCreditCard.getCreditCardId() != null) {
            if (!isFreeCharge) {
                baseActivity.showLoader();
                UserApi userApi = new UserApi();
                userApi.updateCreditCardToPrimary(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"),
                        selectedCreditCard.getCreditCardId(), response -> {
                            baseActivity.hideLoader();
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    callGetCardsAPI(TRUE);
                                } else {
                                    showSnackBar(true, response.getMessage());
                                }
                            }
                        }, error -> {
                            baseActivity.hideLoader();
                            showSnackBar(true, error.getMessage());
                        });
            }
        }
        if (AppUtils.isInternetActive(getActivity(), getView()) && selectedCar != null) {
            UserApi userApi1 = new UserApi();
            userApi1.updatePrimary(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), selectedCar.getVehicleId(), response -> {
                baseActivity.hideLoader();
                if (response != null) {
                    if (response.getCode() == 0) {
                        callGetVehicles(FALSE);
                    } else {
                        showSnackBar(true, response.getMessage());

                    }
                }
            }, error -> {
                baseActivity.hideLoader();
                showSnackBar(true, error.getMessage());

            });
            // The loader is shown after the vehicle request is issued; the response handlers hide
            // it.
            baseActivity.showLoader();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }
    }

    //Loads the user's vehicles and shows the primary one
    private void callGetVehicles(boolean showResults) {
        // The bottom bar is blocked until the response arrives, and both success and failure go on
        // to load cards. The list is kept only if non-empty. The first primary vehicle triggers
        // saving the list to preferences and sets userGarage; the text is updated only when
        // showResults is true.
        baseActivity.showLoader();

        view.findViewById(R.id.bottomBar).setOnClickListener(null);
        UserApi carListApi = new UserApi();
        carListApi.getVehicles(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), listCars -> {
            vehicleList = null;
            view.findViewById(R.id.bottomBar).setOnClickListener(SelectChargingTypeFragment.this);
            baseActivity.hideLoader();
            callGetCardsAPI(TRUE);
            if (listCars != null) {
                if (listCars.size() > 0) {
                    vehicleList = listCars;

                    for (Vehicle modelCar : listCars) {

                        if (modelCar != null) {
                            if (modelCar.getPrimary() != null && (modelCar.getPrimary())) {
                                saveCarInPrefs(vehicleList);
                                userGarage = modelCar;
                                updateBottomVehicle(showResults);
                                break;
                            }
                        }
                    }
                }
            }
        }, error -> {
            callGetCardsAPI(TRUE);

            view.findViewById(R.id.bottomBar).setOnClickListener(SelectChargingTypeFragment.this);

            showSnackBar(true, error.getMessage());


        });

    }

    /**
     * Runs only when the internet check passes, blocking the bottom bar until the response
     * arrives. It stores the cards and, when changeTextView is true, shows the primary card's last
     * four digits. With no cards, free charging is recomputed from the discounts. The
     * changeTextView false branch rechecks the applied discount at once, without waiting for the
     * response.
     */
    private void callGetCardsAPI(boolean changeTextView) {
        TextView tvCardType = view.findViewById(R.id.tv_card_type);
        if (AppUtils.isInternetActive(getActivity(), getView())) {
            baseActivity.showLoader();
            view.findViewById(R.id.bottomBar).setOnClickListener(null);
            UserApi carListApi = new UserApi();
            carListApi.getCreditCards(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), response -> {
                baseActivity.hideLoader();
                view.findViewById(R.id.bottomBar).setOnClickListener(SelectChargingTypeFragment.this);
                if (response != null) {
                    creditCardCardsList = response.getCards();
                    if (creditCardCardsList != null && creditCardCardsList.size() > 0) {
                        String cardNumber = null;
                        for (CreditCardCards creditCardCards : creditCardCardsList) {
                            cardNumber = creditCardCards.getNumber();
                            if (cardNumber.length() > 4) {
                                cardNumber = cardNumber.substring(cardNumber.length() - 4);
                            }
                            if (creditCardCards.getPrimary() && changeTextView) {
                                tvCardType.setText(creditCardCards.getType() + " " + cardNumber);
                            }
                        }
                    } else {
                        if (discounts != null && discounts.size() > 0) {
                            Discount discount = AdapterChargerList.getFirstOrFreeDiscount(discounts);
                            checkFreeCharging(discount);
                        }
                    }

                }
            }, error -> {
                baseActivity.hideLoader();
                view.findViewById(R.id.bottomBar).setOnClickListener(SelectChargingTypeFragment.this);
                showSnackBar(true, error.getMessage());
            });
        }
        if (!changeTextView) {
            if (appliedDiscount != null) checkFreeCharging(appliedDiscount);
        }

    }

    private void updateBottomVehicle(boolean showResults) {
        // Returns without change when the view is gone or showResults is false; a year shorter
        // than two characters leaves the text unchanged.
        if (view == null) return;
        if (!showResults) return;
        TextView tvCarType = view.findViewById(R.id.tv_car_type);
        String carYear = null;
        carYear = userGarage.getYear();
        if (carYear != null && carYear.length() >= 2) {
            carYear = carYear.substring(2);
            tvCarType.setText(userGarage.getMake() + " " + userGarage.getModel() + "\'" + carYear);
        }

    }

    /**
     * Sorts the given list in place so primary vehicles come first. Comparing car2 before car1
     * puts true ahead of false, and Collections.sort is stable, so other order is kept. Because
     * vehicleList is passed in, spinner positions follow the sorted order. The stored user's
     * garage is then replaced with this list.
     */
    private void saveCarInPrefs(List<Vehicle> listCars) {
        hideLoader();
        Collections.sort(listCars, (car1, car2) -> Boolean.compare(TRUE.equals(car2.getPrimary()), TRUE.equals(car1.getPrimary())));
        Gson gson = new Gson();
        String user = PreferenceUtils.getString("user");
        User currentUser = gson.fromJson(user, User.class);
        currentUser.getGarage().clear();
        currentUser.setGarage(listCars);
        PreferenceUtils.saveString("user", gson.toJson(currentUser));
    }

    void createDiscountApplyDialog(String method) {
        // Shows a notice that the applied discount will be applied at the end of the purchase.
        // Okay starts polling before clearing the dialog; the first tick is posted to the main
        // thread and runs only after this click handler returns, when commonAlertDialog is already
        // null, so the preparing dialog appears.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.customDialog);
        LayoutInflater inflater = (LayoutInflater.from(getActivity()));
        View view = inflater.inflate(R.layout.alert_dialog_show_discount, null);
        builder.setView(view);

        commonAlertDialog = builder.create();
        TextView tvDiscountName = view.findViewById(R.id.tv_discount_applied);
        if (appliedDiscount != null) {
            if (appliedDiscount.getName() != null) {
                tvDiscountName.setText(appliedDiscount.getName() + " " + "will be applied at the end of this purchase.");
            }
        }
        commonAlertDialog.setCanceledOnTouchOutside(false);
        commonAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView btnOkay = view.findViewById(R.id.okButton);
        btnOkay.setOnClickListener(view1 -> {
            refreshConnectorStatus();

            if (commonAlertDialog.isShowing())
                commonAlertDialog.dismiss();
            commonAlertDialog = null;
        });
        if (commonAlertDialog != null && !commonAlertDialog.isShowing()) {
            commonAlertDialog.show();
        }
        this.view.findViewById(R.id.bottomBar).setOnClickListener(SelectChargingTypeFragment.this);

    }

    private void checkFreeCharging(Discount discount) {
        // Only a "percentDiscount" type can make charging free, judged from its percent value by
        // isPercentFreeDiscount; any other non-null type clears the flag. A null discount or null
        // type keeps the previous value. Either way the free-charging row and the card row are
        // switched to match.
        if (discount != null) {

            String[] spDiscountOption = {"rateDiscount", "percentDiscount", "amount"};
            if (discount != null && discount.getType() != null) {
                if (discount.getType() != null && discount.getType().equalsIgnoreCase(spDiscountOption[1])) {
                    String discountStr = "";
                    if (discount.getPercentDiscount() != null) {
                        discountStr = discount.getPercentDiscount().toString();
                    }
                    isFreeCharge = AdapterChargingPoints.isPercentFreeDiscount(discountStr);
                } else {
                    isFreeCharge = FALSE;
                }

            }
        }
        if (isFreeCharge) {
            view.findViewById(R.id.ll_free_charging).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_card_number).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ll_free_charging).setVisibility(View.GONE);
            view.findViewById(R.id.ll_card_number).setVisibility(View.VISIBLE);
        }
    }

    private void enableStartButton(TextView startBtn, boolean enable) {
        // Enabled means orange and clickable; disabled means dark grey and not clickable.
        if (enable) {
            startBtn.setBackgroundColor(getResources().getColor(R.color.colorOrange));
            startBtn.setEnabled(TRUE);
        } else {
            startBtn.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
            startBtn.setEnabled(FALSE);
        }
    }

    private void setDiscountNote(Discount discount) {
        // Moves the charging type label and the discount note into ll_discount_note as two equal
        // halves: zero width with weight 0.5 each lets the weights split the row. Padding is in
        // pixels. A missing or empty name changes nothing, while the placeholder's name makes the
        // note read "No Discount".
        if (discount != null && discount.getName() != null && !discount.getName().isEmpty()) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 0.5f;
            TextView chargerTypeText = getView().findViewById(R.id.chargingTypeView);
            chargerTypeText.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            chargerTypeText.setGravity(Gravity.LEFT);
            chargerTypeText.setLayoutParams(lp);

            LinearLayout.LayoutParams lpTv = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpTv.weight = 0.5f;
            TextView tvNoteDiscount = view.findViewById(R.id.tv_discount_note);
            tvNoteDiscount.setVisibility(View.VISIBLE);
            tvNoteDiscount.setGravity(Gravity.LEFT);
            tvNoteDiscount.setLayoutParams(lpTv);
            LinearLayout myLayout = view.findViewById(R.id.ll_discount_note);
            myLayout.removeAllViews();
            myLayout.setPadding(60, 10, 0, 0);
            myLayout.addView(chargerTypeText);
            myLayout.addView(tvNoteDiscount);

            String noteStr = "" + discount.getName();
            tvNoteDiscount.setText(noteStr);
        }
    }


    /**
     * Charging modes with fixed values 1 to 4 exposed by getValue; startChargeSession switches on
     * the constants themselves, not on these values.
     */
    public enum ChargingType {
        CHARGE_MAX(1),
        CHARGE_DURATION(2),
        CHARGE_UNTIL(3),
        CHARGE_UP_TO(4);

        public int getValue() {
            return value;
        }

        final int value;

        ChargingType(int value) {
            this.value = value;
        }
    }
}
