/*
 * Sends favourite add and remove requests for the user, using the token and user id stored in
 * preferences. The FavoritesContract.View is updated only when the server answers with code 0.
 * With no active connection neither method does anything, not even show the loader.
 */
package com.melmetra.evolutionapp.views.favorites;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

public class FavoritesPresenter extends BasePresenter implements FavoritesContract.Presenter {

    private final FavoritesContract.View view;

    public FavoritesPresenter(Context context, FavoritesContract.View view) {
        super(context, view);
        this.view = view;
    }

    @Override
    public void unFavoriteStation(String stationId) {
        if (isInternetActive()) {
            view.showLoader();
            UserApi userApi = new UserApi();
            userApi.deleteFavoriteStation(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), stationId, response -> {
                // The loader is hidden for every response, before the code is checked, so a
                // non-zero code clears the loader but leaves the view's state unchanged.
                view.hideLoader();
                if(response.getCode() == 0){
                    view.unFavoriteChargingStation(stationId);
                }
            }, this);
        }
    }

    @Override
    public void favoriteStation(String stationId) {
        if (isInternetActive()) {
            view.showLoader();
            UserApi userApi = new UserApi();
            // The same pattern as the removal: the view hears of the new favourite only when the
            // response code is 0.
            userApi.favoriteStations(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), stationId, response -> {
                view.hideLoader();
                if(response.getCode() == 0){
                    view.favoriteChargingStation(stationId);
                }
            }, this);
        }
    }

}
