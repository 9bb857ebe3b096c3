/*
 * Declares the two sides of the home map screen as nested interfaces. View, extending BaseView,
 * takes marker selection and deselection, navigation to other screens, filter changes, station
 * list updates and logout results. Presenter supplies plug types, the filter list, nearby and
 * search station lists, filtering of both lists and logout.
 */
package com.melmetra.evolutionapp.views.home;

import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.models.ChargingStationClusterItem;
import com.melmetra.evolutionapp.models.PlugTypeModel;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

interface HomeContract {

    /**
     * getPlugTypes and logout appear on both sides, once in View and once in Presenter.
     */
    interface View extends BaseView {

        void getPlugTypes();

        void updateMarkers(ChargingStationClusterItem selectedCluster);

        void selectMarker(ChargingStationClusterItem selectedMarker);

        void deSelectMarker();

        void toggleAccountSubMenu();

        void openMyGarageScreen();

        void openChangePasswordScreen();

        void openFavoriteStationsScreen();

        void openHelpScreen();

        void logoutSuccess();

        void openNearbyStationsListView();

        void toggleNearbyView();

        void closeNearbyStationsListView();

        void moveToMyLocationOnMap();

        void applyFilter();

        void showNearbyChargingStations();

        void showSearchChargingStations(List<ChargingStations> getSearchBasedChargingStationsList);

        void navigateToCity(String cityName);

        void logout();

        void showHideOrangeDot(boolean showOrangeDot);

        void openNotificationSettingsScreen();
    }

    interface Presenter {

        void getPlugTypes();

        /**
         * Returns PlugTypeModel entries, the same type FiltersAdapter toggles and saves.
         */
        List<PlugTypeModel> getFiltersList();

        /**
         * Nearby lookups take a center point and an integer radius; the coordinates variant takes
         * the same parameters.
         */
        void getNearbyChargingStationsApiCall(double latitude, double longitude, int radius);

        void getNearbyChargingStationsCoordinatesApiCall(double latitude, double longitude, int radius);

        boolean isCoordinatesApiCall();

        void getChargingStationsAsPerSearch(String searchText);

        List<ChargingStations> getAllNearbyChargingStationsList();

        List<ChargingStations> getNearbyFilteredChargingStationsList();

        void applyFilterOnNearbyChargingStations();

        void applyFilterOnSearchChargingStations();

        void logout();

        void refreshFilterIndicator();
    }
}
