/*
 * Fetches a user's vehicles with the stored app token, hides the view's loader and hands the list
 * to the view. When the list is empty it also records that the user has no vehicle.
 */
package com.melmetra.evolutionapp.views.garage.mygarage;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

class GarageListPresenter extends BasePresenter implements GarageListContract.Presenter {

    private final GarageListContract.View mView;

    GarageListPresenter(Context context, GarageListContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void getVehicles(String userId) {
        // When offline, no request is sent and no view method is called from here.
        if (isInternetActive()) {
            new UserApi().getVehicles(PreferenceUtils.getString("app_token"), userId, vehicles -> {
                if (vehicles.isEmpty())
                    PreferenceUtils.saveBoolean("vehicle", false);
                mView.hideLoader();
                mView.onSuccess(vehicles);
            }, this);
        }
    }
}
