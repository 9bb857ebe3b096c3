/*
 * Lists the user's vehicles, opens a vehicle's detail screen when it is tapped, and offers a way
 * to add a vehicle. Each load goes through the presenter. The result is sorted with the primary
 * vehicle first, written into the user cached as JSON in preferences, and shown through a new
 * adapter. Broadcasts from other screens trigger a reload. After the primary vehicle is deleted,
 * that reload also asks to mark the new first vehicle as default.
 */
package com.melmetra.evolutionapp.views.garage.mygarage;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.garage.addeditcar.AddEditVehicleFragment;
import com.melmetra.evolutionapp.views.garage.vehicledetail.VehicleDetailFragment;
import com.melmetra.evolutionapp.views.garage.vehicledetail.carspecs.MakePrimaryContract;
import com.melmetra.evolutionapp.views.garage.vehicledetail.carspecs.MarkPrimaryPresenter;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;

import java.util.Collections;
import java.util.List;

public class MyGarageFragment extends BaseFragment implements View.OnClickListener, GarageItemClickListener, UpdateGarageListListenerReceiver.UpdateGarageListListener, GarageListContract.View, MakePrimaryContract.View {
    private RecyclerView rvVehicles;
    private NavigationFragmentsInterface navigationFragmentsInterface;
    private GarageListContract.Presenter garageListPresenter;
    private List<Vehicle> garage;
    /**
     * There is one receiver per broadcast action, and both feed onGarageUpdateListener; each must
     * be unregistered exactly once.
     */
    private UpdateGarageListListenerReceiver updateReceiver, updateReceiver1;
    /**
     * Set from each update broadcast and reset in initViews; when true, the next list load marks
     * its first vehicle as default.
     */
    private boolean isPrimaryDelete;

    @Override
    public void showSnackBar(boolean isSuccess, String message) {
        AppUtils.showSnackBar(getView(), isSuccess, message);
    }

    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_garage, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void onBackPressed() {
        navigationFragmentsInterface.goBack();
    }

    @Override
    public void initViews() {
        view.findViewById(R.id.frag_garage_ll_add_car).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(android.view.View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(baseActivity.getString(R.string.my_garage));
        rvVehicles = view.findViewById(R.id.frag_garage_rv_vehicle);
        LinearLayoutManager business_linear = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvVehicles.setLayoutManager(business_linear);
        rvVehicles.setItemAnimator(new DefaultItemAnimator());
        isPrimaryDelete = false;
        callVehiclesApi(false);
        updateReceiver = new UpdateGarageListListenerReceiver(this);
        updateReceiver1 = new UpdateGarageListListenerReceiver(this);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, such as the one
        // VehicleDetailFragment sends with its package set.
        ContextCompat.registerReceiver(baseActivity, updateReceiver1, new IntentFilter("update_garage"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(baseActivity, updateReceiver, new IntentFilter("make_default_garage"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        // Both receivers are released here; unregistering one that was never registered throws, so
        // this must stay paired with initViews.
        baseActivity.unregisterReceiver(updateReceiver);
        baseActivity.unregisterReceiver(updateReceiver1);
        super.onDestroyView();
    }

    @Override
    public void onClick(android.view.View view) {
        if (view.getId() == R.id.frag_garage_ll_add_car) {
            if (!AppUtils.isSessionActive(getActivity())) // Not while a charging session is active
                baseActivity.addFragment(new AddEditVehicleFragment());
        } else if (view.getId() == R.id.toolbar_iv_back)
            onBackPressed();
    }

    @Override
    public void onVehicleSelected(int position) {
        // Relies on garage being the same list the adapter shows, so the tapped position maps to
        // the same vehicle.
        baseActivity.addFragment(VehicleDetailFragment.getInstance(garage.get(position)));
    }

    private void callVehiclesApi(boolean isSilent) {
        if (garageListPresenter == null) garageListPresenter = new GarageListPresenter(baseActivity, this);
        // Silent reloads skip the loader; the presenter hides it on success in either case.
        if (!isSilent) showLoader();
        garageListPresenter.getVehicles(PreferenceUtils.getString("user_id"));
    }

    @Override
    public void onGarageUpdateListener(boolean isSilent, boolean isPrimaryDelete) {
        // The flag is stored before the reload so that onSuccess can read it when the list
        // arrives.
        this.isPrimaryDelete = isPrimaryDelete;
        callVehiclesApi(isSilent);
    }

    @Override
    public void onSuccess(List<Vehicle> garage) {
        this.garage = garage;
        hideLoader();
        // Primary vehicles sort first because the comparator compares u2's flag with u1's. For A
        // not primary and B primary, compare(A, B) is compare(true, false) = 1, so the order
        // becomes B, A. A null flag counts as not primary, and the stable sort keeps the server
        // order among the rest.
        Collections.sort(this.garage, (u1, u2) -> Boolean.compare(Boolean.TRUE.equals(u2.getPrimary()), Boolean.TRUE.equals(u1.getPrimary())));
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
        // The cached garage is replaced only when the stored user already has one; a null garage
        // stays null in the cache.
        if (user.getGarage() != null) {
            user.getGarage().clear();
            user.setGarage(this.garage);
        }
        PreferenceUtils.saveString("user", new Gson().toJson(user));
        AdapterCars adapterCars = new AdapterCars(this.garage, baseActivity, this);
        rvVehicles.setAdapter(adapterCars);
        if (this.garage != null) {
            PreferenceUtils.saveBoolean("vehicle", !this.garage.isEmpty());
            // After a primary vehicle was deleted, the vehicle now at the top of the sorted list
            // is sent to be marked default.
            if (isPrimaryDelete)
                if (!this.garage.isEmpty())
                    new MarkPrimaryPresenter(baseActivity, this).markDefault(PreferenceUtils.getString("user_id"), this.garage.get(0).getVehicleId());
        }
    }

    /**
     * Marks the first vehicle primary when the cached user has any garage entries, stores the list
     * in the cached user, and rebuilds the adapter so the badge appears.
     */
    @Override
    public void onSuccess() {
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
        if (user.getGarage() != null && !user.getGarage().isEmpty())
            garage.get(0).setPrimary(true);
        user.setGarage(garage);
        PreferenceUtils.saveString("user", new Gson().toJson(user));
        AdapterCars adapterCars = new AdapterCars(garage, baseActivity, this);
        rvVehicles.setAdapter(adapterCars);
    }
}
