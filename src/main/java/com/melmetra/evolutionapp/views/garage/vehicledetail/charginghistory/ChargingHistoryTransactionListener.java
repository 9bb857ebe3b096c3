/*
 * Callback that reports the position of a clicked charging transaction.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.charginghistory;

@FunctionalInterface
interface ChargingHistoryTransactionListener {
    void chargingHistoryTransactionClickListener(int position);
}
