/*
 * Shows a station's name, description, phone and website, along with two-column grids of amenities
 * and business hours. The fragment is created either from a full ChargingStations object or from a
 * name and an id. initViews fills the text fields from the station when one was passed, then
 * requests amenity data from ChargerApi if the device is online and a station id is known. The
 * response fills the phone and website fields and builds both grid adapters. The stationName and
 * stationId fields are shared between these steps and the report-problem button, which passes them
 * to ReportProblemFragment.
 */
package com.melmetra.evolutionapp.views.stationdetail.stationinfo;

import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.client.model.Amenities;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.help.ReportProblemFragment;

/**
 * This class shows Station Information.
 */

public class StationInfoFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_CHARGING_STATIONS = "charging_station";
    private static final String ARG_STATION_NAME = "station_name";
    private static final String ARG_STATION_ID = "station_id";
    public static final String TAG = StationInfoFragment.class.getSimpleName();

    private RecyclerView rvChargingPoints;
    private RecyclerView rvHours;
    private String stationName;
    private String stationId;

    /**
     * The second argument is stored as the station id, so this factory's callers supply the id
     * there.
     */
    public static StationInfoFragment getInstance(ChargingStations station, String temp) {
        StationInfoFragment fragment = new StationInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_CHARGING_STATIONS, station);
        arguments.putString(ARG_STATION_ID, temp);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static StationInfoFragment getInstance(String stationName, String stationId) {
        StationInfoFragment fragment = new StationInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_STATION_NAME, stationName);
        arguments.putString(ARG_STATION_ID, stationId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_station_info, container, false);
    }

    @Override
    public void initViews() {
        rvChargingPoints = view.findViewById(R.id.frag_station_info_rv_amenities);
        rvHours = view.findViewById(R.id.frag_station_info_rv_hours);
        view.findViewById(R.id.frag_station_detail_btn_report_problem).setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            stationName = arguments.getString(ARG_STATION_NAME);
            stationId = arguments.getString(ARG_STATION_ID);
        }
        // The station is read only after the name and id arguments. This order lets setData
        // overwrite stationName and stationId with the station object's own values, so the
        // amenities request below uses the station's id whenever a station was passed.
        if (getArguments() != null) {
            ChargingStations station = ((ChargingStations)
                    arguments.getSerializable(ARG_CHARGING_STATIONS));
            if (station != null) {
                setData(station);
            }
        }
        // Runs last so that it sees the stationId set either from the arguments or from the
        // station object.
        getAmenitiesData();
    }

    /**
     * The text fields are filled before the checks. The grids are built only while the fragment is
     * attached to an activity and the response is non-null.
     */
    private void setData(Amenities amenities) {
        setDataInView(amenities);
        if (getActivity() == null || amenities == null) return;
        // Each RecyclerView needs its own LayoutManager, because one LayoutManager instance can be
        // attached to only one RecyclerView.
        GridLayoutManager layoutManagerChargingPoints = new GridLayoutManager(getActivity(), 2);
        GridLayoutManager layoutManagerBusinessHours = new GridLayoutManager(getActivity(), 2);
        rvChargingPoints.setLayoutManager(layoutManagerChargingPoints);
        rvHours.setLayoutManager(layoutManagerBusinessHours);
        AdapterHours adapterHours = new AdapterHours(getActivity(), amenities.getBusinessHours());
        rvHours.setAdapter(adapterHours);
        // Despite its name, rvChargingPoints is the amenities grid.
        AdapterAmenities adapterAmenities = new AdapterAmenities(getActivity(), amenities.getAmenities());
        rvChargingPoints.setAdapter(adapterAmenities);
    }

    private void getAmenitiesData() {
        // When the device is offline or no station id is known, nothing is requested and no
        // message is shown.
        if (AppUtils.isInternetAvailable(context)) {
            if (stationId != null) {
                showLoader();
                new ChargerApi().amenitiesStationInfo(
                        PreferenceUtils.getString("app_token"), stationId,
                        amenities -> {
                            // The loader is hidden in both callbacks before the view check, so it
                            // is dismissed even when the UI update is skipped.
                            hideLoader();
                            // The response can arrive after the fragment's view is gone, so the
                            // view is touched only while getView is non-null.
                            if (getView() != null) {
                                setData(amenities);
                            }
                        }, error -> {
                            hideLoader();
                            if (getView() != null) {
                                showSnackBar(true, error.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * This method set data in view.
     *
     * @param stationInfo charging station info object
     */
    private void setDataInView(ChargingStations stationInfo) {
        // The fields are filled only when the fragment has arguments. The station's name and id
        // replace the stored fields here, even when they are null.
        if (getArguments() != null) {
            String phone = stationInfo.getPhone();
            String webSite = stationInfo.getWebsite();
            stationName = stationInfo.getStationName();
            stationId = stationInfo.getStationId();
            String stationDescription = stationInfo.getStationDescription();
            if (phone != null) {
                // PhoneNumberUtils.formatNumber can return null when it cannot format the input,
                // which is why the check below tests for null again.
                phone = PhoneNumberUtils.formatNumber(phone, "US");
            } else {
                phone = "";
            }
            // An empty phone or website leaves the text already in the layout. The description and
            // name are always set, with null shown as an empty string.
            if (phone != null && !phone.isEmpty()) {
                ((TextView) view.findViewById(R.id.frag_station_info_tv_phone)).setText(phone);
            }
            if (webSite != null && !webSite.isEmpty()) {
                ((TextView) view.findViewById(R.id.frag_station_info_tv_website)).setText(webSite);
            }
            ((TextView) view.findViewById(R.id.frag_station_info_tv_station_description))
                    .setText(stationDescription == null ? "" : stationDescription);
            ((TextView) view.findViewById(R.id.frag_station_info_tv_station_name))
                    .setText(stationName == null ? "" : stationName);
        }
    }

    /**
     * This method set data in view.
     *
     * @param amenitiesInfo station amenities info object
     */
    private void setDataInView(Amenities amenitiesInfo) {
        // Unlike the station overload, this one always sets both fields, so a missing phone or
        // website clears any text shown earlier.
        if (getArguments() != null) {
            String phone = amenitiesInfo.getPhone();
            String webSite = amenitiesInfo.getWebSite();
            if (phone != null) {
                phone = PhoneNumberUtils.formatNumber(phone, "US");
            } else {
                phone = "";
            }
            ((TextView) view.findViewById(R.id.frag_station_info_tv_website))
                    .setText(webSite == null ? "" : webSite);
            ((TextView) view.findViewById(R.id.frag_station_info_tv_phone))
                    .setText(phone);
        }
    }

    @Override
    public void onClick(View view) {
        // The report screen receives a new ChargingStations object that holds only the current
        // name and id.
        if (view.getId() == R.id.frag_station_detail_btn_report_problem) {
            ChargingStations chargingStations = new ChargingStations();
            chargingStations.setStationName(stationName);
            chargingStations.setStationId(stationId);
            baseActivity.addFragment(ReportProblemFragment.getInstance(chargingStations));
        }
    }

    /**
     * Back presses are left empty here, so this screen does nothing extra when back is pressed.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(getView(), isError, message);
    }

    /**
     * Public entry point that updates only the text fields; it does not rebuild the amenities or
     * business hours grids.
     */
    public void setData(ChargingStations chargingStations) {
        setDataInView(chargingStations);
    }
}
