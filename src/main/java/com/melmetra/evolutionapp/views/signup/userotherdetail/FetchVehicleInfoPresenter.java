package com.melmetra.evolutionapp.views.signup.userotherdetail;

import android.content.Context;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.GenericApi;
import com.melmetra.evolutionapp.client.model.UserUpdateGarage;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.util.List;

/**
 * Fetches the EV makers, plug types and the models and years of a make, and checks a vehicle
 * before it is saved. Errors go through BasePresenter.
 */
public class FetchVehicleInfoPresenter extends BasePresenter implements FetchVehicleInfoContract.Presenter {

    private final FetchVehicleInfoContract.View view;

    public FetchVehicleInfoPresenter(Context context, FetchVehicleInfoContract.View view) {
        super(context, view);
        this.view = view;
    }

    /**
     * The plug types are requested once the makers have arrived, and the view gets both lists
     * together.
     */
    @Override
    public void getEVMakers() {
        if (isInternetActive()) {
            view.showLoader();
            String appToken = PreferenceUtils.getString("app_token");
            GenericApi genericApi = new GenericApi();
            genericApi.evMakers(appToken, makers ->
                    genericApi.plugTypes(appToken, plugTypes -> {
                        view.hideLoader();
                        view.evMakersPlugTypes(makers, plugTypes);
                    }, this), this);
        }
    }

    /**
     * The view hides the loader when it has shown the models.
     */
    @Override
    public void getModelsYears(String make) {
        if (isInternetActive()) {
            view.showLoader();
            new GenericApi().evModels(PreferenceUtils.getString("app_token"), make,
                    view::evModels, this);
        }
    }

    /**
     * Returns true when any vehicle has a blank value or one still equal to its spinner hint. Every
     * such field is reported, not only the first.
     */
    protected boolean validatingEVDetail(List<UserUpdateGarage> garages) {
        boolean isError = false;
        for (UserUpdateGarage garage : garages) {
            if (isEmptyOrHint(garage.getMake(), R.string.hint_makers)) {
                view.onEmptyMake();
                isError = true;
            }
            if (isEmptyOrHint(garage.getModel(), R.string.hint_model)) {
                view.onEmptyModel();
                isError = true;
            }
            if (isEmptyOrHint(garage.getYear(), R.string.hint_Years)) {
                view.onEmptyYear();
                isError = true;
            }
            if (isEmptyOrHint(garage.getPlugType(), R.string.plug_type)) {
                view.onEmptyPlugType();
                isError = true;
            }
        }
        return isError;
    }

    private boolean isEmptyOrHint(String value, int hintId) {
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase(context.getString(hintId));
    }
}
