/*
 * Pairs a presenter that starts loading the user with a view that receives the loaded user along
 * with the base view calls.
 */
package com.melmetra.evolutionapp.views.account.userprofile.userinfo;

import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.views.BaseView;

interface UserInfoContract {
    @FunctionalInterface
    interface Presenter {
        void fetchUserInfo();
    }

    interface View extends BaseView {
        void onSuccess(User userInfo);
    }
}
