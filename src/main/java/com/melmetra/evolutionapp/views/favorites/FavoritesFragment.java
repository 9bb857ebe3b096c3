/*
 * Lists the user's favourite stations, sorted by distance from a location passed at creation, and
 * lets the user remove one or open its details. As the FavoritesScreenContract view, initViews
 * builds the adapter and a FavoritesScreenPresenter, then asks for the list. The presenter answers
 * through updateFavoriteStations or, after a confirmed removal, unFavoriteStation. Each removal is
 * also sent as a local broadcast.
 */
package com.melmetra.evolutionapp.views.favorites;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;
import com.melmetra.evolutionapp.views.home.StationsAdapter;
import com.melmetra.evolutionapp.views.stationdetail.StationDetailFragment;

import java.util.List;

public class FavoritesFragment extends BaseFragment implements FavoritesScreenContract.View,StationsAdapter.StationAdapterInterface {

    /**
     * Built in initViews; the presenter callbacks below use it without a null check, so they must
     * come after initViews.
     */
    private StationsAdapter stationsAdapter;
    private NavigationFragmentsInterface navigationFragmentsInterface;
    private FavoritesScreenContract.Presenter presenter;
    /**
     * Read from the arguments in onCreate and may be null, in which case the adapter is never
     * given a current location.
     */
    private Location userLocation;
    private View viewEmpty;
    private final static String ARG_USR_LNG = "user-location";

    public FavoritesFragment() {
        // Required empty public constructor
    }

    /**
     * The location travels in the arguments bundle, so onCreate can read it back even when the
     * fragment is recreated.
     */
    public static FavoritesFragment newInstance(Location userLocation) {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USR_LNG, userLocation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This only turns the empty placeholder on when the adapter has no items; nothing here hides
     * it again later.
     */
    private void updateEmptyView(){
        if(stationsAdapter!=null && stationsAdapter.getItemCount()==0){
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateFavoriteStations(List<ChargingStations> chargingStationsList) {
        // The list is sorted in place before the adapter takes it, using the location given to the
        // adapter in initViews.
        stationsAdapter.sortStationListByDistance(chargingStationsList);
        stationsAdapter.updateChargingStationsList(chargingStationsList);
        updateEmptyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            userLocation = args.getParcelable(ARG_USR_LNG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement NavigationFragmentsInterface, or this cast throws
        // ClassCastException.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void getFavoriteStations() {
        presenter.getFavoriteStations();
    }

    /**
     * Called by the presenter only after the server confirms the removal, so the local list
     * changes only on success.
     */
    @Override
    public void unFavoriteStation(String stationId) {

        stationsAdapter.removeStation(stationId);
        updateEmptyView();
        // The action string and the extra key are both "station_id"; any receiver must use the
        // same names.
        Intent intent = new Intent("station_id");
        intent.putExtra("station_id", stationId);
        // Broadcast it so it is only available within the application
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

    /**
     * The order matters. The presenter and adapter must exist before getFavoriteStations is called
     * last, because its response feeds the adapter.
     */
    @Override
    public void initViews() {
        presenter = new FavoritesScreenPresenter(context, this);
        stationsAdapter = new StationsAdapter(baseActivity, this, getView(),true);
        stationsAdapter.setFavoriteClickable(true);
        // Only the latitude and longitude are copied into a fresh Location. Without a user
        // location the adapter gets no current location at all.
        Location location = new Location("GPS_LOCATION");
        if (userLocation != null) {
            location.setLatitude(userLocation.getLatitude());
            location.setLongitude(userLocation.getLongitude());
            stationsAdapter.updateCurrentLocation(location);
        }
        RecyclerView recyclerView = view.findViewById(R.id.fragment_favorites_rv_stations);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(stationsAdapter);
        viewEmpty = view.findViewById(R.id.fragment_favorites_ll_empty);
        TextView tvTitle = (TextView)view.findViewById(R.id.toolbar_tv_header);
        tvTitle.setText(getString(R.string.my_favorites));
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(view -> baseActivity.onBackPressed());
        getFavoriteStations();
    }

    @Override
    public void onBackPressed() {
    navigationFragmentsInterface.goBack();
    }

    /**
     * In this list every tap on the favourite icon means remove, so the request always goes to
     * unFavoriteStation.
     */
    @Override
    public void favoriteClick(ChargingStations chargingStations) {
        presenter.unFavoriteStation(chargingStations.getStationId());
    }

    @Override
    public void selectClick(ChargingStations chargingStations) {
        // The detail screen is added on top of this one, so this fragment stays on the back stack.
        baseActivity.addFragment(StationDetailFragment.getInstance(chargingStations.getStationId(),true));
    }

    @Override
    public void showSnackBar(boolean isSuccess, String message) {
        AppUtils.showSnackBar(getView(),isSuccess,message);
    }
}
