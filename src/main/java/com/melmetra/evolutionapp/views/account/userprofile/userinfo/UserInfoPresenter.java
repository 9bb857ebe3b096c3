/*
 * Loads the current user over the network for the profile view. fetchUserInfo runs only when
 * BasePresenter reports an active connection. It then shows the loader, reads the token and user
 * id saved in preferences, and passes this presenter as both the result listener and the error
 * listener. onResponse hides the loader, hands the user to the view and caches it.
 */
package com.melmetra.evolutionapp.views.account.userprofile.userinfo;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

class UserInfoPresenter extends BasePresenter implements UserInfoContract.Presenter, Response.Listener<User>,
        Response.ErrorListener {

    private final UserInfoContract.View mView;

    UserInfoPresenter(Context context, UserInfoContract.View view) {
        super(context, view);
        this.mView = view;
    }

    @Override
    public void fetchUserInfo() {
        // With no connection nothing happens: no loader is shown and no request is sent.
        if (isInternetActive()) {
            mView.showLoader();
            UserApi api = new UserApi();
            String token = PreferenceUtils.getString("app_token");
            String userId = PreferenceUtils.getString("user_id");
            api.getUser(token, userId, UserInfoPresenter.this, UserInfoPresenter.this);
        }
    }

    @Override
    public void onResponse(User userInfo) {
        mView.hideLoader();
        mView.onSuccess(userInfo);
        // The user is cached as JSON under the "user" key, and only after the view has been
        // updated.
        PreferenceUtils.saveString("user", new Gson().toJson(userInfo));
    }
}
