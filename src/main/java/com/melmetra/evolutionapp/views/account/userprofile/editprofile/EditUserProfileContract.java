/*
 * Declares view callbacks for empty home address fields, added to the sign-up basic info view's
 * callbacks, and a presenter whose single method saves the edited profile.
 */
package com.melmetra.evolutionapp.views.account.userprofile.editprofile;

import com.melmetra.evolutionapp.client.model.UserAddress;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoSignUpContract;

interface EditUserProfileContract {

    interface View extends BasicInfoSignUpContract.View {

        void onEmptyHomeAddress();


        void onEmptyHomeCity();


        void onEmptyHomeState();


        void onEmptyHomeZipCode();

    }


    @FunctionalInterface

    interface Presenter {

        void saveUserInfo(String firstName, String lastName, String phone, UserAddress address, UserAddress address2);

    }

}
