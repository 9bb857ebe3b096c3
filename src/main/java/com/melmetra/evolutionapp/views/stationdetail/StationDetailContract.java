/*
 * Pairs the detail screen, which receives the loaded station through onSuccess, with a presenter
 * that fetches it by station ID.
 */
package com.melmetra.evolutionapp.views.stationdetail;

import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.views.BaseView;

/**
 * Contract for the station detail screen
 */
interface StationDetailContract {

    interface View extends BaseView {
        void onSuccess(ChargingStations chargingStations);
    }

    interface Presenter {
        void getStationDetail(String stationID);
    }

}
