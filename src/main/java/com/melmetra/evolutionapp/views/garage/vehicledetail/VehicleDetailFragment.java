/*
 * Shows one vehicle's name, full image and tabbed detail pages, with edit and delete actions in
 * the toolbar. The vehicle arrives as a serialized argument from getInstance and is read back in
 * initViews before any view uses it. Deleting asks for confirmation and calls the presenter. On
 * success it updates the cached user and the vehicle flag, broadcasts the change so the garage
 * list reloads, and goes back. The fragment also listens for garage broadcasts itself; it
 * registers in initViews and releases in onDestroyView.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.CustomAlertListener;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.garage.addeditcar.AddEditVehicleFragment;
import com.melmetra.evolutionapp.views.garage.mygarage.UpdateGarageListListenerReceiver;

public class VehicleDetailFragment extends BaseFragment implements View.OnClickListener, DeleteVehicleContract.View, UpdateGarageListListenerReceiver.UpdateGarageListListener {
    private static final String ARG_VEHICLE = "car_info";
    /**
     * Read from the arguments in initViews; a silent broadcast marks it primary.
     */
    private Vehicle vehicleDetail;
    private UpdateGarageListListenerReceiver updateReceiver;

    /**
     * Use this instead of the constructor so the vehicle survives fragment recreation through the
     * arguments bundle.
     */
    public static Fragment getInstance(Vehicle vehicleDetail) {
        Fragment fragment = new VehicleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VEHICLE, vehicleDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_detail, container, false);
    }

    @Override
    public void onBackPressed() {
        baseActivity.goBack();
    }

    /**
     * The TabLayout's first child holds one view group per tab, and every TextView inside a tab
     * gets the semibold font; with two tabs of one label each, two labels change. This must run
     * after setupWithViewPager, because the tabs are created there.
     */
    private void changeTabsFont(TabLayout tabLayout) {

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface typeface = Typeface.createFromAsset(baseActivity.getAssets(), "fonts/OpenSans-Semibold.ttf");
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
    }

    @Override
    public void initViews() {
        // getInstance must be used, since every line below reads vehicleDetail.
        if (getArguments() != null) vehicleDetail = (Vehicle) getArguments().getSerializable(ARG_VEHICLE);
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(AppUtils.getVehicleName(vehicleDetail.getMake(), vehicleDetail.getModel(), vehicleDetail.getYear()));
        ((TextView) view.findViewById(R.id.act_vehicle_detail_tv_vehicle)).setText(AppUtils.getVehicleName(vehicleDetail.getMake(), vehicleDetail.getModel(), vehicleDetail.getYear()));
        view.findViewById(R.id.toolbar_ll_edit_del).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_edit).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_delete).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        AppUtils.getImage(context, (ImageView) view.findViewById(R.id.act_vehicle_detail_iv_vehicle), "vehicle", "full", vehicleDetail.getVehicleId());
        TabLayout tabLayout = view.findViewById(R.id.act_station_detail_tab_layout);
        ViewPager viewPager = view.findViewById(R.id.act_station_detail_pager);
        // Setting the adapter first lets setupWithViewPager create the tabs from its pages right
        // away.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        changeTabsFont(tabLayout);
        updateReceiver = new UpdateGarageListListenerReceiver(this);
        ContextCompat.registerReceiver(baseActivity, updateReceiver, new IntentFilter("update_garage"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(baseActivity, updateReceiver, new IntentFilter("make_default_garage"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyView() {
        baseActivity.unregisterReceiver(updateReceiver);
        super.onDestroyView();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment.
        VehicleDetailAdapter adapter = new VehicleDetailAdapter(getChildFragmentManager(), baseActivity, vehicleDetail);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Edit and delete do nothing while isSessionActive returns true; back always returns.
        switch (view.getId()) {
            case R.id.toolbar_iv_back:
                baseActivity.goBack();
                break;
            case R.id.toolbar_iv_delete:
                if (!AppUtils.isSessionActive(getActivity())) //To check if the user is logged in
                    onDeleteVehicle();
                break;
            case R.id.toolbar_iv_edit:
                if (!AppUtils.isSessionActive(getActivity())) //To check if the user is logged in
                    baseActivity.addFragment(AddEditVehicleFragment.getInstance(vehicleDetail, "vehicle_detail"));
                break;
        }
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(getView(), isError, message);
    }

    private void onDeleteVehicle() {
        // The primary vehicle gets its own confirmation text, because deleting it leads the garage
        // list to pick a new default.
        String msg = getString(vehicleDetail.getPrimary() ? R.string.delete_default_pop_up : R.string.delete_pop_up);
        AppUtils.showCustomAlertWithListener(baseActivity,
                msg,
                getString(R.string.yes),
                getString(R.string.no),
                new CustomAlertListener() {
                    @Override
                    public void positiveButtonClick(Dialog dialog) {
                        // The dialog is dismissed after the call; the result arrives later through
                        // onSuccess.
                        callDeleteAPI();
                        dialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private void callDeleteAPI() {
        new DeleteVehiclePresenter(baseActivity, this).deleteVehicle(PreferenceUtils.getString("user_id"), vehicleDetail.getVehicleId());
    }

    @Override
    public void onSuccess() {
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
        // A cached garage of one vehicle is treated as the last one being removed, so the flag and
        // the cached list are cleared. With more vehicles, the cached list is left for the garage
        // screen to rewrite when it reloads on this broadcast.
        if (user.getGarage().size() == 1) {
            PreferenceUtils.saveBoolean("vehicle", false);
            user.getGarage().clear();
        } else
            PreferenceUtils.saveBoolean("vehicle", true);
        PreferenceUtils.saveString("user", new Gson().toJson(user));
        Intent intent = new Intent("update_garage");
        // Setting the package keeps the broadcast inside this app, which matches the not-exported
        // receivers.
        intent.setPackage(baseActivity.getPackageName());
        // The garage screen reads this extra to decide whether to mark a new default; no silent
        // extra is set, so its reload shows the loader.
        if (vehicleDetail.getPrimary()) intent.putExtra("delete_vehicle_primary", true);
        else intent.putExtra("delete_vehicle_primary", false);
        baseActivity.sendBroadcast(intent);
        baseActivity.goBack();
    }

    @Override
    public void onGarageUpdateListener(boolean isSilent, boolean isPrimaryDelete) {
        // Only the silent broadcast, sent when this vehicle's specs page made it primary, marks it
        // primary. A plain update goes back.
        if (isSilent) vehicleDetail.setPrimary(true);
        if (!isSilent) baseActivity.goBack();
    }
}
