/*
 * Declares the favourite add and remove requests a presenter accepts, and the view callbacks it
 * makes once the server confirms each change.
 */
package com.melmetra.evolutionapp.views.favorites;

import com.melmetra.evolutionapp.views.BaseView;

public interface FavoritesContract {

    interface Presenter {
        void unFavoriteStation(String stationId);
        void favoriteStation(String stationId);
    }

    interface View extends BaseView {
        void unFavoriteChargingStation(String stationId);
        void favoriteChargingStation(String stationId);
    }
}
