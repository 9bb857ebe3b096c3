package com.melmetra.evolutionapp.views.signup.userotherdetail;

import com.melmetra.evolutionapp.client.model.EV;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

/**
 * Vehicle-info contract shared by the sign-up vehicle step and the add/edit vehicle screen.
 */
public interface FetchVehicleInfoContract {
    interface View extends BaseView {
        void evMakers(List<String> makers);

        /**
         * Called once both the makers and the plug types have arrived.
         */
        void evMakersPlugTypes(List<String> makers, List<String> plugTypes);

        /**
         * One entry per model and year of the chosen make.
         */
        void evModels(List<EV> modelsWithYears);

        void onError(String message);

        void onEmptyFieldError();

        void onEmptyMake();

        void onEmptyModel();

        void onEmptyYear();

        void onEmptyPlugType();
    }

    interface Presenter {
        void getEVMakers();

        void getModelsYears(String make);
    }
}
