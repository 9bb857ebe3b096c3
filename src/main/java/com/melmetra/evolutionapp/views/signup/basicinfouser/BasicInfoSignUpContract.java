/*
 * Defines both sides of the basic sign-up screen: the View callbacks the presenter uses to report
 * each validation failure or success, and the Presenter's single signUpUser entry point.
 */
package com.melmetra.evolutionapp.views.signup.basicinfouser;

import com.melmetra.evolutionapp.views.BaseView;

public interface BasicInfoSignUpContract {

    interface View extends BaseView {

        void onSuccess();

        void onEmptyFieldError();

        void onEmptyFirstName();

        void onEmptyLastName();

        /**
         * In the boolean callbacks, true means a format or match failure and false means the field
         * was empty.
         */
        void onEmailValidationError(boolean invalidMail);

        void onPasswordValidationError(boolean invalidPass, String pass_length);

        void onPasswordMatchError(boolean invalidMatch);

        void onPasswordRequirementError(boolean invalidPassword);
        void onEmailMatchError(boolean invalidMatch);

        void onPhoneValidationError(boolean invalidPhone);

    }

    @FunctionalInterface
    interface Presenter {

       void signUpUser(String firstName, String lastName, String phoneNo,String envEmail, String email,
                             String confirmEmail, String password, String confirmPassword);

    }

}
