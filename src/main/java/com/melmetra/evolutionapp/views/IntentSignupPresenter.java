/*
 * Resends the account activation link for the stored user_id through UserApi. It passes itself as
 * both the success listener and the BasePresenter error listener. On success it hides the loader
 * and shows the server's message if there is one. Failures go through the shared handling, where a
 * 401 leads to login.
 */
package com.melmetra.evolutionapp.views;

import android.content.Context;

import com.android.volley.Response;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.utils.PreferenceUtils;

public class IntentSignupPresenter extends BasePresenter implements
    IntentSignupContract.Presenter,
    Response.Listener<ApiResponse> {

  private final IntentSignupContract.View view;

  public IntentSignupPresenter(Context context, IntentSignupContract.View view) {
    super(context, view);
    this.view = view;
  }

  @Override
  public void onResponse(ApiResponse response) {
    // The loader is hidden even when the response or its message is null. In that case no snack
    // bar appears.
    view.hideLoader();
    if (response != null && response.getMessage() != null) {
      view.showSnackBar(true, response.getMessage());
    }
  }

  @Override
  public void resendEmail() {
    view.showLoader();
    new UserApi().resendActivationLink(PreferenceUtils.getString("user_id"), this, this);
  }
}
