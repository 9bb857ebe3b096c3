/*
 * Contract for adding a car: the view extends the vehicle-info view with a success callback, and
 * the presenter sends a user update for a user id.
 */
package com.melmetra.evolutionapp.views.garage.addeditcar;

import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.views.signup.userotherdetail.FetchVehicleInfoContract;

interface AddCarContract {
    interface View extends FetchVehicleInfoContract.View {
        void onAddCarSuccess();
    }

    @FunctionalInterface
    interface Presenter {
        void addCar(String userId, UserUpdate userUpdate);
    }
}
