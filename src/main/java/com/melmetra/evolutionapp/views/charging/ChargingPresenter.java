/*
 * Sends the start-charging requests for one charger connector and passes the results to the view.
 * Construction reads the stored user JSON to pick the primary vehicle, then requests the discounts
 * list straight away. Each of the four start methods builds a request body with the stored applied
 * discount, the user id and the selected vehicle id. It posts that body with this presenter for
 * both callbacks, so onResponse handles every accepted start reply. Charge-until first turns a
 * 12-hour wall-clock time into a UTC timestamp at least five minutes ahead.
 */
package com.melmetra.evolutionapp.views.charging;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeApiResponse;
import com.melmetra.evolutionapp.client.model.ChargeMax;
import com.melmetra.evolutionapp.client.model.ChargeTime;
import com.melmetra.evolutionapp.client.model.ChargeUntil;
import com.melmetra.evolutionapp.client.model.ChargeUpto;
import com.melmetra.evolutionapp.client.model.ConnectorDetails;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ChargingPresenter extends BasePresenter implements ChargingContract.Presenter, Response.Listener<ChargeApiResponse> {

    /**
     * Minimum lead time for a charge-until end time: 300000 ms.
     */
    private static final long FIVE_MIN_MILLIS = 5 * 60 * 1000;
    private final ChargerApi chargerApi = new ChargerApi();
    private final String chargerId, connectorId;
    private final ChargingContract.View view;
    /**
     * Vehicle sent with each start request. It starts as the stored user's primary vehicle and is
     * replaced by updateCardAndVehicle. While it is null, requests carry no vehicle id.
     */
    public Vehicle userGarage;
    /**
     * Google Pay nonce and device data of this charge. No start request carries them.
     */
    private String nonce, deviceData;

    ChargingPresenter(Context context, ChargingContract.View view, String chargerId, String connectorId) {
        super(context, view);
        this.chargerId = chargerId;
        this.connectorId = connectorId;
        this.view = view;
        String userObjectString = PreferenceUtils.getString("user");
        Gson gson = new Gson();
        User user = gson.fromJson(userObjectString, User.class);
        if (user != null) {
            List<Vehicle> vehicleList = new ArrayList<>(user.getGarage());
            for (Vehicle vehicle : vehicleList) {
                // getPrimary is a Boolean, so it is null-checked before unboxing. The first
                // vehicle flagged true wins.
                if (null != vehicle && null != vehicle.getPrimary() && vehicle.getPrimary()) {
                    userGarage = vehicle;
                    break;
                }
            }
            // The discount fetch runs whether or not a stored user exists.
            getDiscountsData();
        } else {
            getDiscountsData();
        }
    }

    /**
     * Today's local date as MM/dd/yyyy, used as the date part of the charge-until time string.
     */
    private static String getTodayDate() {
        String currentTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        Date date = java.util.Calendar.getInstance().getTime();
        currentTime = sdf.format(date);
        return currentTime;
    }

    /**
     * Turns a local Date into a UTC string with a literal Z suffix, for example
     * "2024-01-01T19:30:00.000Z" style output.
     */
    public static String getEndHourString(Date localTime) {
        Log.e("Local Date : " + localTime.toString());
        String utcTime = ChargingPresenter.getFormattedUTCTimeStrFromLocal(localTime.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Log.e("UTC Date : " + utcTime);
        return utcTime;
    }

    /**
     * Shifts the instant by the local offset, then formats it in the default zone, so the printed
     * wall-clock reads as UTC. In a zone at UTC-5, a local 14:30 is shifted by +5 h and prints as
     * 19:30.
     */
    public static String getFormattedUTCTimeStrFromLocal(long time, String formatStr) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(getUTCMillisecondsFromLocal(time));
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(calendar.getTime());
    }

    /**
     * Subtracting a negative offset adds to the time. A -5 h zone gives time + 18000000 ms.
     */
    public static long getUTCMillisecondsFromLocal(long time) {
        Time time1 = new Time(time);
        // offset of the local time zone
        // at that specific time with respect to GMT.
        long milisLocalTimeZone = TimeZone.getDefault().getOffset(time);
        time1.setTime(time - milisLocalTimeZone);
        return time1.getTime();
    }

    @Override
    public void getDiscountsData() {
        view.showLoader();
        String token = PreferenceUtils.getString("app_token");
        String userId = PreferenceUtils.getString("user_id");
        String chargerId = this.chargerId;

        Log.e("[USER_ID] = " + userId);
        Log.e("[CHARGER_ID] = " + chargerId);

        // On success the loader is hidden and the whole list goes to the view.
        Response.Listener<List<Discount>> listener = discountList -> {
            Log.e("discounts list size is : " + discountList.size());
            view.hideLoader();
            view.loadDiscounts(discountList);
        };

        // On failure the error message is shown and an empty list is still loaded, so the view
        // always receives a list.
        Response.ErrorListener error = error1 -> {
            view.hideLoader();
            view.showSnackBar(true, error1.getMessage());
            Log.e("discounts fetch error : " + error1.getMessage());
            List<Discount> error_discountList = new ArrayList<>();
            view.loadDiscounts(error_discountList);
        };

        new UserApi().getDiscounts(token, userId, chargerId, listener, error);
    }

    @Override
    public void getConnectorStatus(String chargerName, String connectorNumber) {
        // The start time is taken before the request so the reply can report how long the round
        // trip took. For example, a request at 1000 ms answered at 1350 ms reports 350.
        long startTimeInMillis = java.util.Calendar.getInstance().getTimeInMillis();
        if (isInternetActive()) {
            String token = PreferenceUtils.getString("app_token");
            // Without internet nothing is sent and the view gets no callback.
            chargerApi.connectorStatus(token, chargerName, connectorList -> {
                boolean isConnectorPreparing = false;
                boolean isConnectorAvailable = false;
                for (int i = 0; i < connectorList.size(); i++) {
                    ConnectorDetails connector = connectorList.get(i);

                    // The connector is matched by id ignoring case. Only the first match counts.
                    if (connectorNumber.equalsIgnoreCase(connector.getId())) {
                        isConnectorPreparing = connector.getStatus() == ConnectorDetails.StatusEnum.Preparing;
                        isConnectorAvailable = connector.getStatus() == ConnectorDetails.StatusEnum.Available;
                        break;
                    }
                }

                // Preparing means charging can begin. Available reports elapsed time so the view
                // can decide whether to poll again. Any other status, or no matching connector,
                // produces no callback.
                if (isConnectorPreparing) {
                    // We can start the connector now
                    view.onConnectorPrepareStarted();
                } else if (isConnectorAvailable) {
                    long endTimeInMillis = java.util.Calendar.getInstance().getTimeInMillis();
                    long timeElapsed = endTimeInMillis - startTimeInMillis;
                    view.connectorRefreshUpdate(timeElapsed);
                }
            }, error -> {
                view.onConnectorPrepareFailed();
                view.hideLoader();
                view.showSnackBar(true, "There was an error in starting the request, please try again");
            });
        }
    }

    @Override
    public void startChargeDuration(int hours, int minutes) {
        // Without internet the call returns at once with no loader and no request.
        if (isInternetActive()) {
            view.showLoader();
            ChargeTime requestBody = new ChargeTime();

            // appliedDiscountCode holds one Discount as JSON. A missing or empty value sends no
            // discount.
            String discountsString = PreferenceUtils.getString("appliedDiscountCode");

            if (discountsString != null && !discountsString.isEmpty()) {
                Gson gson = new Gson();
                Discount discount = gson.fromJson(discountsString, Discount.class);
                requestBody.setDiscounts(discount);
            }
            // Hours and minutes are sent as decimal strings, for example "2" and "30".
            requestBody.setHour(String.valueOf(hours));
            requestBody.setMinutes(String.valueOf(minutes));
            requestBody.setUserId(PreferenceUtils.getString("user_id"));
            if (userGarage != null && userGarage.getVehicleId() != null)
                requestBody.setVehicleId(this.userGarage.getVehicleId());
            chargerApi.chargeTime(PreferenceUtils.getString("app_token"),
                    chargerId, connectorId, requestBody,
                    this, this);
        }
    }

    @Override
    public void startChargeToMax() {
        if (isInternetActive()) {
            view.showLoader();
            ChargeMax requestBody = new ChargeMax();
            String discountsString = PreferenceUtils.getString("appliedDiscountCode");
            if (discountsString != null && !discountsString.isEmpty()) {
                Gson gson = new Gson();
                Discount discount = gson.fromJson(discountsString, Discount.class);
                requestBody.setDiscounts(discount);
            }
            requestBody.setUserId(PreferenceUtils.getString("user_id"));
            if (userGarage != null && userGarage.getVehicleId() != null)
                requestBody.setVehicleId(this.userGarage.getVehicleId());
            chargerApi.chargeMax(PreferenceUtils.getString("app_token"), chargerId, connectorId,
                    requestBody, this, this);
        }
    }

    @Override
    public void startChargeUntil(int hours, int minutes, int ampm) {
        if (isInternetActive()) {
            // The loader is shown only after validation, because the method can return early with
            // only a snackbar.
            ChargeUntil requestBody = new ChargeUntil();
            String discountsString = PreferenceUtils.getString("appliedDiscountCode");
            if (discountsString != null && !discountsString.isEmpty()) {
                Gson gson = new Gson();
                Discount discount = gson.fromJson(discountsString, Discount.class);
                requestBody.setDiscounts(discount);
            }

            String ampmString = ampm == 0 ? "AM" : "PM";

            String currentTime = getTodayDate();
            // Builds a string the parser below accepts. Hours 7, minutes 5 and ampm 1 give
            // "<today> 07:05:00 PM".
            currentTime += " " + (hours < 10 ? "0" + hours + "" : hours) + ":";
            currentTime += (minutes < 10 ? "0" + minutes + "" : minutes) + ":00 ";

            currentTime += ampmString;

            Log.e(currentTime);
            String afterMinuteHourString = "";

            // Locale.US is fixed so the AM and PM markers parse the same on every device.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
            try {
                Date endHour = format.parse(currentTime);
                long currentTimeInMillis = Calendar.getInstance().getTime().getTime();
                long endHourMillis = endHour.getTime();

                // An end time more than a minute in the past moves to the same time tomorrow. At
                // 10:00 PM, a choice of 9:30 PM becomes 9:30 PM the next day.
                if (endHourMillis < currentTimeInMillis - 60 * 1000) {
                    Log.e("end Hour is lesser than current time adding a day.");
                    Calendar c = Calendar.getInstance();
                    c.setTime(endHour);
                    c.add(Calendar.DAY_OF_YEAR, 1);
                    Log.e("added one day to end Hour date : " + c.getTime().toString());
                    endHour = c.getTime();
                } else if (endHourMillis - currentTimeInMillis < 6 * 60 * 1000) {
                    // If the selected end hour is less than 6 minutes away,
                    // add 59 Seconds to it.
                    Log.e("Adding 59 more seconds");
                    Calendar c = Calendar.getInstance();
                    c.setTime(endHour);
                    c.add(Calendar.SECOND, 59);
                    endHour = c.getTime();
                }

                // Still under five minutes: the snackbar fills "{}" with the earliest allowed
                // time, which is now plus five minutes, and no request is sent.
                if (endHour.getTime() - currentTimeInMillis < FIVE_MIN_MILLIS) {
                    Calendar mCal = Calendar.getInstance();
                    mCal.setTimeInMillis(currentTimeInMillis + FIVE_MIN_MILLIS);
                    view.showSnackBar(false, context.getResources().getString(R.string.min_5_min_message_charge_until).replace("{}", new SimpleDateFormat("hh:mm a").format(mCal.getTime())));
                    return;
                } else {
                    afterMinuteHourString = getEndHourString(endHour);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            view.showLoader();
            Log.e("ChargingPresenter  time:" + afterMinuteHourString);
            // The end hour is sent as the UTC string built by getEndHourString.
            requestBody.setEndHour(afterMinuteHourString);
            requestBody.setUserId(PreferenceUtils.getString("user_id"));
            if (userGarage != null && userGarage.getVehicleId() != null)
                requestBody.setVehicleId(this.userGarage.getVehicleId());
            chargerApi.chargeUntil(PreferenceUtils.getString("app_token"), chargerId, connectorId,
                    requestBody, this, this);
        }
    }

    @Override
    public void chargingStartSuccess() {
        view.chargingStartSuccess();
    }

    @Override
    public void startChargeUpTo(String amount) {
        if (isInternetActive()) {
            view.showLoader();
            ChargeUpto requestBody = new ChargeUpto();
            String discountsString = PreferenceUtils.getString("appliedDiscountCode");
            if (discountsString != null && !discountsString.isEmpty()) {
                Gson gson = new Gson();
                Discount discount = gson.fromJson(discountsString, Discount.class);
                requestBody.setDiscounts(discount);
            }
            requestBody.setAmount(amount);
            requestBody.setUserId(PreferenceUtils.getString("user_id"));
            if (userGarage != null && userGarage.getVehicleId() != null)
                requestBody.setVehicleId(this.userGarage.getVehicleId());
            chargerApi.chargeUpto(PreferenceUtils.getString("app_token"), chargerId, connectorId,
                    requestBody, this, this);
        }
    }

    @Override
    public void onResponse(ChargeApiResponse response) {
        view.hideLoader();
        if (response != null) {
            if (response.getCode() != null && response.getCode() == 0) {
                EvolutionApplication.saveSessionId(response.getTransactionId());
                chargingStartSuccess();
            } else if (response.getCode() != null && response.getCode() == 1) {
                if (null == response.getMessage())
                    return;
                view.showSnackBar(true, response.getMessage());
            }
        }
    }

    @Override
    public void updateCardAndVehicle(Vehicle vehicle, CreditCardCards creditCard) {
        // Only the vehicle is kept. It is used by the next start request.
        this.userGarage = vehicle;
    }

    @Override
    public void updateNonceData(String nonce, String deviceData) {
        this.nonce = nonce;
        this.deviceData = deviceData;
    }
}
