/*
 * Marks a vehicle as the user's primary one through UserApi and reports the result to the view. It
 * shows the loader, sends the stored app token with the user and vehicle ids, and when a response
 * arrives it hides the loader and calls onSuccess.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.carspecs;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

public class MarkPrimaryPresenter extends BasePresenter implements MakePrimaryContract.Presenter {

    private final MakePrimaryContract.View mView;

    public MarkPrimaryPresenter(Context context, MakePrimaryContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void markDefault(String userId, String vehicleId) {
        // With no connection nothing is sent and the loader is never shown.
        if (isInternetActive()) {
            mView.showLoader();
            new UserApi().updatePrimary(PreferenceUtils.getString("app_token"), userId, vehicleId, responseMessage -> {
                mView.hideLoader();
                mView.onSuccess();
            }, this);
        }
    }
}
