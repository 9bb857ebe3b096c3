/*
 * Pairs a change-password view, which marks each field invalid, shows success and starts a change,
 * with a presenter that takes the old, new and confirmation passwords.
 */
package com.melmetra.evolutionapp.views.account.userprofile.editprofile.changepassword;

import com.melmetra.evolutionapp.views.BaseView;

interface ChangePasswordContract {

    interface View extends BaseView {
        void onPasswordChangeSuccess();

        void onErrorOldPassword();

        void onErrorNewPassword();

        void onErrorConfirmPassword();

        void onRemoveErrorBackground();

        void showPasswordChangedDialog();

        void changePassword();
    }

    @FunctionalInterface
    interface Presenter {
        void changePassword(String oldPassword, String newPassword, String confirmPassword);
    }
}
