/*
 * Pairs the garage screen, which receives the fetched vehicle list, with a presenter that loads
 * the vehicles for a user id.
 */
package com.melmetra.evolutionapp.views.garage.mygarage;

import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

interface GarageListContract {

    interface View extends BaseView {
        void onSuccess(List<Vehicle> garage);
    }

    @FunctionalInterface
    interface Presenter {
        void getVehicles(String userId);
    }

}
