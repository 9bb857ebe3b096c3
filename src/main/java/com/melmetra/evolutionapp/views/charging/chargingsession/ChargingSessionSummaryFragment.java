/*
 * Fills a read-only session receipt from its fragment arguments. Each factory stores one payload,
 * a final ChargeStatus or a history transaction, plus the screen it was opened from. initViews
 * reads them back and pushes the values through the show helpers, which all write into the
 * inflated layout by view id. Two fields keep state past initViews: location and navigatedFrom.
 * The transaction path sets location before showAddress reads it, and the address tap later uses
 * it. navigatedFrom decides both the end-of-session note and what onBackPressed does. Clicks
 * toggle the extra cost details, go back, or open navigation.
 */
package com.melmetra.evolutionapp.views.charging.chargingsession;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargeHistoryLocation;
import com.melmetra.evolutionapp.client.model.ChargeHistoryTransactions;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Constants;
import com.melmetra.evolutionapp.utils.LocationUtil;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receipt of one charging session: station, port, car, times, energy and costs. It shows either a
 * final charge status (at the end of a session) or a charge-history transaction. It never casts
 * its host, because it is hosted by home and by the charging screens.
 */
public class ChargingSessionSummaryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by the factories and initViews. A key renamed in one place but not the
     * other makes initViews read null and leave that part of the receipt blank.
     */
    private static final String ARG_CHARGE_STATUS = "charge_status";
    private static final String ARG_TRANSACTION = "transaction";
    private static final String ARG_MAKE_MODEL = "make_model";
    private static final String ARG_BATTERY = "battery";
    private static final String ARG_NAVIGATED_FROM = "from_screen";

    /**
     * Set in initViews from the arguments and compared with FROM_SESSION_SCREEN both there and in
     * onBackPressed. A null or any other value takes the plain-close path.
     */
    private String navigatedFrom;
    /**
     * Stays null on the ChargeStatus path, so showAddress hides the address block and never
     * attaches the tap listener that reads this field.
     */
    private ChargeHistoryLocation location;

    /**
     * From a history row or from home; makeModel and battery come from the history group that holds
     * the transaction.
     */
    public static Fragment getInstance(ChargeHistoryTransactions transaction, String makeModel, String battery,
                                       String fromScreen) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TRANSACTION, transaction);
        bundle.putString(ARG_MAKE_MODEL, makeModel);
        bundle.putString(ARG_BATTERY, battery);
        bundle.putString(ARG_NAVIGATED_FROM, fromScreen);
        ChargingSessionSummaryFragment fragment = new ChargingSessionSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used at the end of a session. No car strings are passed, because initViews builds the car
     * name from the status's own make, model and year.
     */
    public static Fragment getInstance(ChargeStatus chargeStatus, String fromScreen) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CHARGE_STATUS, chargeStatus);
        bundle.putString(ARG_NAVIGATED_FROM, fromScreen);
        ChargingSessionSummaryFragment fragment = new ChargingSessionSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charging_session_summary, container, false);
    }

    /**
     * The ChargeStatus path wins if both payloads are present. With neither, only showAddress
     * runs, so the layout keeps its default texts and the address block is hidden.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // getArguments is read without a null check, so the fragment must be created through one
        // of the getInstance factories.
        navigatedFrom = bundle.getString(ARG_NAVIGATED_FROM);
        ChargeStatus chargeStatus = (ChargeStatus) bundle.getSerializable(ARG_CHARGE_STATUS);
        ChargeHistoryTransactions transaction = (ChargeHistoryTransactions) bundle.getSerializable(ARG_TRANSACTION);

        if (chargeStatus != null) {
            showStation(chargeStatus.getStationId(), chargeStatus.getStationName(), chargeStatus.getChargerId(),
                    chargeStatus.getConnectorId());
            setText(R.id.fragment_charging_session_summary_tv_car,
                    AppUtils.getVehicleName(chargeStatus.getMake(), chargeStatus.getModel(), chargeStatus.getYear()).toString());
            // The status enum's constant name is only a fallback for a missing description. A null
            // status with no description leaves the text null.
            showStatus(chargeStatus.getStatusDescription(),
                    chargeStatus.getStatus() != null ? chargeStatus.getStatus().name() : null);
            // Written when the session was started.
            showSessionType(PreferenceUtils.getString("cstypesummaryvar"));
            showTimes(chargeStatus.getChargingStart(), chargeStatus.getChargingEnd(),
                    chargeStatus.getParkingStart(), chargeStatus.getParkingStop());
            showEnergyAndCosts(chargeStatus.getDelivered(), chargeStatus.getCharges(), chargeStatus.getDiscountCharges(),
                    chargeStatus.getParkingCharges(), chargeStatus.getParkingDiscountCharges(),
                    chargeStatus.getTaxCharges(), chargeStatus.getFinalCharges());
        } else if (transaction != null) {
            showStation(transaction.getStationId(), transaction.getStationName(), transaction.getChargerId(),
                    transaction.getConnectorId());
            // The car line defaults to "" when no make-model was passed. With battery "75" it
            // becomes the make-model, then " - ", then the delivered_unit string formatted with
            // "75". An empty or null battery adds nothing.
            String car = bundle.getString(ARG_MAKE_MODEL, "");
            String battery = bundle.getString(ARG_BATTERY);
            if (battery != null && !battery.isEmpty()) {
                car = car + " - " + getString(R.string.delivered_unit, battery);
            }
            setText(R.id.fragment_charging_session_summary_tv_car, car);
            // Must be assigned before showAddress, which runs after both branches.
            location = transaction.getLocation();
            showStatus(transaction.getStatusDescription(), transaction.getStatus());
            showSessionType(transaction.getType());
            showTimes(transaction.getChargingStart(), transaction.getChargingEnd(),
                    transaction.getParkingStart(), transaction.getParkingStop());
            showEnergyAndCosts(transaction.getDelivered(), transaction.getCharges(), transaction.getDiscountCharges(),
                    transaction.getParkingCharges(), transaction.getParkingDiscountCharges(),
                    transaction.getTaxCharges(), transaction.getFinalCharges());
        }
        // Runs on both paths, so the ChargeStatus path, where location stays null, hides the
        // address row.
        showAddress();

        // The end-of-session note belongs to a session that has just ended.
        view.findViewById(R.id.sessionEndMessage).setVisibility(
                Constants.NavigationToShowSummary.FROM_SESSION_SCREEN.equals(navigatedFrom) ? View.VISIBLE : View.GONE);
        // Both buttons share this fragment's onClick, which dispatches on the view id.
        view.findViewById(R.id.btn_show_additional_details).setOnClickListener(this);
        view.findViewById(R.id.btn_return_home).setOnClickListener(this);
    }

    /**
     * The station picture is fetched by station id in the full size. A null charger or connector
     * id prints as "Charger: " or "Port: " with nothing after it.
     */
    private void showStation(String stationId, String stationName, String chargerId, String connectorId) {
        AppUtils.getImage(context, (ImageView) view.findViewById(R.id.fragment_charging_session_summary_iv_station_image),
                "station", "full", stationId);
        setText(R.id.fragment_charging_session_summary_tv_chargingStation, stationName);
        setText(R.id.fragment_charging_session_summary_charger, "Charger: " + nonNull(chargerId));
        setText(R.id.fragment_charging_session_summary_port, "Port: " + nonNull(connectorId));
    }

    /**
     * Only a history transaction carries the station's location. Tapping the address opens
     * navigation to it.
     */
    private void showAddress() {
        View llAddress = view.findViewById(R.id.fragment_charging_session_summary_ll_address);
        if (location == null) {
            llAddress.setVisibility(View.GONE);
            return;
        }
        // Example: address1 "1 A St", an empty address2, city "Town", state "CA" and zip "90000"
        // give "1 A St", a new line, then "Town, CA 90000". An empty address2 adds no comma, but a
        // missing city still leaves the ", " in place.
        String address = nonNull(location.getAddress1())
                + (location.getAddress2() != null && !location.getAddress2().isEmpty() ? ", " + location.getAddress2() : "")
                + "\n" + nonNull(location.getCity()) + ", " + nonNull(location.getState()) + " " + nonNull(location.getZipcode());
        setText(R.id.fragment_charging_session_summary_tv_address, address);
        // The listener is attached only here, after the null check, so onClick's address case can
        // rely on location being set.
        llAddress.setOnClickListener(this);
    }

    /**
     * The description is preferred, as it is the text meant for the user.
     */
    private void showStatus(String statusDescription, String status) {
        setText(R.id.fragment_charging_session_summary_tv_status, statusDescription != null ? statusDescription : status);
    }

    private void showSessionType(String sessionType) {
        // Null or empty hides the type row and its divider together; the text is still set either
        // way.
        int visibility = sessionType != null && !sessionType.isEmpty() ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.fragment_charging_session_summary_ll_charging_session_type).setVisibility(visibility);
        view.findViewById(R.id.fragment_charging_session_summary_view_bottom_line_charging_session_type).setVisibility(visibility);
        setText(R.id.fragment_charging_session_summary_tv_session_type, sessionType);
    }

    /**
     * The date is the charging start's. Parking rows show only when parking started or stopped.
     */
    private void showTimes(Date chargingStart, Date chargingEnd, Date parkingStart, Date parkingStop) {
        // Without a start time the date view keeps whatever the layout holds, while the started
        // line reads "Started: -".
        if (chargingStart != null) {
            setText(R.id.fragment_charging_session_summary_tv_date, AppUtils.getDateString(chargingStart));
        }
        setText(R.id.fragment_charging_session_summary_tv_time_started, "Started: " + formatTime(chargingStart));
        setText(R.id.fragment_charging_session_summary_tv_time_ended, "Ended: " + formatTime(chargingEnd));

        int startVisibility = parkingStart != null ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.fl_parking_start_view).setVisibility(startVisibility);
        view.findViewById(R.id.fl_parking_view_start_view).setVisibility(startVisibility);
        // The text is written even when the row is hidden, so a hidden row still holds "Parking
        // started: -".
        setText(R.id.fragment_charging_session_summary_tv_parking_start, "Parking started: " + formatTime(parkingStart));

        int endVisibility = parkingStop != null ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.fl_parking_end_view).setVisibility(endVisibility);
        view.findViewById(R.id.parking_view_end_line).setVisibility(endVisibility);
        setText(R.id.fragment_charging_session_summary_tv_parking_end, "Parking ended: " + formatTime(parkingStop));
    }

    /**
     * Missing amounts count as 0. The discount is the charging and parking discounts together, and
     * its row shows only when it is above 0.
     */
    private void showEnergyAndCosts(Float delivered, Float charges, Float discountCharges, Float parkingCharges,
                                    Float parkingDiscountCharges, Float taxCharges, Float finalCharges) {
        // String.format without a Locale follows the device's default locale. For example, 12.345
        // gives "Delivered: 12.35 kWh" where that locale uses a dot.
        setText(R.id.fragment_charging_session_summary_tv_delivered, String.format("Delivered: %.2f kWh", valueOf(delivered)));
        // Both "Charged" and "Final cost" show finalCharges, so the short line and the breakdown's
        // total always agree.
        setText(R.id.fragment_charging_session_summary_tv_charged, "Charged: " + formatCost(finalCharges));
        setText(R.id.tv_session_summary_charging_costs, "Charging costs: " + formatCost(charges));
        setText(R.id.tv_session_summary_parking_fees, "Parking fees: " + formatCost(parkingCharges));
        setText(R.id.tv_session_summary_tax_fees, "Tax fees: " + formatCost(taxCharges));
        setText(R.id.tv_session_summary_final_cost, "Final cost: " + formatCost(finalCharges));

        // Example: discountCharges 1.5 and a null parkingDiscountCharges sum to 1.5, so the row
        // shows "Discount: -$1.50". Both null or zero give 0, which hides the row, though its
        // texts are still set.
        float discount = valueOf(discountCharges) + valueOf(parkingDiscountCharges);
        view.findViewById(R.id.discountView).setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
        setText(R.id.discountTextView, "Discount applied");
        setText(R.id.tv_session_summary_disount, "Discount: -" + formatCost(discount));
    }

    /**
     * Unboxes the amount and maps null to 0, so any of the Float parameters can be null without a
     * NullPointerException.
     */
    private static float valueOf(Float amount) {
        return amount != null ? amount : 0f;
    }

    /**
     * Two decimals, for example 4.5 shows "$4.50".
     */
    private static String formatCost(Float amount) {
        // Like the delivered line, this follows the default locale's decimal separator.
        return String.format("$%.2f", valueOf(amount));
    }

    /**
     * 12-hour time in the device's time zone, for example "2:05 PM". A missing time shows "-".
     */
    private static String formatTime(Date date) {
        if (date == null) {
            return "-";
        }
        // A new formatter is made per call, since SimpleDateFormat instances are not thread-safe.
        // Locale.US keeps the AM/PM markers in English on any device.
        return new SimpleDateFormat("h:mm a", Locale.US).format(date);
    }

    private static String nonNull(String text) {
        return text != null ? text : "";
    }

    /**
     * The id must name a TextView in this layout. A missing id gives a NullPointerException, and
     * another view type gives a ClassCastException.
     */
    private void setText(int viewId, String text) {
        ((TextView) view.findViewById(viewId)).setText(text);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views without a case here are ignored.
        switch (v.getId()) {
            case R.id.btn_show_additional_details:
                toggleAdditionalDetails();
                break;
            case R.id.btn_return_home:
                onBackPressed();
                break;
            case R.id.fragment_charging_session_summary_ll_address:
                // Reached only from the address row, whose listener showAddress sets after
                // checking location, so location is not null here.
                LocationUtil.openLocationNavigation(context, location.getLatitude(), location.getLongitude());
                break;
        }
    }

    /**
     * The details and their container are shown or hidden together.
     */
    private void toggleAdditionalDetails() {
        View detail = view.findViewById(R.id.ll_additional_detail);
        View mainView = view.findViewById(R.id.ll_additional_details_main_view);
        // The pair counts as open only when both are visible. Any other mix, such as detail
        // visible and container gone, opens both, and the next tap closes both.
        int visibility = detail.getVisibility() == View.VISIBLE && mainView.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE;
        detail.setVisibility(visibility);
        mainView.setVisibility(visibility);
    }

    /**
     * After a session the charging screen is closed and home starts as a fresh task, as the
     * charging session screen does on back. From history or home the summary just closes.
     */
    @Override
    public void onBackPressed() {
        // The end-of-session path first clears the active-session preference, then finishes the
        // host activity. It then starts HomeActivity with NEW_TASK and CLEAR_TASK, which empties
        // the back stack. With no host activity, nothing happens.
        if (Constants.NavigationToShowSummary.FROM_SESSION_SCREEN.equals(navigatedFrom)) {
            if (getActivity() != null) {
                PreferenceUtils.saveBoolean("is_active_session", false);
                getActivity().finish();
                Intent homeIntent = new Intent(getContext(), HomeActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
            }
        } else {
            // Hosts opened from history or home remove the summary through baseActivity's own back
            // handling.
            baseActivity.goBack();
        }
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        // The snackbar attaches to the customLL view in this fragment's layout.
        AppUtils.showSnackBar(view.findViewById(R.id.customLL), isError, message);
    }
}
