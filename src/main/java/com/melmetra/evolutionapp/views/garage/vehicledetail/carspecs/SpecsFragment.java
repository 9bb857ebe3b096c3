/*
 * Shows a vehicle's specs in a vertical list and lets the user make that vehicle the default. The
 * vehicle arrives serialized in the fragment arguments, is read back in initViews and is handed to
 * SpecsAdapter. A change to checked starts MarkPrimaryPresenter, and the presenter's success
 * callback broadcasts an intent that carries a GARAGE_LIST_UPDATE flag.
 */
package com.melmetra.evolutionapp.views.garage.vehicledetail.carspecs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;

public class SpecsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, MakePrimaryContract.View {

    private static final String ARG_VEHICLE = "car_info";

    private Vehicle vehicleInfo;

    /**
     * Stores the vehicle under ARG_VEHICLE, the same key initViews reads it back from.
     */
    public static Fragment getInstance(Vehicle vehicleInfo) {
        Fragment fragment = new SpecsFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_VEHICLE, vehicleInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_specs, container, false);
    }

    @Override
    public void initViews() {
        final RecyclerView rvDetail = (RecyclerView) view.findViewById(R.id.frag_specs_rv_detail);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            vehicleInfo = (Vehicle) bundle.getSerializable(ARG_VEHICLE);
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false);
        rvDetail.setLayoutManager(linearLayoutManager);
        rvDetail.addItemDecoration(new DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL));
        rvDetail.setItemAnimator(new DefaultItemAnimator());
        // The adapter reads every spec value from vehicleInfo when it is built, so the vehicle
        // must be loaded before this line.
        rvDetail.setAdapter(new SpecsAdapter(vehicleInfo, baseActivity));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change to checked sends a request, and unchecking does nothing; a new presenter
        // is created for each check.
        if (isChecked) {
            final MarkPrimaryPresenter markPrimaryPresenter = new MarkPrimaryPresenter(baseActivity, this);
            // The user id comes from the same preferences store the presenter reads its token
            // from.
            final String loginUserId = PreferenceUtils.getString("user_id");
            markPrimaryPresenter.markDefault(loginUserId, vehicleInfo.getVehicleId());
        }
    }

    @Override
    public void onSuccess() {
        // Only the action name and the GARAGE_LIST_UPDATE extra set to true are sent; the vehicle
        // id is not included.
        final Intent intent = new Intent("make_default_garage");
        intent.putExtra("GARAGE_LIST_UPDATE", true);
        baseActivity.sendBroadcast(intent);
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(getView(), isError, message);
    }
}
