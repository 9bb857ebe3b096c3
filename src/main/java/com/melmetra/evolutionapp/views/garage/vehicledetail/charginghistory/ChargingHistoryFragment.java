/*
 * Lists charging transactions, either for the vehicle passed in the arguments or, without one,
 * with an empty vehicle id and a day-by-day date strip. initViews sends a first request with no
 * dates. After that, the date picker and the arrow buttons each pick one day, update selectedDate
 * and calendar, redraw the strip and request that day as both range bounds. The presenter answers
 * through onSuccess, which sorts the list and installs a new adapter, or through
 * onNoChargeHistory, which shows the empty view. A tapped row is matched against the presenter's
 * cached history for make, model and battery capacity before a session summary fragment is added.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.charginghistory;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.OATILog;
import com.melmetra.evolutionapp.client.model.ChargeHistory;
import com.melmetra.evolutionapp.client.model.ChargeHistoryTransactions;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionSummaryFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChargingHistoryFragment extends BaseFragment implements ChargingHistoryContract.View, View.OnClickListener,
        ChargingHistoryTransactionListener {

    private static final String ARG_VEHICLE = "car_info";

    private ChargingHistoryPresenter chargingHistoryPresenter;

    private Vehicle vehicleInfo;

    private RecyclerView rvChargingHistory;

    private View viewEmpty;

    private AdapterChargingHistory adapterChargingHistory;

    /**
     * The day the date strip currently shows; the arrow buttons step it, and the picker resets it
     * to the picked date.
     */
    private Calendar calendar;

    private TextView dateViewTv;

    /**
     * The same day as calendar, kept as yyyy-MM-dd text; the picker opens on it and setDate
     * formats it for display.
     */
    private String selectedDate;

    public static Fragment getInstance(Vehicle vehicleInfo) {
        Fragment fragment = new ChargingHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_VEHICLE, vehicleInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(getView(), isError, message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charging_history, container, false);
    }

    @Override
    public void onBackPressed() {
        baseActivity.goBack();
    }

    @Override
    public void initViews() {
        rvChargingHistory = (RecyclerView) view.findViewById(R.id.frag_charge_pts_rv);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            vehicleInfo = (Vehicle) bundle.getSerializable(ARG_VEHICLE);
        }
        // With a vehicle the toolbar and the date strip are hidden; without one both are shown.
        view.findViewById(R.id.frag_charge_history_toolbar).setVisibility(vehicleInfo != null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.ll_date_view).setVisibility(vehicleInfo == null ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.charge_history));
        viewEmpty = view.findViewById(R.id.fragment_history_ll_empty);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false);
        rvChargingHistory.setLayoutManager(layoutManager);
        chargingHistoryPresenter = new ChargingHistoryPresenter(baseActivity, this);
        // The first request sends null for both dates, while the strip below starts on today's
        // date.
        callChargingHistoryAPI(null, null);
        view.findViewById(R.id.toolbar_ll_cal).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_ll_cal).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_cal).setOnClickListener(this);
        view.findViewById(R.id.ll_date_view).setOnClickListener(this);
        ImageView leftArrow = view.findViewById(R.id.tv_left_arrow);
        ImageView rightArrow = view.findViewById(R.id.tv_right_arrow);
        dateViewTv = view.findViewById(R.id.tv_date_view);
        // The date text must not raise the keyboard when it gets focus, and the window starts with
        // the soft input hidden.
        dateViewTv.setShowSoftInputOnFocus(false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        // calendar must be set before any arrow tap, because both step handlers add to it
        // directly.
        calendar = Calendar.getInstance();
        selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        setDate(selectedDate);
    }

    private void callChargingHistoryAPI(String date, String endDate) {
        chargingHistoryPresenter.getChargingHistory(PreferenceUtils.getString("user_id"),
                vehicleInfo != null ? vehicleInfo.getVehicleId() : "", date, endDate);
    }

    @Override
    public void onSuccess(List<ChargeHistoryTransactions> chargeHistoryList) {
        rvChargingHistory.setVisibility(View.VISIBLE);
        // A null list and an empty list both switch to the empty view, the same end state that
        // onNoChargeHistory produces.
        if (chargeHistoryList == null || chargeHistoryList.isEmpty()) {
            rvChargingHistory.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            return;
        }
        viewEmpty.setVisibility(View.GONE);
        // Sorts in place, newest start first. Transactions that are null or have no start compare
        // equal to each other and go after all dated ones. The adapter gets this same list, so its
        // positions follow the sorted order.
        Collections.sort(chargeHistoryList, (transaction1, transaction2) -> {
            boolean noStart1 = transaction1 == null || transaction1.getChargingStart() == null;
            boolean noStart2 = transaction2 == null || transaction2.getChargingStart() == null;
            if (noStart1 || noStart2) {
                return Boolean.compare(noStart1, noStart2);
            }
            return transaction2.getChargingStart().compareTo(transaction1.getChargingStart());
        });
        // A new adapter replaces the old one on each response; adapterChargingHistory must be set
        // before a row tap reaches chargingHistoryTransactionClickListener.
        adapterChargingHistory = new AdapterChargingHistory(chargeHistoryList, baseActivity, this);
        rvChargingHistory.setAdapter(adapterChargingHistory);
    }

    @Override
    public void onNoChargeHistory() {
        rvChargingHistory.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one branch runs per click.
        if (v.getId() == R.id.toolbar_iv_back) {
            baseActivity.onBackPressed();
        }

        if (v.getId() == R.id.toolbar_iv_cal) {
            showCalendarView();
        }

        if (v.getId() == R.id.tv_left_arrow) {
            // Each arrow tap and the date strip set the soft input to hidden again before acting,
            // which keeps the keyboard closed.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            previousDateDecrement();
        }

        if (v.getId() == R.id.tv_right_arrow) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            nextDateIncrement();
        }
        if (v.getId() == R.id.ll_date_view) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    @Override
    public void chargingHistoryTransactionClickListener(int position) {
        // The position comes from the holder's adapter position and indexes the sorted list the
        // adapter holds.
        final ChargeHistoryTransactions transactionsSelected = adapterChargingHistory.getTransaction(position);
        String makeModel = "";
        String batteryCapacity = "";
        // Finds the history entry that owns the tapped transaction by comparing ids without regard
        // to case. The break leaves only the inner loop, so the outer loop keeps scanning and a
        // later match overwrites these values. With no match, both values stay empty strings.
        for (ChargeHistory history : chargingHistoryPresenter.getChargeHistoryList()) {
            for (ChargeHistoryTransactions transactions : history.getTransactions()) {
                if (transactionsSelected.getTransactionId().equalsIgnoreCase(transactions.getTransactionId())) {
                    makeModel = history.getMake() + " " + history.getModel();
                    batteryCapacity = history.getBatteryCapacity();
                    break;
                }
            }
        }
        baseActivity.addFragment(ChargingSessionSummaryFragment.getInstance(transactionsSelected, makeModel, batteryCapacity, "FROM_CHARGE_HISTORY"));
    }

    private void showCalendarView() {
        // Starts from now and moves to selectedDate when one is set, so the picker opens on the
        // day the strip shows.
        calendar = Calendar.getInstance();
        if (selectedDate != null) {
            Date date = AppUtils.dateFormatted("yyyy-MM-dd", selectedDate);
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, so one is added, and single-digit
                        // months and days get a leading zero; for example, month index 0 and day 5
                        // become 01 and 05.
                        String monthString = String.valueOf((monthOfYear + 1));
                        String dayString = String.valueOf(dayOfMonth);
                        monthString = monthString.length() > 1 ? monthString :
                                ("0" + monthString);
                        dayString = dayString.length() > 1 ? dayString :
                                ("0" + dayString);
                        selectedDate = String.valueOf(year) + "-" + monthString + "-" + dayString;

                        // startCal is the picked day at midnight local time; its milliseconds
                        // still come from the current time, and the date-only text sent below
                        // ignores them.
                        Calendar startCal = Calendar.getInstance();
                        startCal.set(Calendar.YEAR, year);
                        startCal.set(Calendar.MONTH, monthOfYear);
                        startCal.set(Calendar.DATE, dayOfMonth);
                        startCal.set(Calendar.HOUR_OF_DAY, 0);
                        startCal.set(Calendar.MINUTE, 0);
                        startCal.set(Calendar.SECOND, 0);
                        OATILog.e("  startCal  " + startCal.getTime());
                        Calendar endCal = Calendar.getInstance();

                        // calendar moves to the picked day, so later arrow taps step from that day
                        // rather than from the previous one.
                        setDate(selectedDate);

                        if (selectedDate != null) {
                            Date date = AppUtils.dateFormatted("yyyy-MM-dd", selectedDate);
                            calendar.setTime(date);

                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        String date = sdf.format(endCal.getTime());
                        OATILog.e("  date  " + localToGMT(startCal.getTime()));
                        // localToGMT yields yyyy-MM-dd HH:mm:ss, and splitting on the space keeps
                        // only the date part, which is sent as both the start and the end of the
                        // range.
                        callChargingHistoryAPI(localToGMT(startCal.getTime()).split(" ")[0], localToGMT(startCal.getTime()).split(" ")[0]);
                    }
                }, year, month, day);
        datePickerDialog.show();
    }

    // Formats in the device's default time zone; no GMT conversion is applied.
    public static String localToGMT(Date sourceDate) {
        // Locale.US keeps the digits and separators ASCII whatever the device language.
        final String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.US);

        return dateFormat.format(sourceDate);
    }

    private void previousDateDecrement() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.add rolls over month and year ends, so stepping back from the first of a month
        // lands on the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        String formattedDate = sdf.format(calendar.getTime());
        Log.v("PREVIOUS DATE : ", formattedDate);
        selectedDate = formattedDate;
        setDate(selectedDate);
        // Sends the new day as both range bounds, in the same form the picker uses.
        callChargingHistoryAPI(localToGMT(calendar.getTime()).split(" ")[0], localToGMT(calendar.getTime()).split(" ")[0]);
    }

    private void nextDateIncrement() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Mirrors previousDateDecrement one day forward, and also rolls over month and year ends.
        calendar.add(Calendar.DATE, 1);
        String formattedDate = sdf.format(calendar.getTime());
        Log.v("PREVIOUS DATE : ", formattedDate);
        selectedDate = formattedDate;
        setDate(selectedDate);
        callChargingHistoryAPI(localToGMT(calendar.getTime()).split(" ")[0], localToGMT(calendar.getTime()).split(" ")[0]);
    }

    /**
     * Parses the yyyy-MM-dd text kept in selectedDate and writes it to the date strip as
     * MM/dd/yyyy.
     */
    private void setDate(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
        Date date1 = null;
        try {
            date1 = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        date = sdf1.format(date1);
        dateViewTv.setText(date);

    }
}
