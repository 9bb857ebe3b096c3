/*
 * Loads one station by ID through ChargerApi, using the app token and user ID stored in
 * preferences, and passes the first station in the result to the view. The loader is shown before
 * the request and hidden when a result comes back.
 */
package com.melmetra.evolutionapp.views.stationdetail;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.BasePresenter;

/**
 * Presenter for the station detail screen
 */
class StationDetailPresenter extends BasePresenter implements StationDetailContract.Presenter {

    private final StationDetailContract.View mView;

    StationDetailPresenter(Context context, StationDetailContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void getStationDetail(String stationID) {
        // Offline, nothing happens: no loader, no request and no callback to the view.
        if (isInternetActive()) {
            mView.showLoader();
            String userId = PreferenceUtils.getString("user_id");
            Log.e("userId = " + userId);
            String appToken = PreferenceUtils.getString("app_token");
            // The presenter itself is passed as the failure handler for the request.
            new ChargerApi().getStation(appToken, stationID, userId,
                    chargingStationsList -> {
                        // Hidden before the checks below, so an empty or null result still clears
                        // the loader without calling onSuccess.
                        mView.hideLoader();
                        // Delivery also requires that the context, cast to BaseActivity, has not
                        // been destroyed, so the caller must pass an activity of that type.
                        if (chargingStationsList != null
                                && !chargingStationsList.isEmpty()
                                && mView != null && context != null
                                && !((BaseActivity) context).isDestroyed()) {
                            // Only the first station in the list is used; the request is made for
                            // a single station ID.
                            mView.onSuccess(chargingStationsList.get(0));
                        }
                    }, this);
        }
    }
}
