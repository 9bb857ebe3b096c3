/*
 * Lets the user add a vehicle to their garage, or edit one, through four spinners (maker, model,
 * year, plug type) and a default checkbox. Each spinner's chosen value is kept in its prompt text,
 * and later steps read it back from there. Picking a maker asks the presenter for that maker's
 * model/year entries, picking a model narrows the year list to that model, and the save button
 * builds the update from the four prompts. The presenter's replies arrive through evMakers,
 * evMakersPlugTypes and evModels, which rebuild the spinner adapters. The navigatedFrom string
 * from the arguments decides the add or edit labels, which values are preselected and where the
 * screen goes after a save.
 */
package com.melmetra.evolutionapp.views.garage.addeditcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.OnVehicleSelect;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.EV;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.client.model.UserUpdateGarage;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;
import com.melmetra.evolutionapp.views.signup.userotherdetail.NothingSelectionSpinner;
import com.melmetra.evolutionapp.views.signup.userotherdetail.SortYears;
import com.melmetra.evolutionapp.views.signup.userotherdetail.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddEditVehicleFragment extends BaseFragment implements AddCarContract.View, View.OnClickListener,
        AdapterView.OnItemSelectedListener, View.OnTouchListener {
    /**
     * Argument keys. Only the two-argument factory sets the vehicle key, and when it is present
     * initViews prefills the screen for editing.
     */
    private static final String ARG_VEHICLE = "car_info";
    private static final String ARG_NAVIGATED_FROM = "from_screen";
    /**
     * Every model/year entry returned for the current maker, sorted with SortYears. The year list
     * is filtered from it.
     */
    private List<EV> modelYearsMainList;
    private List<String> listMakers;
    /**
     * One EV per distinct model name, with only the model set, in name order once evModels has
     * run. Model spinner positions map to it with an offset of one.
     */
    private List<EV> modelFilteredList;
    private List<String> listChargeTypes;
    /**
     * Entries of modelYearsMainList for the model in the models prompt, or all of them when none
     * match. Year spinner positions map to it with an offset of one.
     */
    private List<EV> yearsFilteredList;
    private AppCompatSpinner spinnerYears;
    private AppCompatSpinner spinnerMakers;
    private AppCompatSpinner spinnerModels;
    private AppCompatSpinner spinnerChargeTypes;
    private CheckBox cbDefault;
    /**
     * Vehicle being edited, read from the arguments. It stays null when the screen adds a new
     * vehicle.
     */
    private Vehicle userUpdateGarage = null;
    private AddCarPresenter addCarPresenter;
    /**
     * Told once a vehicle is saved, when the screen was opened to pick one.
     */
    public OnVehicleSelect delegate;
    /**
     * Origin screen. garage_list and station_detail give add labels and any other value gives edit
     * labels. It also picks the route after a save and, when it is vehicle_detail, enables
     * preselection.
     */
    private String navigatedFrom = "garage_list";
    private RelativeLayout rlMake;
    private RelativeLayout rlModel;
    private RelativeLayout rlYear;
    private RelativeLayout rlPlugType;

    /**
     * Creates the screen for an existing vehicle. The vehicle is stored serialized in the
     * arguments so initViews can prefill the prompts from it.
     */
    public static Fragment getInstance(Vehicle vehicle, String fromScreen) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VEHICLE, vehicle);
        bundle.putString(ARG_NAVIGATED_FROM, fromScreen);
        AddEditVehicleFragment addEditVehicleFragment = new AddEditVehicleFragment();
        addEditVehicleFragment.setArguments(bundle);
        return addEditVehicleFragment;
    }

    /**
     * Creates the screen without a vehicle, so initViews sets no stored values into the prompts.
     */
    public static Fragment getInstance(String fromScreen) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_NAVIGATED_FROM, fromScreen);
        AddEditVehicleFragment addEditVehicleFragment = new AddEditVehicleFragment();
        addEditVehicleFragment.setArguments(bundle);
        return addEditVehicleFragment;
    }

    @Override
    public void onBackPressed() {
        baseActivity.goBack();
    }

    /**
     * Creates the presenter lazily, so every request from this fragment goes through one instance
     * bound to it as the view.
     */
    private AddCarPresenter getPresenterInstance() {
        if (addCarPresenter == null)
            addCarPresenter = new AddCarPresenter(baseActivity, this);
        return addCarPresenter;
    }

    private void getEvMakers() {
        getPresenterInstance().getEVMakers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_user_detail_sign_up, container, false);
    }

    @Override
    public void initViews() {
        // The layout is shared with a sign-up detail screen, so the address block and skip button
        // are hidden and the back arrow is shown.
        view.findViewById(R.id.act_user_detail_ll_address).setVisibility(View.GONE);
        view.findViewById(R.id.act_sign_up_skip).setVisibility(View.GONE);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.act_sign_up_next).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);

        // Makers are requested first, and the presenter's reply fills the makers spinner through
        // the maker callbacks.
        getEvMakers();
        yearsFilteredList = new ArrayList<>();
        modelFilteredList=new ArrayList<>();
        listMakers=new ArrayList<>();
        modelYearsMainList =new ArrayList<>();
        listChargeTypes=new ArrayList<>();

        cbDefault = view.findViewById(R.id.act_user_detail_cb_default);
        cbDefault.setVisibility(View.VISIBLE);
        rlMake = view.findViewById(R.id.act_user_detail_rl_ev);
        rlModel = view.findViewById(R.id.act_user_detail_rl_model);
        rlYear = view.findViewById(R.id.act_user_detail_rl_year);
        rlPlugType = view.findViewById(R.id.act_user_detail_rl_charge_type);
        spinnerMakers = view.findViewById(R.id.act_user_detail_ev);
        spinnerModels = view.findViewById(R.id.act_user_detail_model);
        spinnerYears = view.findViewById(R.id.act_user_detail_year);
        spinnerChargeTypes = view.findViewById(R.id.act_user_detail_charge_types);

        // All four spinners report to onItemSelected, which tells them apart by id. Only models
        // and years also get onTouch, which can refuse to open them before the earlier choice is
        // made.
        spinnerMakers.setOnItemSelectedListener(this);
        spinnerModels.setOnItemSelectedListener(this);
        spinnerYears.setOnItemSelectedListener(this);
        spinnerChargeTypes.setOnItemSelectedListener(this);
        spinnerModels.setOnTouchListener(this);
        spinnerYears.setOnTouchListener(this);

        // Gives the models and years spinners adapters over empty lists, so they exist before any
        // data arrives.
        initializeModelsYears();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Edit setup. Models for the vehicle's make are requested and every prompt is set to
            // the stored value, so addCar resends those values unchanged for any field the user
            // does not pick again.
            if (bundle.getSerializable(ARG_VEHICLE) != null) {
                navigatedFrom = bundle.getString(ARG_NAVIGATED_FROM);
                userUpdateGarage = (Vehicle) bundle.getSerializable(ARG_VEHICLE);
                getModels(userUpdateGarage.getMake());
                spinnerMakers.setPrompt(userUpdateGarage.getMake());
                spinnerModels.setPrompt(userUpdateGarage.getModel());
                spinnerYears.setPrompt(userUpdateGarage.getYear());
                spinnerChargeTypes.setPrompt(userUpdateGarage.getPlugType());
                cbDefault.setChecked(userUpdateGarage.getPrimary());
                // A primary vehicle keeps the checkbox locked on, so the default flag cannot be
                // cleared from this screen.
                if (cbDefault.isChecked())
                    cbDefault.setEnabled(false);
            } else navigatedFrom = bundle.getString(ARG_NAVIGATED_FROM);
        }
        initializeScreenAsPerNavigation();
    }

    /**
     * Sets the header and button text from the origin. Otherwise the header is the edit label
     * followed by the vehicle name, when a vehicle was passed.
     */
    private void initializeScreenAsPerNavigation() {
        if (navigatedFrom.equalsIgnoreCase("garage_list") || navigatedFrom.equalsIgnoreCase("station_detail")) {
            ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(baseActivity.getString(R.string.add_car));
            ((TextView) view.findViewById(R.id.act_sign_up_next)).setText(baseActivity.getString(R.string.add_car));
            // In add mode the user is read back from the JSON saved under the user preference.
            // When the garage is empty, or holds one entry without a vehicle id, the new vehicle
            // is forced to be the default and the checkbox is locked.
            User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
            if (user.getGarage().isEmpty() || (user.getGarage().size() == 1 && user.getGarage().get(0).getVehicleId() == null)) {
                cbDefault.setChecked(true);
                if (cbDefault.isChecked())
                    cbDefault.setEnabled(false);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(baseActivity.getString(R.string.edit));
            if (userUpdateGarage != null)
                builder.append(AppUtils.getVehicleName(userUpdateGarage.getMake(), userUpdateGarage.getModel(), userUpdateGarage.getYear()));
            ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(builder);
            ((TextView) view.findViewById(R.id.act_sign_up_next)).setText(baseActivity.getString(R.string.save));
        }
    }

    /**
     * Receives every model/year entry for the requested maker. The distinct model list is built
     * before the main list is sorted, and is then sorted by model name.
     */
    @Override
    public void evModels(List<EV> modelYearsMainLists) {
        modelYearsMainList = modelYearsMainLists;
        modelFilteredList = getFilteredModelList(modelYearsMainLists);
        Collections.sort(modelYearsMainList, new SortYears());
        // True only while the edited vehicle's make still equals the makers prompt. A reply for
        // the vehicle's own make then preselects its model and year, while a reply after the user
        // picks another make shows plain lists.
        boolean isVehicleEdit = false;
        if (userUpdateGarage != null && userUpdateGarage.getMake().equalsIgnoreCase(spinnerMakers.getPrompt().toString()))
            isVehicleEdit = true;
        SpinnerAdapter spinnerAdapter;
        if (navigatedFrom.equalsIgnoreCase("vehicle_detail") && isVehicleEdit) {
            Collections.sort(modelFilteredList, new Comparator<EV>() {
                @Override
                public int compare(EV s1, EV s2) {
                    return s1.getModel().compareTo(s2.getModel());
                }
            });
            spinnerAdapter = new SpinnerAdapter(baseActivity, modelFilteredList, true, userUpdateGarage.getModel());

            // Years are filtered by the models prompt, which initViews set to the stored model.
            // The year spinner therefore shows only that model's years, with the stored year
            // preselected.
            yearsFilteredList = getFilteredYearsList();
            Collections.sort(yearsFilteredList, new SortYears());
            SpinnerAdapter spinnerYearAdapter = new SpinnerAdapter(baseActivity, yearsFilteredList, false, userUpdateGarage.getYear());
            spinnerYears.setAdapter(spinnerYearAdapter);
            spinnerYearAdapter.notifyDataSetChanged();
        } else {
            Collections.sort(modelFilteredList, new Comparator<EV>() {
                @Override
                public int compare(EV s1, EV s2) {
                    return s1.getModel().compareTo(s2.getModel());
                }
            });
            spinnerAdapter = new SpinnerAdapter(baseActivity, modelFilteredList, true);
        }
        spinnerModels.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
        // The loader is hidden only after the models adapter is in place.
        hideLoader();
    }

    /**
     * Sorts maker names in place by plain String order, which is case-sensitive: "Tesla" sorts
     * before "audi" because 'T' is 84 and 'a' is 97. callOnMaker indexes this same sorted list.
     * For an edit from vehicle_detail, the adapter is given the stored make to preselect.
     */
    @Override
    public void evMakers(List<String> listMakers) {
        this.listMakers = listMakers;
        Collections.sort(listMakers, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
        NothingSelectionSpinner adapterEVMakers;
        if (userUpdateGarage != null && navigatedFrom.equalsIgnoreCase("vehicle_detail"))
            adapterEVMakers = new NothingSelectionSpinner(baseActivity, this.listMakers, false, userUpdateGarage.getMake());
        else
            adapterEVMakers = new NothingSelectionSpinner(baseActivity, this.listMakers, false);

        spinnerMakers.setAdapter(adapterEVMakers);
    }

    /**
     * Fills makers through evMakers, then sorts the plug types in place. The sorted list object is
     * the one given to the spinner adapter and the one onItemSelected indexes, so both agree on
     * order.
     */
    @Override
    public void evMakersPlugTypes(List<String> listDummyMakers, List<String> listChargeTypes) {
        evMakers(listDummyMakers);
        this.listChargeTypes=listChargeTypes;
        Collections.sort(this.listChargeTypes, new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }
        });
        ArrayAdapter<String>  adapterChargeTypes = new ArrayAdapter<>(baseActivity, android.R.layout.simple_spinner_dropdown_item, this.listChargeTypes);


        NothingSelectionSpinner adapterEVChargeTypes;
        if (userUpdateGarage != null && navigatedFrom.equalsIgnoreCase("vehicle_detail"))
            adapterEVChargeTypes = new NothingSelectionSpinner(baseActivity, listChargeTypes, true, userUpdateGarage.getPlugType());
        else
            adapterEVChargeTypes = new NothingSelectionSpinner(baseActivity, listChargeTypes, true);


        adapterChargeTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerChargeTypes.setAdapter(adapterEVChargeTypes);
    }

    /**
     * Tells the delegate, if set, then records in preferences that a vehicle exists. The screen is
     * left in every branch.
     */
    @Override
    public void onAddCarSuccess() {
        if (delegate != null) delegate.selectVehicle();
        PreferenceUtils.saveBoolean("vehicle", true);
        // From the garage list or vehicle detail, an update_garage broadcast is sent before going
        // back. From station detail, the card screen is opened first when no card flag is saved
        // and no free discount applies.
        if (navigatedFrom.equalsIgnoreCase("vehicle_detail") || navigatedFrom.equalsIgnoreCase("garage_list")) {
            Intent intent = new Intent("update_garage");
            baseActivity.sendBroadcast(intent);
            baseActivity.goBack();
        } else if (navigatedFrom.equalsIgnoreCase("station_detail")) {
            if (!PreferenceUtils.getBoolean("card") && !ChargingDataProcessor.hasFreeDiscount) {
                startActivity(AddCardActivity.getIntent(baseActivity, "station_detail"));
                baseActivity.goBack();
            } else baseActivity.goBack();
        } else {
            baseActivity.goBack();
        }
    }

    @Override
    public void onError(String message) {
        showSnackBar(true,message);
    }

    @Override
    public void onEmptyFieldError() {
        showSnackBar(true,getString(R.string.empty_field_error_message));
    }

    /**
     * Each empty-field callback gives that field's container the error background. onItemSelected
     * replaces it with the completed background once a value is picked.
     */
    @Override
    public void onEmptyMake() {
        view.findViewById(R.id.act_user_detail_rl_ev).setBackground(baseActivity.getDrawable(R.drawable.et_error_state));
    }

    @Override
    public void onEmptyModel() {
        view.findViewById(R.id.act_user_detail_rl_model).setBackground(baseActivity.getDrawable(R.drawable.et_error_state));
    }

    @Override
    public void onEmptyYear() {
        view.findViewById(R.id.act_user_detail_rl_year).setBackground(baseActivity.getDrawable(R.drawable.et_error_state));
    }

    @Override
    public void onEmptyPlugType() {
        view.findViewById(R.id.act_user_detail_rl_charge_type).setBackground(baseActivity.getDrawable(R.drawable.et_error_state));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_sign_up_next:
                addCar();
                break;
            case R.id.toolbar_iv_back:
                baseActivity.goBack();
                break;
        }
    }

    /**
     * Builds an update holding a single garage entry from the four spinner prompts and the
     * checkbox. The local UserUpdateGarage shadows the field, so the edited vehicle is reached
     * through this.
     */
    private void addCar() {
        UserUpdate userUpdate=new UserUpdate();
        UserUpdateGarage userUpdateGarage=new UserUpdateGarage();
        // Only an edit opened from vehicle_detail carries the vehicle id, and other origins send
        // the entry without one.
        if(navigatedFrom.equalsIgnoreCase("vehicle_detail")&&this.userUpdateGarage!=null)
            userUpdateGarage.setVehicleId(this.userUpdateGarage.getVehicleId());
        userUpdateGarage.setPrimary(cbDefault.isChecked());
        userUpdateGarage.setMake(spinnerMakers.getPrompt().toString());
        userUpdateGarage.setModel(spinnerModels.getPrompt().toString());
        // A missing year prompt is sent as an empty string and a missing plug type as null. Make
        // and model are read without such a check.
        userUpdateGarage.setYear(spinnerYears.getPrompt() != null? spinnerYears.getPrompt().toString(): "");
        userUpdateGarage.setPlugType(spinnerChargeTypes.getPrompt() != null? spinnerChargeTypes.getPrompt().toString(): null);
        List<UserUpdateGarage> garages=new ArrayList<>();
        garages.add(userUpdateGarage);
        userUpdate.setGarage(garages);
        // The request is sent under the user id held in preferences.
        getPresenterInstance().addCar(PreferenceUtils.getString("user_id"),userUpdate);
    }

    /**
     * Position 0 is ignored, and position p is read from index p - 1 of the matching list, so each
     * list sits one row behind its spinner. For example, picking row 3 of the models spinner
     * stores modelFilteredList.get(2).getModel() in the prompt and refilters the years.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position>0) {
            switch (parent.getId()) {
                case R.id.act_user_detail_ev:
                    rlMake.setBackground(baseActivity.getDrawable(R.drawable.et_completed_state));
                    callOnMaker(position - 1);
                    break;
                case R.id.act_user_detail_model:
                    rlModel.setBackground(baseActivity.getDrawable(R.drawable.et_completed_state));
                    spinnerModels.setPrompt(modelFilteredList.get(position - 1).getModel());
                    filterYearSpinner();
                    break;
                case R.id.act_user_detail_year:
                    rlYear.setBackground(baseActivity.getDrawable(R.drawable.et_completed_state));
                    spinnerYears.setPrompt(yearsFilteredList.get(position - 1).getYear());
                    break;
                case R.id.act_user_detail_charge_types:
                    rlPlugType.setBackground(baseActivity.getDrawable(R.drawable.et_completed_state));
                    spinnerChargeTypes.setPrompt(listChargeTypes.get(position - 1));
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    /**
     * Starts a models request for the new maker and resets the model and year prompts to their
     * hints, which onTouch and getFilteredYearsList treat as unchosen. The models spinner keeps
     * its old adapter until evModels replaces it.
     */
    private void callOnMaker(int position) {
        getModels(listMakers.get(position));
        spinnerMakers.setPrompt(listMakers.get(position));
        spinnerModels.setPrompt(baseActivity.getString(R.string.hint_model));
        spinnerYears.setPrompt(baseActivity.getString(R.string.hint_Years));
        removeDataFromYearsSpinner();
    }

    /**
     * Swaps the year spinner to a one-row adapter holding only the hint, so years from the
     * previous maker cannot be picked.
     */
    private void removeDataFromYearsSpinner() {
        List<String> years = new ArrayList<>();
        years.add(baseActivity.getString(R.string.hint_Years));
        ArrayAdapter<String> hintAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, years);
        spinnerYears.setAdapter(hintAdapter);
    }

    /**
     * Sends a click to the spinner_dummy view. onTouch calls this whenever it refuses to open a
     * spinner.
     */
    private void clearFocusOfSpinner() {
        view.findViewById(R.id.spinner_dummy).performClick();
    }

    private void initializeModelsYears() {
        modelYearsMainList = new ArrayList<>();
        Collections.sort(modelYearsMainList, new SortYears());
        modelFilteredList = getFilteredModelList(modelYearsMainList);
        yearsFilteredList = getFilteredYearsList();
        SpinnerAdapter spinnerModelsAdapter = new SpinnerAdapter(baseActivity, modelFilteredList, true);
        spinnerModels.setAdapter(spinnerModelsAdapter);
        spinnerModelsAdapter.notifyDataSetChanged();
        SpinnerAdapter spinnerYearsAdapter = new SpinnerAdapter(baseActivity, yearsFilteredList, false);
        spinnerYears.setAdapter(spinnerYearsAdapter);
        spinnerYearsAdapter.notifyDataSetChanged();
    }

    private void getModels(String make) {
        getPresenterInstance().getModelsYears(make);
    }

    /**
     * Runs for the models and years spinners when the finger lifts. Returning true consumes the
     * touch so the spinner does not open, and returning false lets it open. With no maker chosen,
     * it warns and blocks. The years spinner is checked for an unchosen model only when the retry
     * branch does not apply.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (spinnerMakers.getPrompt().toString().equalsIgnoreCase(getString(R.string.hint_makers))) {
                AppUtils.showSnackBar(getView(), true, getString(R.string.alert_choose_make));
                clearFocusOfSpinner();
                return true;
            } else if (AppUtils.isInternetActive(baseActivity,getView()) && modelYearsMainList.isEmpty()
                    && !spinnerMakers.getPrompt().toString().equalsIgnoreCase(getString(R.string.hint_makers))) {
                // A maker is chosen but no models have arrived, so the request is sent again for
                // the maker held in the prompt.
                getModels(spinnerMakers.getPrompt().toString());
            } else if (v == spinnerYears && spinnerModels.getPrompt().toString().equalsIgnoreCase(getString(R.string.hint_model))) {
                AppUtils.showSnackBar(getView(), true, getString(R.string.alert_choose_model));
                clearFocusOfSpinner();
                return true;
            }
        }
        return false;
    }

    /**
     * Re-sorts the main list with SortYears and rebuilds the year adapter from the entries
     * matching the current model prompt. The year prompt itself is left as it was.
     */
    private void filterYearSpinner() {
        Collections.sort(modelYearsMainList, new SortYears());
        yearsFilteredList = getFilteredYearsList();
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(baseActivity, yearsFilteredList, false);
        spinnerYears.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
    }

    /**
     * Collects distinct model names through a HashSet, so the result has no set order until
     * evModels sorts it, and wraps each name in a new EV with only the model set. For Leaf 2018,
     * Leaf 2019 and Bolt 2020 it returns two entries, Leaf and Bolt. The field list is cleared and
     * refilled in place, so the returned list is the field itself unless it ends up empty.
     */
    private List<EV> getFilteredModelList(List<EV> modelYearList) {
        modelFilteredList.clear();
        Set<String> hs = new HashSet<>();
        for (int i = 0; i < modelYearList.size(); i++) {
            hs.add(modelYearList.get(i).getModel());
        }

        List<String> li = new ArrayList<>();
        li.addAll(hs);
        for (int i = 0; i < li.size(); i++) {
            EV ev = new EV();
            ev.setModel(li.get(i).toString());
            modelFilteredList.add(ev);
        }
        if (modelFilteredList.isEmpty()) {
            modelFilteredList = new ArrayList<>(modelYearList);
        }
        return modelFilteredList;
    }

    /**
     * Keeps the main-list entries whose model equals the models prompt, ignoring case. When none
     * match, for example while the prompt still shows its hint, it falls back to a copy of the
     * whole main list. With prompt Leaf and entries Leaf 2018, Leaf 2019 and Bolt 2020, it yields
     * the two Leaf entries.
     */
    private List<EV> getFilteredYearsList() {
        yearsFilteredList.clear();
        if (spinnerModels != null) {
            String selectedDataModel = spinnerModels.getPrompt().toString();
            for (int i = 0; i < modelYearsMainList.size(); i++) {
                if (modelYearsMainList.get(i).getModel().equalsIgnoreCase(selectedDataModel)) {
                    yearsFilteredList.add(modelYearsMainList.get(i));
                }
            }
            if (yearsFilteredList.isEmpty()) {
                yearsFilteredList = new ArrayList<>(modelYearsMainList);
            }
        }
        return yearsFilteredList;
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(getView(), isError, message);
    }
}
