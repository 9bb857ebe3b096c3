/*
 * Adds a car by sending a user update that carries the garage list. addCar validates the EV
 * details through the inherited vehicle-info checks and copies the stored charging preference onto
 * the update. It then calls UserApi.updateUser. On a non-null result the returned user replaces
 * the cached one in preferences, and the view is told of success.
 */
package com.melmetra.evolutionapp.views.garage.addeditcar;

import android.content.Context;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.client.model.UserUpdateGarage;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.signup.userotherdetail.FetchVehicleInfoPresenter;

import java.util.List;

class AddCarPresenter extends FetchVehicleInfoPresenter implements AddCarContract.Presenter {

    private final AddCarContract.View mView;

    AddCarPresenter(Context context, AddCarContract.View view) {
        super(context, view);
        this.mView = view;
    }

    /**
     * Returns true when any garage detail fails, after telling the view once through
     * onEmptyFieldError.
     */
    private boolean checkValidations(List<UserUpdateGarage> garages) {
        boolean anyError = validatingEVDetail(garages);
        if (anyError) {
            mView.onEmptyFieldError();
        }
        return anyError;
    }

    @Override
    public void addCar(String userId, UserUpdate userUpdate) {
        // Validation runs before the internet check, so field errors show even offline; the
        // request goes out only when both pass.
        if (!checkValidations(userUpdate.getGarage()) && isInternetActive()) {
            String userString = PreferenceUtils.getString("user");
            User user = new Gson().fromJson(userString, User.class);
            // The preference comes from the user JSON saved in preferences and is matched
            // case-insensitively to four enum values, so "max" sets Max. An unmatched or missing
            // value leaves the update's preference as the caller set it.
            if (user != null && user.getPreferences() != null && user.getPreferences().getChargingTypePreference() != null) {
                String chargingTypePreference = user.getPreferences().getChargingTypePreference().toString();
                if (chargingTypePreference.equalsIgnoreCase("Max")) {
                    userUpdate.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Max);
                } else if (chargingTypePreference.equalsIgnoreCase("Duration")) {
                    userUpdate.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Duration);
                } else if (chargingTypePreference.equalsIgnoreCase("UpTo")) {
                    userUpdate.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.UpTo);
                } else if (chargingTypePreference.equalsIgnoreCase("Until")) {
                    userUpdate.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Until);
                }
            }

            mView.showLoader();

            new UserApi().updateUser(PreferenceUtils.getString("app_token"), userId, userUpdate, updatedUser -> {
                mView.hideLoader();
                // A null result only hides the loader and reports nothing to the view.
                if (updatedUser != null) {
                    //save user id, vehicle flag and the updated user object
                    PreferenceUtils.saveString("user_id", updatedUser.getUserId());
                    PreferenceUtils.saveBoolean("vehicle", true);
                    PreferenceUtils.saveString("user", new Gson().toJson(updatedUser));
                    mView.onAddCarSuccess();
                }
            }, this);
        }

    }



}
