package com.melmetra.evolutionapp.views.garage.vehicledetail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.views.garage.vehicledetail.carspecs.SpecsFragment;
import com.melmetra.evolutionapp.views.garage.vehicledetail.charginghistory.ChargingHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Vehicle detail ViewPager adapter: the specs page and the vehicle's charging history.
 */
class VehicleDetailAdapter extends FragmentStatePagerAdapter {
    /**
     * Parallel lists: index 0 is the specs page and index 1 the charging history page.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    VehicleDetailAdapter(FragmentManager fm, Context context, Vehicle vehicle) {
        super(fm);
        mFragmentList.add(SpecsFragment.getInstance(vehicle));
        // A non-null vehicle puts the history page in its embedded, single-vehicle mode.
        mFragmentList.add(ChargingHistoryFragment.getInstance(vehicle));

        mFragmentTitleList.add(context.getString(R.string.info));
        mFragmentTitleList.add(context.getString(R.string.charge_history));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
