/*
 * Deletes a vehicle on the server with the stored app token, showing the view's loader during the
 * request and hiding it before reporting success.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

class DeleteVehiclePresenter extends BasePresenter implements DeleteVehicleContract.Presenter {

    private final DeleteVehicleContract.View mView;

    DeleteVehiclePresenter(Context context, DeleteVehicleContract.View view) {
        super(context, view);
        mView = view;
    }

    @Override
    public void deleteVehicle(String userId, String vehicleId) {
        // When offline, no loader is shown and no request is sent.
        if (isInternetActive()) {
            mView.showLoader();
            new UserApi().deleteVehicle(PreferenceUtils.getString("app_token"),
                    userId,
                    vehicleId,
                    user -> {
                        mView.hideLoader();
                        mView.onSuccess();
                    },
                    this);
        }
    }
}
