/*
 * Pairs the forgot-password screen with its presenter: the view starts requests and shows results,
 * and the presenter validates and calls the server.
 */
package com.melmetra.evolutionapp.views.forgotpassword;

import com.melmetra.evolutionapp.views.BaseView;

interface ForgotPasswordContract {
    interface View extends BaseView {
        void forgotPasswordSuccess();
        void forgotPassword();
    }

    interface Presenter {
        void validateEmail(String email);
        void forgotPassword(String email);
    }
}
