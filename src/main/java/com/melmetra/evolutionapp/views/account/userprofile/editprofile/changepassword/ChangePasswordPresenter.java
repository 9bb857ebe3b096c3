/*
 * Validates the old, new and confirmation passwords in a fixed order and reports only the first
 * failing rule to the view, as field marks and a snackbar. It calls UserApi.changePassword only
 * once every rule passes. The new password must be 8 to 30 characters long, match the
 * confirmation, avoid a set of forbidden characters and contain a lower-case letter, an upper-case
 * letter, a digit and a listed symbol. The server's response code then decides between an error
 * snackbar and the success callback.
 */
package com.melmetra.evolutionapp.views.account.userprofile.editprofile.changepassword;

import android.content.Context;

import com.android.volley.Response;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.util.regex.Pattern;

public class ChangePasswordPresenter extends BasePresenter implements ChangePasswordContract.Presenter, Response.Listener<ApiResponse> {

    private final ChangePasswordContract.View mView;

    ChangePasswordPresenter(Context context, ChangePasswordContract.View view) {
        super(context, view);
        mView = view;
        // context is the field inherited from BasePresenter, and it supplies the string resources
        // for the snackbars below.
        this.context = context;
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {


        // The all-empty case is tested first so all three fields are marked together; otherwise
        // only the first empty field, in the order old, new, confirm, is marked.
        if (oldPassword.isEmpty() && newPassword.isEmpty() && confirmPassword.isEmpty()) {
            showErrorOnAllFields();
            mView.showSnackBar(true, context.getResources().getString(R.string.enter_all_fields));
        } else if (oldPassword.isEmpty()) {

            mView.onErrorOldPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.enter_all_fields));
        } else if (newPassword.isEmpty()) {
            mView.onErrorNewPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.enter_all_fields));
        } else if (confirmPassword.isEmpty()) {
            mView.onErrorConfirmPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.enter_all_fields));
        } else if (newPassword.length() < 8) {
            mView.onErrorNewPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.validation_password_min_characters));
        } else if (newPassword.length() > 30) {
            mView.onErrorNewPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.password_max_char));
        } else if (confirmPassword.length() < 8) {
            mView.onErrorConfirmPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.validation_password_min_characters));
        } else if (confirmPassword.length() > 30) {
            mView.onErrorConfirmPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.password_max_char));

        } else if (!newPassword.equals(confirmPassword)) {
            mView.onErrorConfirmPassword();
            mView.onErrorNewPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.password_confirm_password_mismatch));
        } else if (validatePasswordRequirements(newPassword)) {


            mView.showLoader();
            new UserApi().changePassword(PreferenceUtils.getString("app_token"),
                    PreferenceUtils.getString("user_id"), oldPassword, newPassword, this, this);
        }

    }

    /**
     * There are two stages, forbidden characters first and then the complexity pattern; either
     * failure marks both the new and confirm fields with the same message.
     */
    private boolean validatePasswordRequirements(String password) {
        if (validateSpecialCharacters(password)) {
            // Lookaheads require a lower-case letter, a digit, an upper-case letter and one of the
            // listed symbols; "Abcdefg1!" passes, while "abcdefg1!" fails because it has no
            // upper-case letter.
            Pattern complexPattern = Pattern.compile("^(?=.{8,30})(?=.*[a-z])(?=.*[0-9])(?=.*[A-Z])(?=.*[?@#$%^&+=`~()\\!\\-\\_\\[\\];:,\\{\\}\\<\\>\\/.]).*$");
            if (complexPattern.matcher(password).matches())
                return true;

            mView.onErrorNewPassword();
            mView.onErrorConfirmPassword();
            mView.showSnackBar(true, context.getResources().getString(R.string.password_requirement_error));
            return false;
        }

        mView.onErrorNewPassword();
        mView.onErrorConfirmPassword();
        mView.showSnackBar(true, context.getResources().getString(R.string.password_requirement_error));
        return false;
    }

    private boolean validateSpecialCharacters(String password) {

        // find() searches the whole string, so a single quote, double quote, #, *, & or | anywhere
        // rejects the password; "Abc&1234" fails here.
        Pattern specialCharacters = Pattern.compile("['\"#*&|]");

        return !specialCharacters.matcher(password).find();
    }

    @Override
    public void onResponse(ApiResponse response) {
        mView.hideLoader();
        if (response != null) {
            int code = response.getCode();

            // Code 1 shows the server's message as an error and code 0 means success; any other
            // code, or a null response, only hides the loader.
            if (code == 1) {
                mView.showSnackBar(true, response.getMessage());
            } else if (code == 0) {
                mView.onPasswordChangeSuccess();
            }
        }
    }

    private void showErrorOnAllFields() {
        mView.onErrorOldPassword();
        mView.onErrorNewPassword();
        mView.onErrorConfirmPassword();
    }
}
