/*
 * Drives the charging-session screen. stopCharge shows a waiting dialog, sends a stop request for
 * the stored session id with the saved token and user id, and hides the dialog when the request
 * succeeds. Charge status responses go to onResponse, which pushes them to the view. Errors go
 * through onErrorResponse, which on HTTP 401 also unsubscribes the app from all topics.
 */
package com.melmetra.evolutionapp.views.charging.chargingsession;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

public class ChargingSessionPresenter extends BasePresenter implements ChargingSessionContract.Presenter,
        Response.Listener<ChargeStatus> {

    private final ChargingSessionContract.View view;
    private final UserApi userApi;
    private final ChargerApi chargerApi;

    ChargingSessionPresenter(Context context, ChargingSessionContract.View view) {
        super(context, view);
        this.view = view;
        this.userApi = new UserApi();
        this.chargerApi = new ChargerApi();
    }

    @Override
    public void onResponse(ChargeStatus response) {
        // A null status is ignored; otherwise the view is cast to ChargingSessionFragment, so this
        // presenter only works with that view implementation.
        if(response != null) {
            ((ChargingSessionFragment) view).updateChargingStatus(response);
        }
    }

    @Override
    public void stopCharge() {
        // Without an active connection nothing is sent and no waiting dialog appears.
        if (isInternetActive()) {
            view.showWaitingDisconnectDialog();
            chargerApi.stopCharge(PreferenceUtils.getString("app_token"),
                    PreferenceUtils.getString("user_id"),
                    EvolutionApplication.getSessionId(),
                    response -> view.hideWaitingDisconnectDialog(), this);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The base handler runs first; the 401 branch only adds topic unsubscription on top of it.
        super.onErrorResponse(error);
        NetworkResponse response = error.networkResponse;
        if(response != null) {
            String statusCode = String.valueOf(response.statusCode);
            if(response.statusCode == 401) {
                AppUtils.unSubscribeFromAllTopics(context);
            }
        }
    }
}
