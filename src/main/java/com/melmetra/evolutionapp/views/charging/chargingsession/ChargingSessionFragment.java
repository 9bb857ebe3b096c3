/*
 * Shows a live charging session and keeps it current from each ChargeStatus it receives, filling
 * in energy delivered, cost, progress and completion time, then reacting to the session status.
 * updateChargingStatus is the entry point. It is called from initViews, onViewCreated and onResume
 * (with the bound service's latest status). It fetches station details once, works out which
 * discount applies, renders cost and times, and hands off to processChargingStatus.
 * processChargingStatus switches between the progress display and a set of dialogs for the
 * finished, ended, paused, offline, zombie and error states. The dialogs are kept in fields so
 * that repeated updates reuse, replace or skip them rather than stacking them. Periodic updates
 * are started and stopped on EvolutionApplication, and endSession clears the stored session flag
 * and session id.
 */
package com.melmetra.evolutionapp.views.charging.chargingsession;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.AppRefreshService;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.StringUtils;
import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.customviews.CustomTextView;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;
import com.melmetra.evolutionapp.views.stationdetail.stationinfo.StationInfoFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChargingSessionFragment extends BaseFragment implements ChargingSessionContract.View, View.OnClickListener {

    /**
     * Bundle key under which getInstance stores the Serializable ChargeStatus; initViews reads it
     * back, and getStationDetails overwrites it with the latest status.
     */
    private static final String ARG_CHARGING_STATUS = "status";
    private static final String ARG_IS_START = "is_start";
    /**
     * Default refresh period in milliseconds (30 s). Each Progress update also adds this amount to
     * the application's DELIVER_REFRESH_SECS counter.
     */
    public static final long DEFAULT_SESSION_REFRESH_PERIOD = 30000;
    /**
     * Refresh period in milliseconds (60 s) that showOfflineAnimation selects while the
     * connection-lost animation is shown.
     */
    public static final long OFFLINE_SESSION_REFRESH_PERIOD = 60000;

    //120 mins
    public static final int DELIVER_CHANGE_WAIT_TIME = (1000 * 60 * 120) ;

    private NavigationFragmentsInterface navigationFragmentInterface;
    /**
     * Latest status handed to updateChargingStatus, stored even when null. The cost, disconnect
     * and summary paths read this field rather than their own arguments.
     */
    private ChargeStatus chargeStatusResult;

    private TextView tvCharged;
    private TextView tvDelivered;
    private TextView tvSessionType;
    private TextView tvCharger;
    private TextView tvConnector;
    private ProgressBar pbCharging;
    private TextView tvChargingPercentage;
    private TextView tvEstimatedTime;
    private LinearLayout discountView;

    /**
     * Switched between the default and offline periods by showOfflineAnimation each time the
     * animation changes.
     */
    private long currentRefreshDuration = DEFAULT_SESSION_REFRESH_PERIOD;

    private ChargingSessionContract.Presenter presenter;
    private AlertDialog dialogDisconnect;
    private AlertDialog dialogWaitingDisconnect;

    /**
     * Time in milliseconds of the last initViews, onPause or onResume; onResume compares the
     * current time against it to decide whether the shown data is stale.
     */
    private long viewCreatedTime;
    /**
     * Created in initViews and used for the delayed steps of the stop flow; onDestroy removes
     * anything still pending.
     */
    private Handler handler;

    private AlertDialog sessionAlertDialog;
    private AlertDialog sessionPauseDialog;
    private AlertDialog sessionAbortedDialog;

    /**
     * Set when the user picks reconnect in the connection-lost dialog, so later Offline updates
     * show the offline animation instead of the dialog again. Cleared by a Progress update and by
     * initViews.
     */
    private boolean continueAfterOffline;
    /**
     * Set when the user aborts from the zombie dialog, so later Zombie updates no longer reopen
     * it. Cleared by a Progress update and by initViews.
     */
    private boolean isSessionAborted;
    private AlertDialog sessionEndedDialog;
    private AlertDialog sessionFinishedDialog;
    private TextView parkingFeeBeginsTv;

    /**
     * Builds the fragment with the initial status and the started flag packed into its arguments;
     * ChargeStatus must be Serializable for putSerializable.
     */
    public static ChargingSessionFragment getInstance(ChargeStatus chargeStatus, boolean isStarted) {
        ChargingSessionFragment barCodeFragment = new ChargingSessionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CHARGING_STATUS, chargeStatus);
        args.putBoolean(ARG_IS_START, isStarted);
        barCodeFragment.setArguments(args);
        return barCodeFragment;
    }

    @Override
    public void hideDisconnectDialog() {
        // dialogDisconnect is only created by showDisconnectDialog, so it is null until that has
        // run.
        if (dialogDisconnect != null) {
            dialogDisconnect.dismiss();
        }
    }

    @Override
    public void showSessionAbortedDialog(final ChargeStatus chargeStatus) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.view_charging_session_interrupt_error, null);

        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        sessionAbortedDialog = alertDialog;
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogView.findViewById(R.id.actionButton).setOnClickListener(v -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            showChargingSummary(chargeStatus);
        });

    }

    /**
     * Returns true only for a dialog that exists and is currently showing; both null and dismissed
     * dialogs give false.
     */
    boolean isDialogAlreadyShowing(AlertDialog dialog) {
        if (dialog == null)
            return false;
        else if (dialog.isShowing())
            return true;
        else
            return false;
    }

    /**
     * Shows one of the session alert layouts, first closing any earlier one so the field holds at
     * most one dialog. Every layout's action button dismisses the dialog by default. The
     * connection-lost layout replaces that listener: abort opens the stop-message disconnect
     * dialog, and reconnect sets continueAfterOffline and switches to the offline animation. On
     * the zombie layout, abort also sets isSessionAborted.
     */
    public void showSessionAlertDialog(final ChargeStatus chargeStatus, int resId) {

        dismissSessionAlertDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        final View dialogView = getLayoutInflater().inflate(resId, null);

        builder.setView(dialogView);
        sessionAlertDialog = builder.create();
        sessionAlertDialog.setCanceledOnTouchOutside(false);

        sessionAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Some alert layouts have no actionButton, so the default dismiss listener is attached
        // only when the view exists.
        if (dialogView.findViewById(R.id.actionButton) != null)
            dialogView.findViewById(R.id.actionButton).setOnClickListener(v -> dismissSessionAlertDialog());

        // For this layout the dismiss-only listener set above is overwritten, so the action button
        // becomes the reconnect choice.
        if (resId == R.layout.view_charging_session_connection_lost_error) {
            String charge_session_conn_lost_err = getResources().getString(R.string.charge_session_conn_lost_err);
            ((TextView) dialogView.findViewById(R.id.messageView)).setText(charge_session_conn_lost_err);

            TextView actionAbort = (TextView) dialogView.findViewById(R.id.actionAbort);
            actionAbort.setText(R.string.abort_btn_text);
            actionAbort.setOnClickListener(v -> {
                dismissSessionAlertDialog();
                showDisconnectDialog(true);//aborted
            });

            TextView actionButton = (TextView) dialogView.findViewById(R.id.actionButton);
            actionButton.setText(R.string.attempt_reconnect);
            actionButton.setOnClickListener(v -> {
                dismissSessionAlertDialog();
                // After this, Offline updates in processChargingStatus take the animation branch
                // instead of reopening this dialog.
                continueAfterOffline = true;
                showOfflineAnimation(true);
            });
        }

        if (resId == R.layout.view_charging_session_connection_lost_error_zombie) {
            String err2 = getResources().getString(R.string.charge_session_conn_lost_err_zombie);
            ((TextView) dialogView.findViewById(R.id.messageView)).setText(err2);

            TextView actionAbortBtn = (TextView) dialogView.findViewById(R.id.actionAbort);
            actionAbortBtn.setText(R.string.abort_btn_text);
            actionAbortBtn.setOnClickListener(v -> {
                dismissSessionAlertDialog();
                // Stops later Zombie updates from reopening this dialog while the user goes
                // through the disconnect steps.
                isSessionAborted = true;
                showDisconnectDialog(true);//aborted
            });
        }

        sessionAlertDialog.show();
    }

    /**
     * Dismisses the dialog and drops the reference, so isDialogAlreadyShowing(sessionAlertDialog)
     * is false afterwards and the next call builds a new dialog.
     */
    void dismissSessionAlertDialog() {
        if (sessionAlertDialog != null) {
            if (sessionAlertDialog.isShowing()) {
                sessionAlertDialog.dismiss();
            }
            sessionAlertDialog = null;
        }
    }

    @Override
    public void hideWaitingDisconnectDialog() {
        if (dialogWaitingDisconnect != null) {
            // Runs the rest of the stop flow on two one-second delays. After 1 s the waiting
            // dialog closes and a disconnect dialog without the stop message appears. After
            // another 1 s, sessionStopSuccess dismisses that dialog, so it is visible for about
            // one second.
            handler.postDelayed(() -> {
                dialogWaitingDisconnect.dismiss();
                showDisconnectDialog(false);//complete
                handler.postDelayed(() -> sessionStopSuccess(), 1 * 1000);
            }, 1 * 1000);
        }
    }

    //created method to get station data
    void getStationDetails(String stationId) {
        // Needs the token and user id saved in preferences, a live connection and a non-null
        // station id; otherwise it does nothing and hasStationData stays false.
        String token = PreferenceUtils.getString("app_token");
        String userId = PreferenceUtils.getString("user_id");
        if (AppUtils.isInternetActive(context, getView()) && stationId != null) {
            showLoader();
            new ChargerApi().getStation(token, stationId, userId, new Response.Listener<List<ChargingStations>>() {
                @Override
                public void onResponse(List<ChargingStations> response) {
                    hideLoader();
                    // Only the first station in the response is used. An empty list leaves
                    // hasStationData false, so the next status update asks again.
                    if (response.size() > 0) {
                        ChargingStations chargingStation = response.get(0);
                        // Fills the charger name and parking description even when the fragment is
                        // not visible. The steps below, including setting hasStationData, run only
                        // while it is visible; otherwise the next update fetches again.
                        getDisplayNameFromStations(chargingStation, chargeStatusResult.getChargerId());
                        if (chargingStation != null && ChargingSessionFragment.this != null && ChargingSessionFragment.this.isVisible()) {
                            PreferenceUtils.saveString("website", chargingStation.getWebsite());
                            PreferenceUtils.saveString("phone", chargingStation.getPhone());
                            // Writes the latest status back into the arguments, so a recreated
                            // fragment starts from current data rather than the status it was
                            // opened with.
                            getArguments().putSerializable(ARG_CHARGING_STATUS, chargeStatusResult);
                            hasStationData = true;
                            // Finds the child added in initViews by its tag and passes it the
                            // station data.
                            StationInfoFragment stationInfoFragment = (StationInfoFragment) getChildFragmentManager().findFragmentByTag(StationInfoFragment.TAG);
                            stationInfoFragment.setData(chargingStation);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // On failure only the loader is hidden; hasStationData stays false, so the
                    // next status update retries.
                    hideLoader();
                }
            });
        }
    }

    /**
     * Scans the station's chargers for the first id matching chargerId, ignoring case; for example
     * "b2" matches a charger with id "B2". On a match it takes the display name and the active
     * profile's parking fee description. With no match the name is blank and
     * parkingFeeDescriptionStr keeps whatever an earlier call stored.
     */
    private void getDisplayNameFromStations(ChargingStations chargingStation, String chargerId) {
        List<ChargingStationsChargers> chargers = chargingStation.getChargers();
        String chargerDisplayName = "";
        for (int i = 0; i < chargers.size(); i++) {
            if (chargers.get(i).getId().equalsIgnoreCase(chargerId)) {
                chargerDisplayName = chargers.get(i).getDisplayName();
                parkingFeeDescriptionStr = chargers.get(i).getActiveProfile().getParkingFeeDescription();
                break;
            }
        }
        tvCharger.setText(chargerDisplayName);
        TextView tv_charging_fees_after = view.findViewById(R.id.tv_charging_fees_after);
        tv_charging_fees_after.setText(parkingFeeDescriptionStr != null ? parkingFeeDescriptionStr : "");
    }

    /**
     * With isSessionStop true, shows the unplug message and a button that dismisses the dialog,
     * ends the session locally and opens the summary for the latest status. With false, the
     * layout's default content shows and no button listener is set. That version is closed by
     * sessionStopSuccess or hideDisconnectDialog, and an outside touch cannot cancel it.
     */
    @Override
    public void showDisconnectDialog(boolean isSessionStop) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_dialog_disconnect, null);
        builder.setView(dialogView);
        dialogDisconnect = builder.create();
        dialogDisconnect.setCanceledOnTouchOutside(false);
        dialogDisconnect.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (isSessionStop) {
            String message = getResources().getString(R.string.session_abort_message_unplug_cable);
            ((TextView) dialogView.findViewById(R.id.messageView)).setText(message);
            dialogView.findViewById(R.id.actionButton).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.actionButton).setOnClickListener(view -> {
                if (dialogDisconnect != null && dialogDisconnect.isShowing()) {
                    dialogDisconnect.dismiss();
                }
                endSession();
                showChargingSummary(chargeStatusResult);
            });
        }
        dialogDisconnect.show();
    }

    @Override
    public void showWaitingDisconnectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_dialog_waiting_disconnect, null);
        builder.setView(dialogView);
        AlertDialog tempAlertDialog = builder.create();
        tempAlertDialog.setCanceledOnTouchOutside(false);
        tempAlertDialog.show();
        dialogWaitingDisconnect = tempAlertDialog;
        dialogWaitingDisconnect.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Confirmation before stopping: yes calls stopCharge; no and the close button only dismiss.
     * Unlike the other dialogs, this one can be cancelled by touching outside it.
     */
    @Override
    public void showStopChargeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialogg);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_dialog_cancel_charging, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        dialogView.findViewById(R.id.closeBtn).setOnClickListener(view -> alertDialog.dismiss());

        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The yes and no buttons are looked up through the dialog after show(), while the close
        // button is looked up on the inflated view.
        alertDialog.findViewById(R.id.layout_alert_dialog_cancel_charging_yes).setOnClickListener(view -> stopCharge(alertDialog));
        alertDialog.findViewById(R.id.layout_alert_dialog_cancel_charging_no).setOnClickListener(view -> alertDialog.dismiss());

    }

    @Override
    public void stopCharge(AlertDialog alertDialog) {
        // The dialog is closed before the presenter is asked to stop, so it cannot be pressed
        // twice while the request runs.
        alertDialog.dismiss();
        presenter.stopCharge();
    }

    @Override
    public void sessionStopSuccess() {
        isStopCharge = true;
        startActivityUpdates();
        if (dialogDisconnect != null && !baseActivity.isFinishing()) {
            dialogDisconnect.dismiss();
        }
        PreferenceUtils.saveBoolean("session", false);
        isSummaryApiCall = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_charging_session, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A status stored before the view existed is rendered once the view is ready.
        super.onViewCreated(view, savedInstanceState);
        if (chargeStatusResult != null) {
            updateChargingStatus(chargeStatusResult);
        }
    }

    /**
     * Discount taken from the saved "appliedDiscountCode" preference or, when that is missing,
     * from the status. setChargingCost shows the plain total when it is null or of type "Amount".
     */
    private Discount appliedDiscountType;
    /**
     * Parking fee description of the matched charger. It is kept across updates and shown by both
     * getDisplayNameFromStations and updateFinished.
     */
    private String parkingFeeDescriptionStr;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set once station details have been applied while visible; until then every
     * updateChargingStatus call fetches them again.
     */
    private boolean hasStationData;
    /**
     * Set by sessionStopSuccess so the Ended branch does not stop updates an extra time before
     * endSession.
     */
    private boolean isStopCharge;

    public void updateChargingStatus(ChargeStatus chargeStatus) {
        // The field is updated before the null check, so a null update clears the stored status.
        this.chargeStatusResult = chargeStatus;
        if (chargeStatus == null) return;

        if (!hasStationData) {
            getStationDetails(chargeStatus.getStationId());
        }

        String savedCode = PreferenceUtils.getString("appliedDiscountCode");
        // Hidden first so a discount row from an earlier update does not stay visible when the
        // current discount is not of type "Amount".
        discountView.setVisibility(View.GONE);
        if (savedCode != null && !savedCode.isEmpty()) {
            // A saved discount code takes priority over the status's own discount; the preference
            // holds the Discount as JSON.
            appliedDiscountType = new Gson().fromJson(savedCode, Discount.class);
            if (appliedDiscountType != null && "Amount".equalsIgnoreCase(appliedDiscountType.getType())) {
                discountView.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the status's discount is left here; the discount row shows only when its type
            // is "Amount", ignoring case.
            if ((savedCode == null || savedCode.isEmpty()) && chargeStatus != null) {
                if (chargeStatus.getDiscounts() != null) {
                    appliedDiscountType = chargeStatus.getDiscounts();
                    if (appliedDiscountType != null && appliedDiscountType.getType() != null) {
                        if (appliedDiscountType.getType().equalsIgnoreCase("Amount")) {
                            discountView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        }

        if (chargeStatus.getCharges() == null) {
            // The defaults are written into the status object itself, so every later read of
            // charges or delivered energy sees 0 instead of null.
            chargeStatus.setCharges(0f);
        }

        if (chargeStatus.getDelivered() == null) {
            chargeStatus.setDelivered(0f);
        }

        //status
        String connector = chargeStatus.getConnectorId();
        String charger = chargeStatus.getChargerId();
        // Two decimals, so a delivered value of 12.345 shows as "12.35 kWh".
        tvDelivered.setText(String.format("%.2f kWh", chargeStatus.getDelivered()));
        // The connector text is updated only when both the connector and charger ids are present;
        // otherwise the earlier text stays.
        if (connector != null && charger != null) {
            tvConnector.setText(chargeStatus.getConnectorId());
        }

        setChargingCost();
        // Runs after setChargingCost so that a discount of 100 percent or more can replace the
        // computed cost with the final charges.
        setFreeDiscountIfAny(tvCharged, chargeStatus);

        Date chargingEnd = chargeStatus.getChargingEnd();
        if (chargingEnd != null) {
            Calendar calender = Calendar.getInstance();
            calender.setTimeInMillis(chargingEnd.getTime());
            // Formats the end time in the device's time zone with a US 12-hour pattern; for
            // example, 14:05 becomes "2:05 PM".
            final SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
            String formattedChargingEndTime = sdf.format(calender.getTime());
            if (formattedChargingEndTime != null) {
                tvEstimatedTime.setVisibility(View.VISIBLE);
                // While charging, the estimated completion line replaces the parking-fee line;
                // updateFinished reverses this.
                parkingFeeBeginsTv.setVisibility(View.GONE);
                String parkingFeeBeginsAtTape = String.format("Estimated Completion Time: %s", formattedChargingEndTime);
                tvEstimatedTime.setText(parkingFeeBeginsAtTape);
            }
        }
        processChargingStatus(chargeStatus);
    }

    /**
     * Acts only when the status's percent discount is 100 or more, and then shows the final
     * charges from chargeStatusResult, or 0 when absent. For example, a 100% discount with final
     * charges 1.5 shows "$1.50". A smaller or missing discount leaves the text as it was.
     */
    public void setFreeDiscountIfAny(TextView viewToChange, ChargeStatus chargeStatus) {
        Discount discountToApply = chargeStatus.getDiscounts();
        if (discountToApply != null) {
            Float percentagDiscount = discountToApply.getPercentDiscount();
            if (percentagDiscount != null && percentagDiscount >= 100) {
                float finalCharges = 0f;
                if (chargeStatusResult.getFinalCharges() != null) finalCharges = chargeStatusResult.getFinalCharges();
                viewToChange.setText(String.format("$%.2f", finalCharges));
            }
        }
    }

    /**
     * Treats each missing amount as 0 and raises negative charges to 0, then adds charges and
     * parking for the regular total. For a discount type other than "Amount" with a positive total
     * discount, it also shows the discounted amount, floored at 0, in a two-colour span. Example:
     * charges 10, parking 2.5 and discount 3 give "$12.50" and "$9.50"; a discount of 15 gives
     * "$0.00".
     */
    public void setChargingCost() {
        Float chargesFloat = 0f, parkingFloat = 0f, parkingDiscFloat = 0f, totalDiscFloat = 0f;
        if (chargeStatusResult.getCharges() != null) {
            chargesFloat = chargeStatusResult.getCharges();
        }
        if (chargeStatusResult.getParkingCharges() != null) {
            parkingFloat = chargeStatusResult.getParkingCharges();
        }
        if (chargeStatusResult.getParkingDiscountCharges() != null) {
            parkingDiscFloat = chargeStatusResult.getParkingDiscountCharges();
        }
        if (chargeStatusResult.getTotalDiscountCharges() != null) {
            totalDiscFloat = chargeStatusResult.getTotalDiscountCharges();
        }
        if (chargesFloat < 0f) {
            chargesFloat = 0f;
        }
        Float chargesAfterRegular = (chargesFloat + parkingFloat);
        String strChargesAfterRegular = String.format("$%.2f", chargesAfterRegular);

        if (totalDiscFloat == null) {
            tvCharged.setText(strChargesAfterRegular);
        } else if (appliedDiscountType == null || "Amount"
                .equalsIgnoreCase(appliedDiscountType.getType())) {
            tvCharged.setText(strChargesAfterRegular);
        } else if (totalDiscFloat > 0) {
            Float chargesAfterDiscount = (chargesFloat + parkingFloat) - totalDiscFloat;
            if (chargesAfterDiscount < 0f) {
                chargesAfterDiscount = 0f;
            }
            String strChargesAfterDiscount = String.format("$%.2f", chargesAfterDiscount);
            boolean susbcripctionIsApplied = !strChargesAfterDiscount.isEmpty();
            if (susbcripctionIsApplied) {
                Spannable spannableString = StringUtils.getSpannableString(strChargesAfterRegular, strChargesAfterDiscount,
                        getResources().getColor(R.color.colorGreenDark),
                        getResources().getColor(R.color.colorOrange));
                tvCharged.setText(spannableString);
            } else {
                tvCharged.setText(strChargesAfterRegular);
            }
        } else {
            tvCharged.setText(strChargesAfterRegular);
        }
    }

    /**
     * Ends the session on the device only, without calling the presenter. It sets
     * DELIVER_REFRESH_SECS to -1, stops updates, removes the stored session id and clears the
     * "session" flag, so initViews will not restart updates.
     */
    void endSession() {
        ((EvolutionApplication) getActivity().getApplication()).DELIVER_REFRESH_SECS = -1;
        stopActivityUpdates();
        EvolutionApplication.removeSessionId();
        PreferenceUtils.saveBoolean("session", false);
    }

    void stopActivityUpdates() {
        ((EvolutionApplication) getActivity().getApplication()).stopUpdates();
    }

    void startActivityUpdates() {
        ((EvolutionApplication) getActivity().getApplication()).starUpdates();
    }

    /**
     * Marks the summary as open so the Ended branch and the ended dialog's dismiss listener do not
     * add it again. The "FROM_SESSION_SCREEN" tag tells the summary where it was opened from.
     */
    void showChargingSummary(ChargeStatus chargeStatus) {
        isSummaryOpen = true;
        baseActivity.addFragment(ChargingSessionSummaryFragment.getInstance(chargeStatus, "FROM_SESSION_SCREEN"));
    }

    public void processChargingStatus(ChargeStatus chargeStatusResult) {

        // The pull-to-refresh spinner is cleared before the null check, so any update, even an
        // empty one, ends a refresh started in onRefresh.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (chargeStatusResult == null) return;

        if (chargeStatusResult != null) {
            Log.e("[CHarging SummaryonChargeUpdates]" + chargeStatusResult.toString());
        }
        EvolutionApplication evolutionApplication = (EvolutionApplication) getActivity().getApplication();

        if (chargeStatusResult.getStatus() != null) {

            switch (chargeStatusResult.getStatus()) {

                // Back to normal charging: clears the offline and abort flags and restores the
                // charging animation. The percent is rounded for the text but truncated for the
                // bar, so 57.6 shows "58%" with the bar at 57. The loader reference is dropped so
                // showPopUpLoader builds a fresh dialog next time.
                case Progress:
                    continueAfterOffline = false;
                    isSessionAborted = false;
                    showOfflineAnimation(false);

                    double progressPercent = Double.valueOf(chargeStatusResult.getProgressPercent());
                    tvChargingPercentage.setText(Math.round(progressPercent) + "%");
                    pbCharging.setProgress((int)progressPercent);
                    if (chargeStatusResult != null) {
                        if (chargeStatusResult.getDelivered() != null) {
                            evolutionApplication.DELIVER_REFRESH_SECS += DEFAULT_SESSION_REFRESH_PERIOD;
                        }
                    }
                    hidePopupDialogLoader();
                    popUpDialogLoader = null;
                    break;
                // Shows the finished state. The disconnect dialog appears only once (see
                // showSessionFinishedDialog), and pull-to-refresh is enabled so the user can ask
                // for a new status.
                case Finished:
                    progressPercent = Double.valueOf(chargeStatusResult.getProgressPercent());
                    tvChargingPercentage.setText(Math.round(progressPercent) + "%");
                    pbCharging.setProgress((int)progressPercent);
                    showSessionFinishedDialog(chargeStatusResult);
                    updateFinished(chargeStatusResult);
                    enablePullToRefresh(true);
                    break;

                // Hides the pending dialogs, ends the session, clears the parking amount
                // notification and opens the summary unless it is already open. endSession stops
                // updates again, so the call before it matters only for the isStopCharge check.
                case Ended: {

                    if (!isStopCharge)
                        stopActivityUpdates();

                    hidePopupDialogLoader();
                    hideDisconnectDialog();

                    endSession();
                    stopActivityUpdates();
                    AppRefreshService.clearParkingAmountNotification(context);

                    if (!isSummaryOpen)
                        showChargingSummary(chargeStatusResult);
                    break;
                }
                case Paused: {
                    // showSessionPausedDialog replaces any earlier pause dialog, so each Paused
                    // update rebuilds it rather than stacking another.
                    showSessionPausedDialog(chargeStatusResult);
                    break;
                }

                case Offline: {

                    hideDisconnectDialog();
                    hidePopupDialogLoader();

                    // The connection-lost dialog appears only if the user has not chosen to keep
                    // waiting and no session alert is showing; otherwise the offline animation is
                    // shown.
                    if (!continueAfterOffline && !isDialogAlreadyShowing(sessionAlertDialog)) {
                        showSessionAlertDialog(chargeStatusResult, R.layout.view_charging_session_connection_lost_error);
                    } else {
                        showOfflineAnimation(true);
                    }

                    break;
                }

                // Closes the ended dialog and shows the zombie alert unless the user already
                // aborted from it or a session alert is showing; there is no fallback display.
                case Zombie: {

                    hidePopupDialogLoader();
                    hideSessionEndedDialog();

                    if (!isSessionAborted && !isDialogAlreadyShowing(sessionAlertDialog))
                        showSessionAlertDialog(chargeStatusResult, R.layout.view_charging_session_connection_lost_error_zombie);

                    break;
                }

                case Error: {

                    hideDisconnectDialog();
                    hidePopupDialogLoader();

                    // The aborted dialog is kept in a field, so later Error updates do not stack
                    // another one while it is showing. None of the hide methods close it.
                    if (!isDialogAlreadyShowing(sessionAbortedDialog))
                        showSessionAbortedDialog(chargeStatusResult);
                    break;
                }

            }
        }

    }

    /**
     * True when the application's refresh time differs from its one-minute value.
     */
    private boolean isRefreshTimeOneMinInterval() {
        return EvolutionApplication.CHARGING_SESSION_REFRESH_TIME != EvolutionApplication.CHARGING_SESSION_ONE_MIN_REFRESH_TIME;
    }


    /**
     * Dismisses the loader but keeps the reference, so showPopUpLoader can show the same dialog
     * again.
     */
    private void hidePopupDialogLoader() {
        if (popUpDialogLoader != null && popUpDialogLoader.isShowing()) {
            popUpDialogLoader.dismiss();
        }
    }

    @Override
    public void onResume() {
        Log.e("[ChargingSessionFragment>onResume]");

        super.onResume();
        EvolutionApplication application = (EvolutionApplication) getActivity().getApplication();
        if (application.mServiceBound) {
            // While the service is bound, its latest status is rendered first so the screen does
            // not show data from before the pause.
            updateChargingStatus(application.mBoundService.chargeStatus);
        }

        Calendar calender = Calendar.getInstance();

        long diffInSec = (calender.getTimeInMillis() - viewCreatedTime) / 1000;

        // A gap of 2 s or more since initViews, onPause or the last onResume counts as stale, so
        // updates are restarted when a status exists. For example, returning 5 s after onPause
        // gives 5 and triggers a restart.
        if (diffInSec > 0 && diffInSec >= 2) {
            //outdated data, no loading stop and start updated
            if (chargeStatusResult != null) {
                stopActivityUpdates();
                startActivityUpdates();
            }
        }
        // Reset so the next onResume measures from now.
        viewCreatedTime = calender.getTimeInMillis();
    }

    /**
     * Does nothing before the view exists. Offline: swaps in the connection-lost animation, hides
     * the stop button, makes a tap on the animation reopen the connection-lost dialog, and selects
     * the 60 s period. Online: restores the charging animation and stop button, removes the tap
     * listener and selects the 30 s period.
     */
    void showOfflineAnimation(boolean isOffline) {

        if (getView() == null)
            return;

        TextView tvStopCharge = (TextView) getView().findViewById(R.id.fragment_charging_session_tv_stop_charge);

        GifView loader = (GifView) view.findViewById(R.id.loader);

        // Pausing before setGifResource and play restarts the animation with the new resource.
        loader.pause();

        int offlineTextVisbility = View.VISIBLE;
        int reuesrid = R.drawable.charging_animation;
        currentRefreshDuration = DEFAULT_SESSION_REFRESH_PERIOD;

        loader.setOnClickListener(null);

        if (isOffline) {
            offlineTextVisbility = View.GONE;
            reuesrid = R.drawable.cs_connection_lost_animation;

            loader.setOnClickListener(view -> {
                showSessionAlertDialog(chargeStatusResult, R.layout.view_charging_session_connection_lost_error);
            });

            currentRefreshDuration = OFFLINE_SESSION_REFRESH_PERIOD;
        } else {
            offlineTextVisbility = View.VISIBLE;
            reuesrid = R.drawable.charging_animation;
        }
        loader.setGifResource(reuesrid);
        loader.play();

        tvStopCharge.setVisibility(offlineTextVisbility);

    }

    @Override
    public void showSessionPausedDialog(ChargeStatus chargeStatus) {

        hideSessionPauseDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_generic_alert_dialog, null);
        TextView rightButton = (TextView) dialogView.findViewById(R.id.layout_alert_dialog_yes);
        TextView leftButton = (TextView) dialogView.findViewById(R.id.layout_alert_dialog_no);
        TextView messageView = dialogView.findViewById(R.id.layout_alert_dialog_tv_message);

        leftButton.setText(R.string.yes);
        messageView.setText(R.string.charge_session_pause_string);

        builder.setView(dialogView);
        sessionPauseDialog = builder.create();

        sessionPauseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sessionPauseDialog.setCanceledOnTouchOutside(false);
        sessionPauseDialog.show();
        rightButton.setOnClickListener(view -> {
            hideSessionPauseDialog();
        });

        leftButton.setOnClickListener(view -> {
            hideSessionPauseDialog();
            presenter.stopCharge();
            endSession();
            showSessionEndedDialog(chargeStatus);
        });

        dialogView.findViewById(R.id.closeBtn).setVisibility(View.GONE);

        sessionPauseDialog.setCanceledOnTouchOutside(true);
        sessionPauseDialog.setCancelable(true);
    }

    @Override
    public void hideSessionPauseDialog() {
        if (sessionPauseDialog != null) {
            if (sessionPauseDialog.isShowing()) {
                sessionPauseDialog.dismiss();
            }
            sessionPauseDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the stop button is registered with this listener, in initViews.
        if (view.getId() == R.id.fragment_charging_session_tv_stop_charge) {
            showStopChargeDialog();
        }
    }

    @Override
    public void initViews() {

        Calendar calender = Calendar.getInstance();
        viewCreatedTime = calender.getTimeInMillis();
        ((EvolutionApplication) getActivity().getApplication()).DELIVER_REFRESH_SECS = 0;
        continueAfterOffline = false;
        isSessionAborted = false;
        handler = new Handler();


        //initialize presenter
        presenter = new ChargingSessionPresenter(context, this);

        //initialize views
        tvCharged = (TextView) view.findViewById(R.id.fragment_charging_session_tv_charged);

        GifView loader = (GifView) view.findViewById(R.id.loader);
        loader.setGifResource(R.drawable.charging_animation);
        loader.play();

        tvDelivered = (TextView) view.findViewById(R.id.fragment_charging_session_tv_delivered);
        tvCharger = (TextView) view.findViewById(R.id.fragment_charging_session_tv_charger);
        tvConnector = (TextView) view.findViewById(R.id.fragment_charging_session_tv_connector);
        pbCharging = (ProgressBar) view.findViewById(R.id.fragment_charging_session_pb_charging);
        tvChargingPercentage = (TextView) view.findViewById(R.id.fragment_charging_session_tv_progress_percent);
        tvEstimatedTime = (TextView) view.findViewById(R.id.fragment_charging_session_completion_time);
        parkingFeeBeginsTv = view.findViewById(R.id.tv_session_parking_fee_begins);
        tvSessionType = (TextView) view.findViewById(R.id.fragment_charging_session_type);
        String session_type = AppUtils.getString("charging_session_type", context);
        tvSessionType.setText(session_type);
        view.findViewById(R.id.fragment_charging_session_tv_stop_charge).setOnClickListener(this);
        discountView = (LinearLayout) view.findViewById(R.id.discountView);

        TextView sessionTitle = (TextView) view.findViewById(R.id.toolbar_tv_header);
        sessionTitle.setText(getString(R.string.charging_session));

        // The argument status must be present, because its station name and id are read right away
        // for the child fragment.
        ChargeStatus chargeStatus = (ChargeStatus) getArguments().getSerializable(ARG_CHARGING_STATUS);

        StationInfoFragment stationInfoFragment;
        stationInfoFragment =
                StationInfoFragment
                        .getInstance(chargeStatus.getStationName(),
                                chargeStatus.getStationId());

        getChildFragmentManager().beginTransaction().add(R.id.fragment_charging_session_info, stationInfoFragment, StationInfoFragment.TAG).commit();

        // Renders the status held in the field; when the field is still null, the call stores null
        // and returns.
        updateChargingStatus(chargeStatusResult);

        boolean isActiveSession = PreferenceUtils.getBoolean("session");
        if (isActiveSession) { // Session is active start activity updates !!
            startActivityUpdates();
        }
        // Show home icon
        showHomeIcon();

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Enable or disable refresh / progress status;
        mSwipeRefreshLayout.setRefreshing(false);

        enablePullToRefresh(false);

        // A pull restarts updates only when the last status is Finished; otherwise the spinner is
        // cleared at once. After a restart, pull-to-refresh is disabled again, and the next
        // processChargingStatus call clears the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
                if (chargeStatusResult != null && chargeStatusResult.getStatus() != null && chargeStatusResult.getStatus().toString().equalsIgnoreCase("Finished")) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    stopActivityUpdates();
                    startActivityUpdates();
                    enablePullToRefresh(false);
                }
            }
        });
    }

    /**
     * Dismisses the ended dialog, which also runs its dismiss listener, and clears the field.
     */
    void hideSessionEndedDialog() {
        if (sessionEndedDialog != null) {
            if (sessionEndedDialog.isShowing()) {
                sessionEndedDialog.dismiss();
            }
            sessionEndedDialog = null;
        }
    }

    public void showSessionEndedDialog(final ChargeStatus finalchargeStatusResult) {

        if (sessionEndedDialog != null && sessionEndedDialog.isShowing()) {
            // The old dialog's dismiss listener is removed first, so replacing it does not end the
            // session or open the summary.
            sessionEndedDialog.setOnDismissListener(null);
            hideSessionEndedDialog();
            sessionEndedDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = getLayoutInflater().inflate(R.layout.layout_charging_completed_dialog, null);
        builder.setView(view);

        sessionEndedDialog = builder.create();
        sessionEndedDialog.setCancelable(true);

        // Runs on every dismissal, whether by a button, back or an outside touch. It ends the
        // session, stops updates and opens the summary unless it is already open.
        sessionEndedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                endSession();
                stopActivityUpdates();
                if (!isSummaryOpen)
                    showChargingSummary(finalchargeStatusResult);
            }
        });

        // Both buttons dismiss through hideSessionEndedDialog, so the dismiss listener above runs
        // before the steps that follow in each button.
        view.findViewById(R.id.okButton).setOnClickListener(view1 -> {
            hideSessionEndedDialog();
            endSession();
            stopActivityUpdates();
            showChargingSummary(finalchargeStatusResult);
        });

        view.findViewById(R.id.closeBtn).setOnClickListener(view1 -> {
            hideSessionEndedDialog();
            showChargingSummary(finalchargeStatusResult);// view summary now
        });

        sessionEndedDialog.setCanceledOnTouchOutside(true);
        sessionEndedDialog.show();

        //Close dialog box background color
        sessionEndedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The animation view belongs to the dialog's content, so it is looked up through the
        // dialog after show().
        GifView loader = (GifView) sessionEndedDialog.findViewById(R.id.loader_connect);
        loader.setGifResource(R.drawable.connecting_transparent_anim);
        loader.play();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onBackPressed() {
        // Clears the "is_active_session" flag and replaces the whole task with HomeActivity, so
        // back does not return to this session screen.
        if (getActivity() != null) {
            EvolutionApplication application = ((EvolutionApplication) getActivity().getApplication());
            PreferenceUtils.saveBoolean("is_active_session", false);
            //Kill activity.
            getActivity().finish();//Jump to home screen and clear all the top activity
            Intent homeIntent = new Intent(getContext(), HomeActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
        }
    }

    /**
     * Connecting loader, built once and shown again on later calls; the Progress branch drops it
     * so a new one is built next time.
     */
    private AlertDialog popUpDialogLoader;

    public void showPopUpLoader() {
        if (popUpDialogLoader == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
            View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_dialog_connect_evolution, null);
            builder.setView(dialogView);
            popUpDialogLoader = builder.create();
            // Preventing dialog dismiss on outside touch
            popUpDialogLoader.setCanceledOnTouchOutside(false);
            popUpDialogLoader.show();

            //Close dialog box background color
            popUpDialogLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            GifView loader = (GifView) popUpDialogLoader.findViewById(R.id.loader_connect);
            loader.setGifResource(R.drawable.connecting_transparent_anim);
            loader.play();
        } else {
            popUpDialogLoader.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
        Calendar calender = Calendar.getInstance();
        viewCreatedTime = calender.getTimeInMillis();
    }

    @Override
    public void onDestroy() {
        // Drops the stop dialogs still due from hideWaitingDisconnectDialog.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Both the close and continue buttons end the session locally, dismiss the dialog and go back.
     */
    private void showCustomErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        final View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_dialog_session_error, null);
        CustomTextView tv_dialog_text = (CustomTextView) dialogView.findViewById(R.id.tv_dialog_text);
        tv_dialog_text.setText("Cant charge now. Please try after sometime.");
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.findViewById(R.id.closeBtn).setOnClickListener(view -> {
            endSession();
            alertDialog.dismiss();
            baseActivity.goBack();
        });
        alertDialog.findViewById(R.id.layout_alert_dialog_session_error_continue).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                endSession();
                alertDialog.dismiss();
                baseActivity.goBack();

            }
        });
    }


    /**
     * Compares the given class name with every service reported by the ActivityManager and returns
     * true on the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.e("isMyServiceRunning?" + true + "");
                return true;
            }
        }
        Log.i("isMyServiceRunning?", false + "");
        return false;
    }

    /**
     * Set by showChargingSummary; checked by the Ended branch and the ended dialog's dismiss
     * listener so the summary is not added twice.
     */
    private boolean isSummaryOpen = false;
    private boolean isSummaryApiCall = false;

    @Override
    public void showSnackBar(boolean isError, String snakBarMsg) {
        AppUtils.showSnackBar(getView(), isError, snakBarMsg);
    }

    /**
     * Shows the toolbar's home icon; tapping it runs the same path as back.
     */
    private void showHomeIcon() {
        view.findViewById(R.id.toolbar_ll_cal).setVisibility(View.VISIBLE);
        TextView iv_cal = view.findViewById(R.id.toolbar_iv_cal);
        iv_cal.setBackground(getResources().getDrawable(R.drawable.ic_home_white));
        iv_cal.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Dismisses the finished dialog if showing and clears the field, which lets
     * showSessionFinishedDialog build one again.
     */
    public void hideSessionFinishedDialog() {
        if (sessionFinishedDialog != null) {
            if (sessionFinishedDialog.isShowing()) {
                sessionFinishedDialog.dismiss();
            }
            sessionFinishedDialog = null;
        }
    }

    public void showSessionFinishedDialog(final ChargeStatus finalchargeStatusResult) {

        // Once a finished dialog has been built, the field stays set after the OK button dismisses
        // it, so later Finished updates return here. Only hideSessionFinishedDialog clears it.
        if (sessionFinishedDialog != null) {
            return;
        }

        hideSessionFinishedDialog();

        // Reuses the session-error layout, swapping the error icon for the disconnect icon and
        // showing the no-additional-charges message; OK dismisses it and clears
        // isFinishedFirstTime.
        if (isFinishedFirstTime) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
            View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_dialog_session_error, null);

            dialogView.findViewById(R.id.iv_dialog_error).setVisibility(View.GONE);
            dialogView.findViewById(R.id.iv_disconnect).setVisibility(View.VISIBLE);


            TextView messageView = dialogView.findViewById(R.id.tv_dialog_text);
            TextView messageView1 = dialogView.findViewById(R.id.layout_alert_dialog_session_error_continue);

            messageView.setText(R.string.please_disconnect_no_additional_charges);
            messageView1.setText(R.string.okay);

            builder.setView(dialogView);
            sessionFinishedDialog = builder.create();

            sessionFinishedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sessionFinishedDialog.setCanceledOnTouchOutside(true);

            if (!sessionFinishedDialog.isShowing())
                sessionFinishedDialog.show();

            messageView1.setOnClickListener(view -> {
                sessionFinishedDialog.dismiss();
                isFinishedFirstTime = false;
            });
            dialogView.findViewById(R.id.closeBtn).setVisibility(View.GONE);

            sessionFinishedDialog.setCanceledOnTouchOutside(true);
            sessionFinishedDialog.setCancelable(true);
        }
    }

    /**
     * Cleared by the finished dialog's OK button; after that, showSessionFinishedDialog builds
     * nothing.
     */
    private boolean isFinishedFirstTime = true;

    /**
     * Recomputes the cost for the final status, then switches the screen to its finished look. The
     * animation is replaced by the finished image, the title becomes "Charging Complete" and the
     * stop button is hidden. The estimated time line is swapped for "Parking fees begin at" with
     * the charging end time, formatted as in updateChargingStatus.
     */
    private void updateFinished(ChargeStatus chargeStatus) {
        setChargingCost();
        setFreeDiscountIfAny(tvCharged, chargeStatus);
        ImageView iv_logo = view.findViewById(R.id.iv_top);
        iv_logo.setVisibility(View.VISIBLE);
        iv_logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_charging_finished));
        view.findViewById(R.id.loader).setVisibility(View.GONE);
        tvSessionType.setText("Charging Complete");

        Date chargingEnd = chargeStatus.getChargingEnd();
        if (chargingEnd != null) {
            Calendar calender = Calendar.getInstance();
            calender.setTimeInMillis(chargingEnd.getTime());
            final SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
            String formattedChargingEndTime = sdf.format(calender.getTime());
            if (formattedChargingEndTime != null) {
                parkingFeeBeginsTv.setVisibility(View.VISIBLE);

                String parkingFeeString = String.format("Parking fees begin at %s", formattedChargingEndTime);
                parkingFeeBeginsTv.setText(parkingFeeString);
                tvEstimatedTime.setVisibility(View.GONE);
            }
        }

        RelativeLayout parkingFeeView = view.findViewById(R.id.parkingFeeView);
        parkingFeeView.setVisibility(View.VISIBLE);

        view.findViewById(R.id.fragment_charging_session_tv_stop_charge).setVisibility(View.GONE);

        TextView tv_charging_fees_after = view.findViewById(R.id.tv_charging_fees_after);
        tv_charging_fees_after.setText(parkingFeeDescriptionStr != null ? parkingFeeDescriptionStr : "");

    }

    /**
     * Disabling also clears any running spinner, so the refresh indicator never stays up on a
     * disabled layout.
     */
    private void enablePullToRefresh(boolean enablePullToRefresh){
        if(enablePullToRefresh){
            mSwipeRefreshLayout.setEnabled(true);
        }else
        {
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
