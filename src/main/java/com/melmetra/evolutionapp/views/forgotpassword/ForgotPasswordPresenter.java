/*
 * Validates a reset email and sends the request through UserApi, using the app token saved in
 * preferences. validateEmail comes first and calls forgotPassword only for a non-empty,
 * well-formed address. forgotPassword shows the loader and issues the call only when internet is
 * active. The presenter is passed as the call's callbacks, and onResponse hides the loader before
 * routing the result code to the view.
 */
package com.melmetra.evolutionapp.views.forgotpassword;

import android.content.Context;

import com.android.volley.Response;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

public class ForgotPasswordPresenter extends BasePresenter implements ForgotPasswordContract.Presenter, Response.Listener<ApiResponse> {
    private final ForgotPasswordContract.View forgotPasswordContractView;
    private final UserApi userApi;

    ForgotPasswordPresenter(Context context, ForgotPasswordContract.View view) {
        super(context, view);
        forgotPasswordContractView = view;
        userApi = new UserApi();
    }

    @Override
    public void forgotPassword(String email) {
        if (isInternetActive()) {
            forgotPasswordContractView.showLoader();
            userApi.forgotPassword(PreferenceUtils.getString("app_token"), email, this, this);
        }
    }

    @Override
    public void validateEmail(String email) {
        // Empty is checked first, so it gets its own message rather than the invalid-format one.
        if (email.isEmpty()) {
            forgotPasswordContractView.showSnackBar(true, context.getResources().getString(R.string.validation_email_empty));
        } else if (AppUtils.isInvalidEmailAddress(email)) {
            forgotPasswordContractView.showSnackBar(true, context.getResources().getString(R.string.validation_email_invalid));
        } else {
            forgotPassword(email);
        }
    }

    @Override
    public void onResponse(ApiResponse response) {
        forgotPasswordContractView.hideLoader();
        // Code 0 means success and code 1 shows the server message; a null response, any other
        // code, or code 1 without a message only hides the loader.
        if (response != null) {
            int code = response.getCode();
            if (code == 0) {
                forgotPasswordContractView.forgotPasswordSuccess();
            } else if (code == 1) {
                if (response.getMessage() != null) {
                    forgotPasswordContractView.showSnackBar(true, response.getMessage());
                }
            }
        }
    }
}
