/*
 * Pairs a presenter that fetches a user's charging history for a vehicle and a date range with a
 * view that either receives the transactions or is told that none exist.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.charginghistory;

import com.melmetra.evolutionapp.client.model.ChargeHistoryTransactions;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

public interface ChargingHistoryContract {
    @FunctionalInterface
    interface Presenter {
        void getChargingHistory(String userId, String vehicleId, String startDate, String endDate);
    }

    interface View extends BaseView {
        void onSuccess(List<ChargeHistoryTransactions> chargeHistoryList);

        void onNoChargeHistory();
    }
}
