/*
 * Supplies the station detail pager with two fixed pages, charge points then station info, both
 * built once in the constructor from the station, the listener, the station ID and the favourites
 * flag. Page titles sit in a second list at the same indices, and the pager reads the two lists
 * through getItem, getPageTitle and getCount.
 */
package com.melmetra.evolutionapp.views.stationdetail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.ChargingPointsFragment;
import com.melmetra.evolutionapp.views.stationdetail.stationinfo.StationInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Station detail ViewPager adapter.
 */
class StationDetailAdapter extends FragmentStatePagerAdapter {
    /**
     * Pages and titles are parallel lists: index 0 is charge points and index 1 is info in both,
     * so a new page needs an entry in each list.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final Context context;
    private final ChargingStations chargingStations;
    private String stationID = "";
    private boolean isFromFavourites;

    StationDetailAdapter(FragmentManager fm, Context context, ChargingStations chargingStations,
                         ConnectorListener connectorListener, String stationID, boolean isFromFavourites) {
        super(fm);
        this.context = context;
        this.chargingStations = chargingStations;
        this.stationID = stationID;
        this.isFromFavourites = isFromFavourites;
        // Runs last because building the pages reads the fields assigned above.
        initializeObjects(connectorListener);
    }

    private void initializeObjects(ConnectorListener connectorListener) {
        // Adding Charging points fragment
        mFragmentList.add(ChargingPointsFragment.getInstance(chargingStations, connectorListener, stationID, isFromFavourites));
        // Adding Station info fragment
        mFragmentList.add(StationInfoFragment.getInstance(chargingStations, stationID));

        mFragmentTitleList.add(context.getString(R.string.charge_ports));
        mFragmentTitleList.add(context.getString(R.string.info));
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are created up front, so this returns the same instance for a position on every
        // call.
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    @Override
    public int getCount() {
        // Always 2 here, because the private lists are filled only in initializeObjects.
        return mFragmentList.size();
    }
}
