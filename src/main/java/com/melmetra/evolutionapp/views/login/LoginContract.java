package com.melmetra.evolutionapp.views.login;

import com.melmetra.evolutionapp.views.BaseView;

/**
 * MVP contract between the login screen and its presenter.
 */
interface LoginContract {
    interface View extends BaseView {
        void onEmailError();

        void onPasswordError();

        void goToHomeScreen();

        void goToWelcomeScreen();
    }

    interface Presenter {
        void loginUser(String envPrefix, String email, String password);

        /**
         * userId is the raw email text, environment prefix included; it is compared with the
         * sign-up token saved on this device.
         */
        void validateUserCredentials(String userId, String envPrefix, String email, String password);
    }
}
