/*
 * Loads a vehicle's charging history through UserApi and passes the result to the view.
 * getChargingHistory does nothing unless isInternetActive() reports a connection; otherwise it
 * shows the loader, and the callback hides it. A null or empty result calls onNoChargeHistory. Any
 * other result goes to onSuccess, which keeps the ChargeHistory records and gives the view a
 * single flat list of all their transactions.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.charginghistory;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeHistory;
import com.melmetra.evolutionapp.client.model.ChargeHistoryTransactions;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChargingHistoryPresenter extends BasePresenter implements ChargingHistoryContract.Presenter {

    private final ChargingHistoryContract.View mView;
    /**
     * Grows with every successful load, because onSuccess only appends to it. getChargeHistoryList
     * exposes this same list to callers.
     */
    private final List<ChargeHistory> chargeHistoryList;

    public ChargingHistoryPresenter(Context context, ChargingHistoryContract.View mView) {
        super(context, mView);
        this.mView = mView;
        chargeHistoryList = new ArrayList<>();
    }

    public List<ChargeHistory> getChargeHistoryList() {
        return chargeHistoryList;
    }

    @Override
    public void getChargingHistory(String vehicleId, String stationId, String startDate, String endDate) {
        if (isInternetActive()) {
            mView.showLoader();
            // An empty station id is sent as null, not as an empty string.
            if (stationId.isEmpty())
                stationId = null;

            // Both dates are parsed with the yyyy-MM-dd pattern. The API receives the parsed Date
            // objects and the original strings.
            Date sd = AppUtils.dateFormatted("yyyy-MM-dd", startDate);
            Date ed = AppUtils.dateFormatted("yyyy-MM-dd", endDate);

            new UserApi().chargeHistory(PreferenceUtils.getString("app_token"), vehicleId,
                    stationId,
                    null,
                    sd, ed, startDate, endDate, chargeHistoryTransactionsList -> {
                        mView.hideLoader();
                        // A null result and an empty result both lead to the same no-history
                        // state.
                        if (chargeHistoryTransactionsList != null) {
                            if (!chargeHistoryTransactionsList.isEmpty()) {
                                onSuccess(chargeHistoryTransactionsList);
                            } else {
                                mView.onNoChargeHistory();
                            }
                        } else
                            mView.onNoChargeHistory();

                    }, this);
        }

    }

    /**
     * Flattens the records: two histories with 3 and 2 transactions give the view one list of 5 in
     * record order.
     */
    private void onSuccess(List<ChargeHistory> chargeHistoryTransactionsList) {
        chargeHistoryList.addAll(chargeHistoryTransactionsList);
        List<ChargeHistoryTransactions> list = new ArrayList<>();
        for (ChargeHistory chargeHistory : chargeHistoryTransactionsList) {
            list.addAll(chargeHistory.getTransactions());
        }
        mView.onSuccess(list);
    }


    public String dateFormatter(String date) {
        String formattedDate;
        try {
            SimpleDateFormat dtf = null;
            Date dtfDate = dtf.parse(date);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
            formattedDate = outputFormat.format(dtfDate);
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDate = "";
        }
        return formattedDate;
    }

}
