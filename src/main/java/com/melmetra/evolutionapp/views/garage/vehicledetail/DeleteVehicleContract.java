/*
 * Pairs a screen that is told when a vehicle is deleted with a presenter that deletes a vehicle by
 * user id and vehicle id.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail;

import com.melmetra.evolutionapp.views.BaseView;

interface DeleteVehicleContract {

    interface View extends BaseView {
        void onSuccess();
    }

    @FunctionalInterface
    interface Presenter {
        void deleteVehicle(String userId, String vehicleId);
    }

}
