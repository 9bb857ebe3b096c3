/*
 * Loads the user's favourite stations and removes one, authenticating each UserApi call with the
 * token and user id stored in preferences. getFavoriteStations registers this object as the list
 * listener, so onResponse receives the result. A removal reaches the view only when the server
 * returns code 0. Without an active connection neither request is sent.
 */
package com.melmetra.evolutionapp.views.favorites;

import android.content.Context;

import com.android.volley.Response;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.util.List;

public class FavoritesScreenPresenter extends BasePresenter implements FavoritesScreenContract.Presenter, Response.Listener<List<ChargingStations>> {

    private final FavoritesScreenContract.View view;
    /**
     * A single UserApi instance, created in the constructor, serves both the list and the removal
     * requests.
     */
    private final UserApi userApi;
    FavoritesScreenPresenter(Context context, FavoritesScreenContract.View view) {
        super(context, view);
        this.view = view;
        this.userApi = new UserApi();
    }

    @Override
    public void unFavoriteStation(String stationId) {
        if (isInternetActive()) {
            view.showLoader();
            userApi.deleteFavoriteStation(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), stationId, response -> {
                view.hideLoader();
                if(response.getCode() == 0){
                   view.unFavoriteStation(stationId);
                }
            }, this);
        }
    }

    @Override
    public void getFavoriteStations() {
        if (isInternetActive()) {
            view.showLoader();
            // This presenter is passed both as the list listener, which feeds onResponse below,
            // and as the final argument.
            userApi.getFavoriteStations(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), this, this);
        }
    }

    @Override
    public void onResponse(List<ChargingStations> response) {
        view.hideLoader();
        // A null list hides the loader but leaves the adapter contents and the empty view
        // unchanged.
        if(response!=null) {
            view.updateFavoriteStations(response);
        }
    }
}
