/*
 * Collects make, model, year and plug type through four spinners and saves them as a single garage
 * entry. The presenter first loads makers and plug types together. Picking a maker requests that
 * make's model and year entries, and picking a model narrows those entries to that model's years.
 * Each pick is written into its spinner's prompt, which addVehicle reads back as the chosen value.
 * Every adapter except the interim year adapter puts a hint row at position 0, so each backing
 * list must stay in the same order as its adapter, and selections map to list index position - 1.
 */
package com.melmetra.evolutionapp.views.signup.userotherdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.EV;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.client.model.UserUpdateGarage;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sign-up step 2: the user's first vehicle, saved as primary. As on the add-vehicle screen, the
 * current choice in each spinner is kept in the spinner's prompt. Next and Skip both continue to
 * the card step.
 */
public class UserDetailSignUpActivity extends BaseActivity implements FetchVehicleInfoContract.View,
        View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener {

    /**
     * getIntent writes this key and onCreate reads it, so both must use the same string.
     */
    private static final String ARG_USER_ID = "user_id";
    private String userId;
    private FetchVehicleInfoPresenter presenter;
    /**
     * Every model and year entry for the chosen make, sorted newest year first; onTouch treats an
     * empty list as models not yet loaded.
     */
    private List<EV> modelYearsMainList = new ArrayList<>();
    private List<String> listMakers = new ArrayList<>();
    /**
     * One EV per distinct model, sorted by name; the model adapter is built on this list, so
     * onItemSelected indexes it with position - 1.
     */
    private List<EV> modelFilteredList = new ArrayList<>();
    private List<String> listChargeTypes = new ArrayList<>();
    /**
     * The chosen model's entries, newest first; this list is rebuilt on each model pick and backs
     * the year adapter.
     */
    private List<EV> yearsFilteredList = new ArrayList<>();
    private AppCompatSpinner spinnerMakers;
    private AppCompatSpinner spinnerModels;
    private AppCompatSpinner spinnerYears;
    private AppCompatSpinner spinnerChargeTypes;
    /**
     * These frames switch between the error drawable from validation and the completed drawable
     * after a valid pick.
     */
    private RelativeLayout rlMake;
    private RelativeLayout rlModel;
    private RelativeLayout rlYear;
    private RelativeLayout rlPlugType;

    public static Intent getIntent(Context context, String userId) {
        Intent intent = new Intent(context, UserDetailSignUpActivity.class);
        intent.putExtra(ARG_USER_ID, userId);
        return intent;
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(findViewById(R.id.rootView), isError, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail_sign_up);
        userId = getIntent().getStringExtra(ARG_USER_ID);
        // This activity is the presenter's view, so its results return through evMakersPlugTypes
        // and evModels, and its checks return through the onEmpty callbacks.
        presenter = new FetchVehicleInfoPresenter(this, this);

        ((TextView) findViewById(R.id.toolbar_tv_header)).setText(
                getString(R.string.sign_up_steps, getString(R.string.sign_up_steps_2)));
        findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        findViewById(R.id.act_sign_up_next).setOnClickListener(this);
        findViewById(R.id.act_sign_up_skip).setOnClickListener(this);

        rlMake = findViewById(R.id.act_user_detail_rl_ev);
        rlModel = findViewById(R.id.act_user_detail_rl_model);
        rlYear = findViewById(R.id.act_user_detail_rl_year);
        rlPlugType = findViewById(R.id.act_user_detail_rl_charge_type);
        spinnerMakers = findViewById(R.id.act_user_detail_ev);
        spinnerModels = findViewById(R.id.act_user_detail_model);
        spinnerYears = findViewById(R.id.act_user_detail_year);
        spinnerChargeTypes = findViewById(R.id.act_user_detail_charge_types);
        // The first vehicle is always primary, so the box is ticked and locked.
        CheckBox cbDefault = findViewById(R.id.act_user_detail_cb_default);
        cbDefault.setChecked(true);
        cbDefault.setEnabled(false);

        spinnerMakers.setOnItemSelectedListener(this);
        spinnerModels.setOnItemSelectedListener(this);
        spinnerYears.setOnItemSelectedListener(this);
        spinnerChargeTypes.setOnItemSelectedListener(this);
        spinnerModels.setOnTouchListener(this);
        spinnerYears.setOnTouchListener(this);

        // Model and year show only their hint rows until the models of a make arrive.
        spinnerModels.setAdapter(new SpinnerAdapter(this, modelFilteredList, true));
        // These adapters keep the initial empty lists; the fields are later reassigned, so
        // evModels and filterYearSpinner set new adapters instead of relying on these.
        spinnerYears.setAdapter(new SpinnerAdapter(this, yearsFilteredList, false));

        // Starts the makers request, which chains the plug-type request and ends in
        // evMakersPlugTypes.
        presenter.getEVMakers();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_sign_up_next:
                addVehicle();
                break;
            case R.id.act_sign_up_skip:
                // Skip saves nothing and passes the same "sign_up" argument to the card step as a
                // successful save does.
                startActivity(AddCardActivity.getIntent(this, "sign_up"));
                break;
            case R.id.toolbar_iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The first vehicle is always primary. On success the returned user is cached and the card
     * step opens; this screen stays on the stack, as the card step does.
     */
    private void addVehicle() {
        UserUpdateGarage garage = new UserUpdateGarage();
        garage.setPrimary(true);
        // Values come from the prompts, not the selected rows; a prompt still equal to its hint
        // string is reported as missing by validatingEVDetail.
        garage.setMake(spinnerMakers.getPrompt().toString());
        garage.setModel(spinnerModels.getPrompt().toString());
        // With no prompt, the year falls back to "" and the plug type to null, and validation
        // treats both as empty.
        garage.setYear(spinnerYears.getPrompt() != null ? spinnerYears.getPrompt().toString() : "");
        garage.setPlugType(spinnerChargeTypes.getPrompt() != null ? spinnerChargeTypes.getPrompt().toString() : null);
        List<UserUpdateGarage> garages = new ArrayList<>();
        garages.add(garage);
        // Validation marks every bad field's frame, and a single snackbar then covers them all.
        if (presenter.validatingEVDetail(garages)) {
            onEmptyFieldError();
            return;
        }
        if (AppUtils.isInternetActive(this, findViewById(R.id.rootView))) {
            UserUpdate userUpdate = new UserUpdate();
            userUpdate.setGarage(garages);
            showLoader();
            // The presenter serves as the error callback, so a failed update is handled through
            // BasePresenter.
            new UserApi().updateUser(PreferenceUtils.getString("app_token"), userId, userUpdate, user -> {
                hideLoader();
                if (user != null) {
                    PreferenceUtils.saveString("user", new Gson().toJson(user));
                    // Records in preferences that a vehicle has been saved, alongside the cached
                    // user.
                    PreferenceUtils.saveBoolean("vehicle", true);
                    startActivity(AddCardActivity.getIntent(this, "sign_up"));
                }
            }, presenter);
        }
    }

    @Override
    public void evMakers(List<String> makers) {
        // The passed list itself is kept, so the sort below reorders the caller's list as well.
        listMakers = makers;
        // callOnMaker indexes this same list by spinner position - 1, so both share this order.
        Collections.sort(listMakers);
        spinnerMakers.setAdapter(new NothingSelectionSpinner(this, listMakers, false));
    }

    @Override
    public void evMakersPlugTypes(List<String> makers, List<String> plugTypes) {
        evMakers(makers);
        // Sorted in place because onItemSelected reads listChargeTypes by position - 1 from the
        // same adapter.
        listChargeTypes = plugTypes;
        Collections.sort(listChargeTypes);
        spinnerChargeTypes.setAdapter(new NothingSelectionSpinner(this, listChargeTypes, true));
    }

    @Override
    public void evModels(List<EV> modelsWithYears) {
        modelYearsMainList = modelsWithYears;
        // The models are collected in a HashSet, which has no defined order, so the name sort
        // below is what fixes their order.
        modelFilteredList = getFilteredModelList(modelsWithYears);
        Collections.sort(modelFilteredList, (ev1, ev2) -> ev1.getModel().compareTo(ev2.getModel()));
        // Sorted newest first, and filterYearSpinner sorts its subset again after filtering.
        Collections.sort(modelYearsMainList, new SortYears());
        spinnerModels.setAdapter(new SpinnerAdapter(this, modelFilteredList, true));
        hideLoader();
    }

    @Override
    public void onError(String message) {
        showSnackBar(true, message);
    }

    @Override
    public void onEmptyFieldError() {
        showSnackBar(true, getString(R.string.empty_field_error_message));
    }

    @Override
    public void onEmptyMake() {
        // The error drawable stays until a valid pick in onItemSelected sets the completed
        // drawable.
        rlMake.setBackground(getDrawable(R.drawable.et_error_state));
    }

    @Override
    public void onEmptyModel() {
        rlModel.setBackground(getDrawable(R.drawable.et_error_state));
    }

    @Override
    public void onEmptyYear() {
        rlYear.setBackground(getDrawable(R.drawable.et_error_state));
    }

    @Override
    public void onEmptyPlugType() {
        rlPlugType.setBackground(getDrawable(R.drawable.et_error_state));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 of every spinner here is the hint row. Real rows map to list index position - 1.
        if (position > 0) {
            switch (parent.getId()) {
                case R.id.act_user_detail_ev:
                    rlMake.setBackground(getDrawable(R.drawable.et_completed_state));
                    // For example, a pick at spinner position 3 reads listMakers index 2.
                    callOnMaker(position - 1);
                    break;
                case R.id.act_user_detail_model:
                    rlModel.setBackground(getDrawable(R.drawable.et_completed_state));
                    // The prompt comes first, because the years are filtered by it.
                    spinnerModels.setPrompt(modelFilteredList.get(position - 1).getModel());
                    // Resetting the year prompt prevents a year chosen for the previous model from
                    // being submitted with the new one.
                    spinnerYears.setPrompt(getString(R.string.hint_Years));
                    filterYearSpinner();
                    break;
                case R.id.act_user_detail_year:
                    rlYear.setBackground(getDrawable(R.drawable.et_completed_state));
                    // For example, with years 2022 and 2021 listed, position 2 gives
                    // yearsFilteredList index 1, which is 2021.
                    spinnerYears.setPrompt(yearsFilteredList.get(position - 1).getYear());
                    break;
                case R.id.act_user_detail_charge_types:
                    rlPlugType.setBackground(getDrawable(R.drawable.et_completed_state));
                    // The same hint-row offset applies, since the plug-type adapter also adds a
                    // hint row.
                    spinnerChargeTypes.setPrompt(listChargeTypes.get(position - 1));
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * Picking a maker resets the model and year prompts to their hints and leaves the year spinner
     * with only its hint row until a model is chosen.
     */
    private void callOnMaker(int position) {
        // Until evModels runs, the model spinner keeps its current adapter and modelYearsMainList
        // keeps its current entries.
        presenter.getModelsYears(listMakers.get(position));
        spinnerMakers.setPrompt(listMakers.get(position));
        spinnerModels.setPrompt(getString(R.string.hint_model));
        spinnerYears.setPrompt(getString(R.string.hint_Years));
        List<String> years = new ArrayList<>();
        years.add(getString(R.string.hint_Years));
        // This plain adapter has no hint-row offset; its single row sits at position 0, which
        // onItemSelected ignores, so no year can be picked before a model is chosen.
        spinnerYears.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, years));
    }

    /**
     * Runs on the model and year spinners only. Returning true on ACTION_UP keeps the dropdown
     * closed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Branch order matters: a missing maker is checked first, then missing models (which are
        // requested again while the dropdown still opens), and the model check on the year spinner
        // runs only when neither earlier branch matched.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The maker prompt still equals the maker hint, compared ignoring case, when no maker
            // has been picked.
            if (spinnerMakers.getPrompt().toString().equalsIgnoreCase(getString(R.string.hint_makers))) {
                showSnackBar(true, getString(R.string.alert_choose_make));
                findViewById(R.id.spinner_dummy).performClick();
                return true;
            } else if (AppUtils.isInternetActive(this, findViewById(R.id.rootView)) && modelYearsMainList.isEmpty()) {
                // A maker is chosen but no models have arrived, so they are requested again.
                presenter.getModelsYears(spinnerMakers.getPrompt().toString());
            } else if (v == spinnerYears && spinnerModels.getPrompt().toString().equalsIgnoreCase(getString(R.string.hint_model))) {
                showSnackBar(true, getString(R.string.alert_choose_model));
                findViewById(R.id.spinner_dummy).performClick();
                return true;
            }
        }
        // Returning false leaves the touch to the spinner, so its dropdown opens normally.
        return false;
    }

    private void filterYearSpinner() {
        // Filtering reads the model prompt, which onItemSelected sets just before calling this
        // method.
        yearsFilteredList = getFilteredYearsList();
        Collections.sort(yearsFilteredList, new SortYears());
        // Each model pick sets a fresh adapter, so the hint row shows again and any earlier year
        // row is dropped.
        spinnerYears.setAdapter(new SpinnerAdapter(this, yearsFilteredList, false));
    }

    /**
     * One EV per distinct model name, with only the model set.
     */
    private List<EV> getFilteredModelList(List<EV> modelYearList) {
        // The set removes duplicates with case-sensitive equality; for example, entries (A, 2020),
        // (A, 2021) and (B, 2021) give the two models A and B.
        Set<String> models = new HashSet<>();
        for (EV ev : modelYearList) {
            models.add(ev.getModel());
        }
        List<EV> filtered = new ArrayList<>();
        for (String model : models) {
            EV ev = new EV();
            ev.setModel(model);
            filtered.add(ev);
        }
        return filtered;
    }

    /**
     * The entries whose model matches the model prompt, ignoring case.
     */
    private List<EV> getFilteredYearsList() {
        // This comparison ignores case, unlike the set used to build the model list.
        String selectedModel = spinnerModels.getPrompt().toString();
        List<EV> filtered = new ArrayList<>();
        for (EV ev : modelYearsMainList) {
            if (ev.getModel().equalsIgnoreCase(selectedModel)) {
                filtered.add(ev);
            }
        }
        return filtered;
    }

    /**
     * The base type requires this method; this screen takes no action on charge updates.
     */
    @Override
    public void onChargeUpdates(Object object) {

    }
}
