/*
 * Couples the favourites screen with its presenter: the view asks for the list and for removals,
 * and the presenter answers through updateFavoriteStations and unFavoriteStation.
 */
package com.melmetra.evolutionapp.views.favorites;

import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

interface FavoritesScreenContract {

    interface Presenter {
        void unFavoriteStation(String stationId);
        void getFavoriteStations();
    }

    interface View extends BaseView {
        void unFavoriteStation(String stationId);
        void getFavoriteStations();
        void updateFavoriteStations(List<ChargingStations> chargingStationsList);
    }
}
