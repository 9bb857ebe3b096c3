/*
 * Defines the presenter call that marks one of a user's vehicles as the default, and the view
 * callback that runs when that call succeeds.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.carspecs;

import com.melmetra.evolutionapp.views.BaseView;

public interface MakePrimaryContract {
    @FunctionalInterface
    interface Presenter {
        void markDefault(String userId, String vehicleId);
    }

    interface View extends BaseView {
        void onSuccess();
    }
}
