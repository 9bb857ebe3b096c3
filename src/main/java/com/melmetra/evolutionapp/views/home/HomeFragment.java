/*
 * Runs the home screen of a charging-station map: a Google map whose station markers are grouped
 * by a cluster manager, a bottom drawer listing nearby stations, a detail card for a tapped
 * marker, a filter dialog, a search field and a navigation drawer. initViews looks up views,
 * creates the presenters, the favorite broadcast receiver and the location helper, and requests
 * the map. onMapReady then attaches the cluster manager and renderer and checks location
 * permission. onInterfaceCameraIdle and the refresh button choose a fetch call by zoom level, and
 * the show methods put the resulting stations into the list adapter and into allClusterItems.
 * Selection is spread over selectedChargingStation, selectedChargingStationClusterItem, the
 * isSelected flag on items matched by position, and myCluster, and several dismiss paths reset
 * them together.
 */
package com.melmetra.evolutionapp.views.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.maps.android.clustering.Cluster;
import com.melmetra.evolutionapp.ChargingDataProcessor;
import com.melmetra.evolutionapp.MarkerMaker;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeHistoryLocation;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsConnectors;
import com.melmetra.evolutionapp.models.ChargingStationClusterItem;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.CustomAlertListener;
import com.melmetra.evolutionapp.utils.CustomClusterManager;
import com.melmetra.evolutionapp.utils.CustomClusterRenderer;
import com.melmetra.evolutionapp.utils.DisplayUtils;
import com.melmetra.evolutionapp.utils.LocationUtil;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.OnSwipeTouchListener;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.account.userprofile.userinfo.UserProfileFragment;
import com.melmetra.evolutionapp.views.charging.qrscan.QRScanningFragment;
import com.melmetra.evolutionapp.views.favorites.FavoritesContract;
import com.melmetra.evolutionapp.views.favorites.FavoritesPresenter;
import com.melmetra.evolutionapp.views.garage.vehicledetail.charginghistory.ChargingHistoryFragment;
import com.melmetra.evolutionapp.views.login.LoginActivity;
import com.melmetra.evolutionapp.views.paymentoptions.cardslisting.PaymentOptionsFragment;
import com.melmetra.evolutionapp.views.stationdetail.StationDetailFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the view for both the home and favorites presenters, the map and cluster callback, the
 * drawer and editor listener and the nearby adapter's callback. Nearly every widget reports back
 * to this one instance, and most screen state lives in the fields below.
 */
public class HomeFragment extends BaseFragment
        implements HomeContract.View, FavoriteBroadCastReceiver.FavoriteBroadCastInterface, FavoritesContract.View,
        View.OnClickListener, OnMapReadyCallback, LocationUtil.LocationInterface, TextView.OnEditorActionListener,
        StationsAdapter.StationAdapterInterface, DrawerLayout.DrawerListener, GoogleMap.OnMapClickListener,
        CustomClusterManager.ClusterInterface {

    /**
     * The same key serves as the Bundle argument name read in initViews and as the only action in
     * the favorite receiver's IntentFilter. Changing it changes both.
     */
    private static final String ARG_STATION_ID = "station_id";
    RecyclerView rvNearbyStations;
    FrameLayout frameLayout;
    /**
     * Holds cluster items tapped since the last clear. onInterfaceClusterItemClick adds an item on
     * the first tap, and on a second tap of the same station opens its detail screen only if the
     * item is still here. selectClick, onMapClick and onBackPressed clear it.
     */
    List<ChargingStationClusterItem> myCluster = new ArrayList<>();
    /**
     * Lists every navigation-drawer entry. setClickListenerAndTextColor gives each one this
     * fragment as click listener and the selector text color, and onClick dispatches on these same
     * ids, so a new entry needs an id here and a case there.
     */
    private static final int[] IDS = new int[]{R.id.fragment_home_nv_tv_help, R.id.fragment_home_nv_tv_favorites,
            R.id.fragment_home_nv_tv_home, R.id.fragment_home_nv_tv_payment_options,
            R.id.fragment_home_nv_tv_user_profile, R.id.fragment_home_nv_tv_charging_history,
            R.id.fragment_home_nv_tv_change_password, R.id.fragment_home_nv_tv_logout, R.id.fragment_home_nv_tv_garage,
            R.id.fragment_home_nv_tv_notifications};
    private FavoriteBroadCastReceiver favoriteBroadCastReceiver;
    /**
     * Guards onInterfaceCameraIdle. When false, the next idle callback skips the zoom-dependent
     * renderer update and the fetch, then sets it back to true. Marker taps, taps or swipes on the
     * detail card, and the back path set it false so the following camera stop leaves the stations
     * and selection in place.
     */
    private boolean isDrag = true;
    private DrawerLayout drawer;
    private GoogleMap mGoogleMap;
    private TextView tvAccount, tvNearbyStationsCount, tvNearbyStationsLabel;
    private LinearLayout layoutAccountSubMenu;
    private EditText etSearch;
    private StationsAdapter stationsAdapter;
    private LocationUtil locationUtil;
    private CustomClusterManager mClusterManager;
    private HomeContract.Presenter homePresenter;
    private View viewBottomNearbyDrawer, viewMapOverlayMenu;
    private View viewFilterIndicator;
    private ImageView ivArrow;
    private FiltersAdapter filtersAdapter;
    private FavoritesContract.Presenter favoritesPresenter;
    private AlertDialog alertDialog;
    /**
     * Vertical offset of the filter dialog window: filter icon height plus its top margin plus
     * AppUtils.dpToPx(context, 40). It is set in initViews and again in onResume, but read only
     * when the dialog is first built.
     */
    private int filterDialogTopMargin;
    private int height;
    private String stationId;
    /**
     * The overlay menu's own layout params object. pushDownMapMenuLayout and pushUpMapMenuLayout
     * change its bottom margin in place and then request layout instead of assigning new params.
     */
    private RelativeLayout.LayoutParams layoutParamsFavorite;
    private NavigationFragmentsInterface navigationFragmentsInterface;
    private TextView tvNearbyDetailStationName, tvNearbyDetailStationPorts, tvNearbyDetailStationDistanceTime,
            tvNearbyDetailStationPlugTypes, tvNearbyDetailStationAddress;
    private ImageView ivStationImage, qrScanButton, ivNearbyDetailStationFavorite, ivNearbyDetailStationStatus,
            homeRefreshButton;
    private View markerTapStationDetailView;
    /**
     * Drives the detail card, its favorite heart and its buttons. It is set with the item below on
     * a marker tap, but some dismiss paths clear only one of the two.
     */
    private ChargingStations selectedChargingStation;
    /**
     * The item whose marker is drawn large. deSelectMarker reads it to find which marker to redraw
     * at normal size.
     */
    private ChargingStationClusterItem selectedChargingStationClusterItem;
    private Location userLocation;
    /**
     * Last known center, taken from the camera when it settles or from a location reading.
     * callApiAsPerZoomLevel sends these to the presenter.
     */
    private double latitude, longitude;
    /**
     * Created in initViews and rebuilt from scratch by addItemsToMap and setItemsOnMap. Items are
     * new objects after each rebuild, so selection is carried across rebuilds by matching
     * positions rather than object identity.
     */
    private List<ChargingStationClusterItem> allClusterItems;
    private CustomClusterRenderer renderer;

    /**
     * Stores the station id under ARG_STATION_ID. initViews copies it into stationId only when the
     * stored value is non-null, so getInstance(null) leaves stationId unset.
     */
    public static HomeFragment getInstance(String stationId) {
        HomeFragment fragment = new HomeFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_STATION_ID, stationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands the whole item list to the cluster manager so markers re-render with their current
     * isSelected flags. The tap, back and map-click paths call it after changing selection.
     */
    private void updateClusterItems() {
        mClusterManager.updateClusterItems(allClusterItems);
    }

    @Override
    public void deSelectMarker() {

        // Clears the flag on the remembered item and on the first item in allClusterItems at the
        // same position, since a rebuild may have replaced the remembered object with a new one at
        // that spot. The reference itself is kept; callers that want it gone set it to null
        // afterwards.
        if (selectedChargingStationClusterItem != null) {
            selectedChargingStationClusterItem.setSelected(false);
            for (ChargingStationClusterItem clusterItem : allClusterItems) {
                if (selectedChargingStationClusterItem.getPosition().equals(clusterItem.getPosition())) {
                    clusterItem.setSelected(false);
                    break;
                }
            }
        }
        // Redraws the previous selection's marker at normal size. With no selection this passes
        // null, and updateMarkers does nothing.
        updateMarkers(selectedChargingStationClusterItem);
    }

    @Override
    public void selectMarker(ChargingStationClusterItem chargingStationClusterItem) {

        // Only stations that have a name can be selected. A missing station or name leaves the
        // current selection untouched, and no marker is redrawn.
        ChargingStations chargingStation = chargingStationClusterItem.getChargingStations();
        if (chargingStation != null) {

            if (chargingStation.getStationName() != null) {
                // Deselecting first keeps at most one marker large: the previous marker is redrawn
                // normal before the new item is flagged and redrawn.
                deSelectMarker();
                selectedChargingStationClusterItem = chargingStationClusterItem;
                chargingStationClusterItem.setSelected(true);
                for (ChargingStationClusterItem clusterItem : allClusterItems) {
                    if (selectedChargingStationClusterItem.getPosition().equals(clusterItem.getPosition())) {
                        clusterItem.setSelected(true);
                        break;
                    }
                }
                updateMarkers(chargingStationClusterItem);
            }
        }
    }

    @Override
    public void updateMarkers(ChargingStationClusterItem chargingStationClusterItem) {
        if (chargingStationClusterItem != null) {
            ChargingStations chargingStation = chargingStationClusterItem.getChargingStations();
            Marker markerWrapper;
            // Copies the cluster manager's current markers into a new list before looping. Only
            // the first marker whose position equals the item's is redrawn, then the loop stops.
            ArrayList<Marker> markers = new ArrayList<>(mClusterManager.getMarkerCollection().getMarkers());
            DisplayUtils displayUtils = new DisplayUtils();
            for (Marker marker : markers) {
                if (marker.getPosition().equals(chargingStationClusterItem.getPosition())) {
                    markerWrapper = marker;
                    // A station with a status gets a large or normal icon according to the item's
                    // isSelected flag. One without a status keeps its icon and only has its
                    // position reset from the station's coordinates.
                    if (chargingStation.getStatus() != null) {
                        if (chargingStationClusterItem.isSelected()) {
                            setMarkerLargeView(chargingStation, displayUtils, markerWrapper);
                        } else {
                            setMarkerNormalView(chargingStation, displayUtils, markerWrapper);
                        }
                    } else {
                        markerWrapper.setPosition(new LatLng(Double.valueOf(chargingStation.getLocation().getLatitude()),
                                Double.valueOf(chargingStation.getLocation().getLongitude())));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds the normal-size icon with MarkerMaker.getMarkerBitmap and reapplies the station's
     * coordinates, parsed from strings. Double.valueOf throws NumberFormatException for
     * non-numeric text, and since that is an IllegalArgumentException the catch below also covers
     * bad coordinates, after the icon has already changed.
     */
    private void setMarkerNormalView(ChargingStations chargingStation, DisplayUtils displayUtils, Marker markerWrapper) {
        try {
            if (chargingStation.getStatus().name().equalsIgnoreCase(ChargingStationsConnectors.StatusEnum.Available.name())) {
                markerWrapper.setIcon(BitmapDescriptorFactory
                        .fromBitmap(MarkerMaker.getMarkerBitmap(getActivity(), chargingStation)));
                markerWrapper.setPosition(new LatLng(Double.valueOf(chargingStation.getLocation().getLatitude()),
                        Double.valueOf(chargingStation.getLocation().getLongitude())));
            } else {
                markerWrapper.setIcon(BitmapDescriptorFactory
                        .fromBitmap(MarkerMaker.getMarkerBitmap(getActivity(), chargingStation)));
                markerWrapper.setPosition(new LatLng(Double.valueOf(chargingStation.getLocation().getLatitude()),
                        Double.valueOf(chargingStation.getLocation().getLongitude())));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setMarkerNormalView but passes true to getMarkerBitmap for the selected marker's
     * icon. The same catch covers coordinate strings that cannot be parsed.
     */
    private void setMarkerLargeView(ChargingStations chargingStation, DisplayUtils displayUtils, Marker markerWrapper) {
        try {
            if (chargingStation.getStatus().name().equalsIgnoreCase(ChargingStationsConnectors.StatusEnum.Available.name())) {
                markerWrapper.setIcon(BitmapDescriptorFactory
                        .fromBitmap(MarkerMaker.getMarkerBitmap(getActivity(), chargingStation, true)));
                markerWrapper.setPosition(new LatLng(Double.valueOf(chargingStation.getLocation().getLatitude()),
                        Double.valueOf(chargingStation.getLocation().getLongitude())));
            } else {
                markerWrapper.setIcon(BitmapDescriptorFactory
                        .fromBitmap(MarkerMaker.getMarkerBitmap(getActivity(), chargingStation, true)));
                markerWrapper.setPosition(new LatLng(Double.valueOf(chargingStation.getLocation().getLatitude()),
                        Double.valueOf(chargingStation.getLocation().getLongitude())));
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the default display's height in pixels in height, as reported by Display.getSize.
     */
    private void getDimensions() {
        Display display = baseActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        height = size.y;
    }

    @Override
    public void onInterfaceClusterClick(Cluster<ChargingStationClusterItem> cluster) {

        // Zooms toward the cluster's center: two levels from zoom 7 upward, four levels below it.
        // For example, a tap at zoom 8 animates to 10, and a tap at zoom 5 animates to 9.
        if (mGoogleMap.getCameraPosition().zoom >= 7) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(),
                    mGoogleMap.getCameraPosition().zoom + 2));
        } else {
            mGoogleMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), mGoogleMap.getCameraPosition().zoom + 4));
        }
    }

    @Override
    public void onInterfaceClusterItemClick(ChargingStationClusterItem clusterItem) {

        if (clusterItem != null) {
            final ChargingStations chargingStation = clusterItem.getChargingStations();
            // While homePresenter reports coordinates mode, a marker tap only shows the zoom-in
            // message and selects nothing.
            if (homePresenter.isCoordinatesApiCall()) {
                showSnackBar(false, getResources().getString(R.string.zoom_in_message));
            } else {
                // A second tap on the selected station, matched by location equality, closes the
                // card and clears the selection. If the item was recorded in myCluster on the
                // first tap, that second tap then opens the station detail screen: first tap
                // previews, second tap opens.
                if (selectedChargingStation != null && selectedChargingStation.getLocation()
                        .equals(chargingStation.getLocation())) {
                    deSelectMarker();
                    selectedChargingStation = null;
                    markerTapStationDetailView.setVisibility(View.GONE);
                    updateClusterItems();
                    pushDownMapMenuLayout();
                    if (myCluster.contains(clusterItem)) {
                        selectClick(clusterItem.getChargingStations());
                        myCluster.remove(clusterItem);
                    }
                    return;
                }
                // On a first tap: flag and redraw the marker, record it in myCluster, lift the
                // overlay menu and fill the detail card.
                selectMarker(clusterItem);
                myCluster.add(clusterItem);
                updateClusterItems();
                pushUpMapMenuLayout();
                showStationDetail(chargingStation);
            }
        }
        // Set on every call, including a null item and the zoom-message path, so the next camera
        // idle is skipped.
        isDrag = false;
    }

    /**
     * Fills the detail card from the station and makes it visible. It also stores the station as
     * selectedChargingStation, so the card's buttons and the favorite heart act on it.
     */
    void showStationDetail(ChargingStations chargingStation) {
        if (chargingStation != null) {
            markerTapStationDetailView.setVisibility(View.VISIBLE);
            Drawable ivDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_favorite_outline_heart);
            selectedChargingStation = chargingStation;
            // The heart starts as an outline and switches to the filled drawable when getFavorite
            // is true.
            if (selectedChargingStation.getFavorite()) {
                ivDrawable = ContextCompat.getDrawable(context, R.drawable.ic_favorites);
            }
            ivNearbyDetailStationFavorite.setImageDrawable(ivDrawable);
            tvNearbyDetailStationName.setText(selectedChargingStation.getStationName());
            AppUtils.getImage(context, ivStationImage, "station", "thumbnail",
                    selectedChargingStation.getStationId());
            // A station counts as available when its status name matches the available_lowercase
            // string, ignoring case; only then are its available connectors counted. Three
            // connectors show "3 " plus the available_ports text. Zero, or any other status, shows
            // no_available_ports with the unavailable icon.
            if (selectedChargingStation.getStatus() != null && selectedChargingStation.getStatus().name().toLowerCase()
                    .equalsIgnoreCase(context.getString(R.string.available_lowercase))) {
                int availableConnectorSize = ChargingDataProcessor.getAvailableConnectors(chargingStation).size();
                if (availableConnectorSize > 0) {
                    tvNearbyDetailStationPorts
                            .setText(String.format("%s %s", String.valueOf(availableConnectorSize), getString(R.string.available_ports)));
                    ivNearbyDetailStationStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_available_blank));
                } else {
                    tvNearbyDetailStationPorts
                            .setText(R.string.no_available_ports);
                    ivNearbyDetailStationStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_port_unavailable_icon));
                }
            } else {
                tvNearbyDetailStationPorts.setText(R.string.no_available_ports);
                ivNearbyDetailStationStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_port_unavailable_icon));
            }

            StationsAdapter
                    .getFormattedRateString(StationsAdapter.getRateString(selectedChargingStation), getContext());

            String plugTypes =
                    AppUtils.getPlugTypeFromChargers(chargingStation);
            // Drops one trailing comma from the plug list, so "A,B," becomes "A,B" while "A" is
            // shown unchanged.
            if (plugTypes.contains(",") && plugTypes.charAt(plugTypes.length() - 1) == ',') {
                tvNearbyDetailStationPlugTypes.setText(plugTypes.substring(0, plugTypes.length() - 1));
            } else {
                tvNearbyDetailStationPlugTypes.setText(plugTypes);
            }
            try {
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMaximumFractionDigits(2);

                // Distance needs a device location. Without one, the distance text keeps what it
                // showed before. The station's coordinate strings are parsed here, and a
                // NumberFormatException is logged instead of breaking the card.
                Location currentLocation = locationUtil.getLocationModel();
                if (currentLocation != null) {
                    Location location = new Location("");
                    location.setLatitude(Double.parseDouble(selectedChargingStation.getLocation().getLatitude()));
                    location.setLongitude(Double.parseDouble(selectedChargingStation.getLocation().getLongitude()));
                    // meters to miles
                    tvNearbyDetailStationDistanceTime
                            .setText(String.format("%s %s | ", decimalFormat.format((
                                            currentLocation.distanceTo(location) / 1609.34)),
                                    getString(R.string.miles)));
                }
            } catch (NumberFormatException e) {
                Log.logError(e);
            }
            // Builds two lines joined by a newline: address1 and address2 joined by ", ", then the
            // city joined by ", " with state and zip, which are joined by a space. Each join goes
            // through StationsAdapter.joinParts.
            ChargeHistoryLocation location = selectedChargingStation.getLocation();
            tvNearbyDetailStationAddress
                    .setText(StationsAdapter.joinParts("\n", StationsAdapter.joinParts(", ", location.getAddress1(), location.getAddress2()),
                            StationsAdapter.joinParts(", ", location.getCity(), StationsAdapter.joinParts(" ", location.getState(), location.getZipcode()))));
        }
    }

    @Override
    public void onInterfaceCameraIdle() {
        // Copies the settled camera center into latitude and longitude, and refreshes the
        // adapter's user location before deciding whether to fetch.
        CameraPosition pos = mGoogleMap.getCameraPosition();
        LatLng center = pos.target;
        float zoom = pos.zoom;
        this.latitude = center.latitude;
        this.longitude = center.longitude;
        if (stationsAdapter != null) {
            userLocation = locationUtil.getLocationModel();
            stationsAdapter.updateCurrentLocation(userLocation);
        }
        // Above zoom 11 the renderer gets cluster value 5000 and the coordinates flag false. At 11
        // or below, the nearby drawer is hidden and the renderer gets cluster value 2 with the
        // flag true. Exactly 11.0 is not above 11, so it takes the low-zoom branch.
        if (isDrag) {
            renderer.setZoom(zoom);
            if (zoom > 11) {
                renderer.setClusterValue(5000);
                renderer.setCoordinatesApiCall(false);
            } else {
                viewBottomNearbyDrawer.setVisibility(View.INVISIBLE);
                renderer.setClusterValue(2);
                renderer.setCoordinatesApiCall(true);
            }
            callApiAsPerZoomLevel(zoom);
        }
        // Always re-armed here, so a false isDrag suppresses exactly one idle callback.
        isDrag = true;
    }

    /**
     * Above zoom 11 the nearby call is made with 10. Lower zooms use the coordinates call, with a
     * third argument that grows as zoom drops: 1000 above 7, 2000 above 5, 4000 above 4, 6000
     * above 3, and 8000 at 3 or below. For example, zoom 6.5 fails the first two tests and passes
     * 2000.
     */
    private void callApiAsPerZoomLevel(float zoom) {
        if (zoom > 11) {
            homePresenter.getNearbyChargingStationsApiCall(this.latitude, this.longitude, 10
            );
        } else if (zoom <= 11 && zoom > 7) {
            homePresenter.getNearbyChargingStationsCoordinatesApiCall(this.latitude, this.longitude, 1000);
        } else if (zoom <= 7 && zoom > 5) {
            homePresenter.getNearbyChargingStationsCoordinatesApiCall(this.latitude, this.longitude, 2000
            );
        } else if (zoom <= 5 && zoom > 4) {
            homePresenter.getNearbyChargingStationsCoordinatesApiCall(this.latitude, this.longitude, 4000
            );
        } else if (zoom <= 4 && zoom > 3) {
            homePresenter.getNearbyChargingStationsCoordinatesApiCall(this.latitude, this.longitude, 6000
            );
        } else {
            homePresenter.getNearbyChargingStationsCoordinatesApiCall(this.latitude, this.longitude,
                            8000);
        }
    }

    /**
     * When the card's heart is showing and a station is selected, clears that station's favorite
     * flag and heart. The adapter then updates its own entry for stationId.
     */
    @Override
    public void unFavorite(String stationId) {
        if (ivNearbyDetailStationFavorite.getVisibility() == View.VISIBLE && selectedChargingStation != null) {
            selectedChargingStation.setFavorite(false);
            ivNearbyDetailStationFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_outline_heart));
        }

        stationsAdapter.unFavoriteStation(stationId);
    }

    @Override
    public void showSearchChargingStations(List<ChargingStations> chargingStationsList) {
        // In coordinates mode the list adapter keeps its previous contents; only the count, the
        // drawer's touch handling and the map change.
        if (!homePresenter.isCoordinatesApiCall()) {
            stationsAdapter.sortStationListByDistance(chargingStationsList);
            stationsAdapter.updateChargingStationsList(chargingStationsList);
            stationsAdapter.notifyDataSetChanged();
        }

        int size = chargingStationsList.size();
        tvNearbyStationsCount.setText(String.valueOf(size));
        // With no results, or in coordinates mode, the arrow is hidden and the swipe listener
        // removed, so the list cannot be expanded. Otherwise setTouchListenerOnNearbyView restores
        // both.
        if (size == 0) {
            ivArrow.setVisibility(View.INVISIBLE);
            viewBottomNearbyDrawer.setOnTouchListener(null);
        } else {
            if (homePresenter.isCoordinatesApiCall()) {
                ivArrow.setVisibility(View.INVISIBLE);
                viewBottomNearbyDrawer.setOnTouchListener(null);
            } else {
                setTouchListenerOnNearbyView();
            }
        }
        // The map is rebuilt from search results in either mode.
        addItemsToMap(chargingStationsList);
    }

    /**
     * Unlike setItemsOnMap, this clears neither the map nor the cluster manager. It refills
     * allClusterItems and passes them through updateClusterItems, and does nothing before the map
     * is ready.
     */
    private void addItemsToMap(List<ChargingStations> chargingStationsList) {
        if (mGoogleMap != null) {
            allClusterItems.clear();
            // The my-location layer is enabled only with fine location permission. The built-in
            // button is hidden because the fragment_home_iv_my_location view is bound to
            // moveToMyLocationOnMap instead.
            if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mGoogleMap.setMyLocationEnabled(true);
                mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
            // Search results move the camera to the first station in the list at zoom 14.
            if (!chargingStationsList.isEmpty()) {
                mGoogleMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(Double.valueOf(chargingStationsList.get(0).getLocation().getLatitude()),
                                Double.valueOf(chargingStationsList.get(0).getLocation().getLongitude())), 14.0f));
            }
            for (ChargingStations chargingStations : chargingStationsList) {
                // A station with a null latitude or longitude gets no marker but still counts in
                // the number shown in the drawer.
                if (chargingStations.getLocation().getLatitude() != null
                        && chargingStations.getLocation().getLongitude() != null) {
                    ChargingStationClusterItem chargingStationClusterItem =
                            new ChargingStationClusterItem(Double.valueOf(chargingStations.getLocation().getLatitude()),
                                    Double.valueOf(chargingStations.getLocation().getLongitude()), chargingStations);
                    // A rebuilt item at the same position as a still-selected item inherits the
                    // flag, so the large marker survives a refresh.
                    if (selectedChargingStationClusterItem != null && selectedChargingStationClusterItem.isSelected()) {
                        if (chargingStationClusterItem.getPosition().equals(selectedChargingStationClusterItem.getPosition())) {
                            chargingStationClusterItem.setSelected(true);
                        }
                    }
                    allClusterItems.add(chargingStationClusterItem);
                }
            }
            updateClusterItems();
        }
    }

    /**
     * Swipe up expands the list, swipe down collapses it, and a tap toggles it. The arrow is shown
     * because the drawer now responds to touch.
     */
    private void setTouchListenerOnNearbyView() {
        viewBottomNearbyDrawer.setOnTouchListener(new OnSwipeTouchListener(context) {
            @Override
            public void onSwipeTop() {
                openNearbyStationsListView();
            }

            @Override
            public void onSwipeBottom() {
                closeNearbyStationsListView();
            }

            @Override
            public void onTap() {
                toggleNearbyView();
            }
        });
        ivArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Hides the keyboard each time the navigation drawer finishes opening.
        BaseActivity.hideKeyboard(baseActivity);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initViews, so the receiver stops calling into this
        // fragment once its view is gone.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(favoriteBroadCastReceiver);
    }

    @Override
    public void favorite(String stationId) {
        // Favorites that arrive by broadcast take the same path as favorites confirmed by the
        // presenter.
        favoriteChargingStation(stationId);
    }

    @Override
    public void initViews() {
        // Creates allClusterItems, the presenters, locationUtil and the station adapter that the
        // later map, presenter and location callbacks use.
        getDimensions();
        // Registers the receiver with LocalBroadcastManager, using ARG_STATION_ID as its action.
        // onDestroyView unregisters it.
        IntentFilter favoriteIntentFilter = new IntentFilter();
        favoriteIntentFilter.addAction(ARG_STATION_ID);
        allClusterItems = new ArrayList<>();
        favoriteBroadCastReceiver = new FavoriteBroadCastReceiver(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(favoriteBroadCastReceiver, favoriteIntentFilter);
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.getString(ARG_STATION_ID) != null) {
                stationId = arg.getString(ARG_STATION_ID);
            }
        }
        // When no user is stored under "user", fetches it and caches it as JSON. A failed request
        // is ignored, so the fetch happens again the next time initViews runs.
        if (!PreferenceUtils.isExist("user")) {
            new UserApi().getUser(PreferenceUtils.getString("app_token"),
                    PreferenceUtils.getString("user_id"), user -> {
                        PreferenceUtils.saveString("user", new Gson().toJson(user));
                    }, error -> {

                    });
        }
        // Both presenters take this view, and getPlugTypes right after relies on homePresenter
        // already existing.
        homePresenter = new HomePresenter(context, this);
        favoritesPresenter = new FavoritesPresenter(context, this);
        getPlugTypes();
        viewBottomNearbyDrawer = view.findViewById(R.id.nearbyView);
        viewFilterIndicator = view.findViewById(R.id.filterAppliedIndicator);
        ImageView filterImage = view.findViewById(R.id.fragment_home_iv_filter);
        ivArrow = view.findViewById(R.id.fragment_home_view_nearby_iv_arrow);
        // The filter icon toggles the dialog built in showHideFilterDialog.
        filterImage.setOnClickListener(v -> showHideFilterDialog());
        viewMapOverlayMenu = view.findViewById(R.id.map_overlay_menu);
        layoutParamsFavorite = (RelativeLayout.LayoutParams) viewMapOverlayMenu.getLayoutParams();
        frameLayout = view.findViewById(R.id.fragment_home_fl_frame);
        filtersAdapter = new FiltersAdapter();
        locationUtil = new LocationUtil(baseActivity, this, this);
        // The filter icon may not be laid out yet, in which case getHeight returns 0. onResume
        // computes the same offset again. Example: a 48 px icon with a 16 px top margin and 80
        // from dpToPx gives 144.
        RelativeLayout.LayoutParams filterImageParams = (RelativeLayout.LayoutParams) filterImage.getLayoutParams();
        filterDialogTopMargin =
                filterImage.getHeight() + filterImageParams.topMargin + AppUtils.dpToPx(context, 40);
        viewBottomNearbyDrawer.requestLayout();
        etSearch = view.findViewById(R.id.fragment_home_et_search);
        homeRefreshButton = view.findViewById(R.id.homeRefreshButton);
        // Reruns the camera-idle logic on the current camera, which is skipped once if isDrag is
        // false.
        homeRefreshButton.setOnClickListener(v -> onInterfaceCameraIdle());
        etSearch.setOnEditorActionListener(this);
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {

        });
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().
                findFragmentById(R.id.map);
        // onMapReady runs once the map is available. Until then mGoogleMap is null, and
        // addItemsToMap, setItemsOnMap and navigateToCity skip their map work.
        mapFragment.getMapAsync(this);
        layoutAccountSubMenu = view.findViewById(R.id.fragment_home_nv_ll_account_submenu);
        tvAccount = view.findViewById(R.id.fragment_home_nv_tv_account);
        tvAccount.setOnClickListener(v -> toggleAccountSubMenu());
        tvNearbyDetailStationAddress = view.findViewById(R.id.item_nearby_station_tv_address);
        // Underlines the address. Tapping it passes the selected station's coordinates to
        // LocationUtil.openLocationNavigation, and does nothing when no station is selected.
        tvNearbyDetailStationAddress.setPaintFlags(tvNearbyDetailStationAddress.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvNearbyDetailStationAddress.setOnClickListener(v -> {
            if (selectedChargingStation != null) {
                LocationUtil.openLocationNavigation(context, selectedChargingStation
                        .getLocation()
                        .getLatitude(), selectedChargingStation.getLocation().getLongitude());
            }
        });
        tvNearbyDetailStationDistanceTime = view.findViewById(R.id.item_nearby_station_tv_distance_time);
        tvNearbyDetailStationPorts = view.findViewById(R.id.item_nearby_station_tv_ports_count);
        tvNearbyDetailStationPlugTypes = view.findViewById(R.id.item_nearby_station_tv_plug_types);
        ivNearbyDetailStationStatus = view.findViewById(R.id.item_nearby_station_iv_station_status);
        tvNearbyDetailStationName = view.findViewById(R.id.nearByStationNameView);
        ivNearbyDetailStationFavorite = view.findViewById(R.id.item_nearby_station_iv_station_favorite);
        qrScanButton = view.findViewById(R.id.home_qr_scan);
        tvNearbyStationsCount = view.findViewById(R.id.fragment_home_view_nearby_tv_nearby_stations_count);
        ImageView ivMenu = view.findViewById(R.id.fragment_home_iv_menu);
        tvNearbyStationsLabel = view.findViewById(R.id.fragment_home_view_nearby_tv_nearby_stations_label);
        markerTapStationDetailView = view.findViewById(R.id.mapMarkerStationDetailView);
        ivStationImage = view.findViewById(R.id.item_nearby_station_iv_station_pic);
        View viewSelectButtons = view.findViewById(R.id.item_nearby_station_tv_select);
        // The select button, station name and image all open the selected station's detail screen
        // through selectClick, which ignores null.
        viewSelectButtons.setOnClickListener(v -> selectClick(selectedChargingStation));
        tvNearbyDetailStationName.setOnClickListener(v -> selectClick(selectedChargingStation));
        ivStationImage.setOnClickListener(v -> selectClick(selectedChargingStation));
        ivNearbyDetailStationFavorite.setOnClickListener(v -> {
            if (selectedChargingStation != null) {
                favoriteClick(selectedChargingStation);
            }
        });
        // The scanner opens only when AppUtils.isSessionActive reports no active session;
        // otherwise the tap does nothing.
        qrScanButton.setOnClickListener(v -> {
            if (!AppUtils.isSessionActive(getActivity())) {
                QRScanningFragment qrScanningFragment = (QRScanningFragment) QRScanningFragment.getInstance(
                        null, null, null, null, true);
                baseActivity.addFragment(qrScanningFragment);
            }
        });
        // Tapping or swiping down on the card hides it and clears selectedChargingStation and the
        // item's flag. The marker is not redrawn and myCluster is not cleared. isDrag is set so
        // the next camera idle is skipped.
        markerTapStationDetailView.setOnTouchListener(new OnSwipeTouchListener(context) {
            @Override
            public void onTap() {
                isDrag = false;
                selectedChargingStation = null;
                pushDownMapMenuLayout();
                if (selectedChargingStationClusterItem != null) {
                    selectedChargingStationClusterItem.setSelected(false);
                }
                markerTapStationDetailView.setVisibility(View.GONE);
            }

            @Override
            public void onSwipeBottom() {
                isDrag = false;
                selectedChargingStation = null;
                pushDownMapMenuLayout();
                if (selectedChargingStationClusterItem != null) {
                    selectedChargingStationClusterItem.setSelected(false);
                }
                markerTapStationDetailView.setVisibility(View.GONE);
            }
        });
        // The menu icon opens or closes the navigation drawer. The drawer reports to this fragment
        // so it can hide the keyboard when opened.
        ivMenu.setOnClickListener(v -> toggleNavigationMenu());
        drawer = view.findViewById(R.id.drawer_layout);
        drawer.addDrawerListener(this);
        setClickListenerAndTextColor();
        // Shows this package's versionName and versionCode in the drawer. A lookup failure is
        // swallowed, and the labels keep their layout text.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            TextView tvAppVersion = view.findViewById(R.id.fragment_home_nv_tv_app_version);
            tvAppVersion.setText(getResources().getString(R.string.app_version, pInfo.versionName));
            TextView tvVersionCode = view.findViewById(R.id.fragment_home_nv_tv_app_version_code);
            tvVersionCode.setText(getResources().getString(R.string.build_version) + " " + pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // The favorites icon, account info and my-location views each open their screen or start
        // the location check.
        view.findViewById(R.id.fragment_home_iv_favorite).setOnClickListener(v -> openFavoriteStationsScreen());
        view.findViewById(R.id.home_account_info).setOnClickListener(v -> baseActivity.addFragment(AccountInfoFragment.getInstance()));
        view.findViewById(R.id.fragment_home_iv_my_location).setOnClickListener(v -> moveToMyLocationOnMap());
        rvNearbyStations = viewBottomNearbyDrawer.findViewById(R.id.fragment_home_view_nearby_rv_nearby_stations);
        rvNearbyStations.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets this fragment as its callback and the root view. Favorites can be
        // toggled from list rows.
        stationsAdapter = new StationsAdapter(baseActivity, this, getView(), false);
        stationsAdapter.setFavoriteClickable(true);
        rvNearbyStations.setAdapter(stationsAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setClickListenerAndTextColor() {
        // Each id is looked up twice: once for the listener, once cast to TextView. Every id in
        // IDS must therefore be a TextView, or the assignment throws ClassCastException.
        for (int id : IDS) {
            view.findViewById(id).setOnClickListener(this);
            TextView textView = view.findViewById(id);
            ColorStateList colorStateList = getResources().getColorStateList(R.color.selector_nav_text);
            textView.setTextColor(colorStateList);
        }
    }
    @Override
    public void showHideOrangeDot(boolean show) {
        // Shows the filter-applied dot when show is true; otherwise hides it but keeps its space
        // in the layout.
        viewFilterIndicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A 130 dp bottom margin is the menu's resting position. pushUpMapMenuLayout uses 250 dp while
     * the detail card is showing.
     */
    private void pushDownMapMenuLayout() {
        layoutParamsFavorite.bottomMargin = AppUtils.dpToPx(context, 130);
        viewMapOverlayMenu.requestLayout();
    }

    private void pushUpMapMenuLayout() {
        layoutParamsFavorite.bottomMargin = AppUtils.dpToPx(context, 250);
        viewMapOverlayMenu.requestLayout();
    }

    @SuppressLint("InflateParams")
    private void showHideFilterDialog() {
        // The first call builds, positions and shows the dialog. Later calls only toggle the same
        // instance, so the filter list and save handler are bound once.
        if (alertDialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
            builder.setOnDismissListener(dialog -> {

            });
            LayoutInflater inflater = getLayoutInflater();
            builder.setView(inflater.inflate(R.layout.layout_alert_home_filter, null));
            alertDialog = builder.create();
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            // Anchors the window at the top end corner, pushed down by filterDialogTopMargin as it
            // stood at build time. Later values from onResume do not reach the built dialog.
            wmlp.gravity = Gravity.END | Gravity.TOP;
            wmlp.y = filterDialogTopMargin;
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            // Sorts the presenter's filter list in place with SortMapsFilter before handing it to
            // the adapter.
            if (homePresenter.getFiltersList() != null && homePresenter.getFiltersList().size() > 0) {
                Collections.sort(homePresenter.getFiltersList(), new SortMapsFilter());
            }
            filtersAdapter.updateList(homePresenter.getFiltersList());
            RecyclerView rvFilters = alertDialog.findViewById(R.id.layout_alert_filter_rv_filters);
            if (rvFilters != null) {
                rvFilters.setLayoutManager(new LinearLayoutManager(context));
                rvFilters.setAdapter(filtersAdapter);
            }
            // Save refreshes the filter dot, then reapplies the filters to the nearby stations,
            // then closes the dialog.
            alertDialog.findViewById(R.id.filterSaveBtn).setOnClickListener(v -> {
                homePresenter.refreshFilterIndicator();
                applyFilter();
                alertDialog.dismiss();
            });
        } else if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        } else {
            alertDialog.show();
        }
        // Hides the keyboard whenever the dialog ends up showing, after any of the three branches.
        if (alertDialog.isShowing()) {
            BaseActivity.hideKeyboard(baseActivity);
        }
    }

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required
     * for setStatusBarColor to take effect.
     */
    private void changeSystemBarColor() {

        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(context.getResources().getColor(R.color.colorOrange));

    }

    @Override
    public void onBackPressed() {
        // Back closes layers from the top down: the navigation drawer, then an expanded station
        // list (detected by the hidden count), then the detail card. Only when none is open does
        // the activity's double-press exit run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else if (tvNearbyStationsCount.getVisibility() == View.GONE) {
            toggleNearbyView();
        } else if (markerTapStationDetailView.getVisibility() == View.VISIBLE) {
            {
                // Clears the card and every selection field, myCluster included. isDrag is also
                // set so the next camera idle is skipped.
                pushDownMapMenuLayout();
                deSelectMarker();
                myCluster.clear();
                selectedChargingStationClusterItem = null;
                updateClusterItems();
                markerTapStationDetailView.setVisibility(View.GONE);
            }
            isDrag = false;
            selectedChargingStation = null;
            pushDownMapMenuLayout();
            deSelectMarker();
            selectedChargingStationClusterItem = null;
            updateClusterItems();
            markerTapStationDetailView.setVisibility(View.GONE);
        } else {
            navigationFragmentsInterface.goBackDoublePressed();
        }
    }

    @Override
    public void toggleAccountSubMenu() {
        // Toggles the account submenu and swaps the caret drawable to match. It does nothing until
        // both views have been found in initViews.
        if (layoutAccountSubMenu != null && tvAccount != null) {
            if (layoutAccountSubMenu.getVisibility() == View.GONE) {
                layoutAccountSubMenu.setVisibility(View.VISIBLE);
                tvAccount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.ic_carrot_down), null, null, null);
            } else {
                tvAccount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.ic_carrot_closed), null, null, null);
                layoutAccountSubMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void currentLocation(Location location) {
        // Null readings are ignored. The coordinates become the fetch center, and the adapter's
        // user location is taken from locationUtil only while userLocation is still null.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (userLocation == null) {
                userLocation = locationUtil.getLocationModel();
                if (stationsAdapter != null) {
                    stationsAdapter.updateCurrentLocation(userLocation);
                }
            }
            if (mGoogleMap != null) {
                if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    mGoogleMap.setMyLocationEnabled(true);
                    mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                }
                // Centers on the reading at zoom 14. That is above the threshold of 11 in
                // onInterfaceCameraIdle, so a fetch at that view uses the nearby list call.
                mGoogleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude())
                                , 14.0f));
            }
        }
    }

    @Override
    public void showNearbyChargingStations() {
        // Same split as showSearchChargingStations: in coordinates mode only the map and the count
        // change.
        if (!homePresenter.isCoordinatesApiCall()) {
            userLocation = locationUtil.getLocationModel();
            stationsAdapter.updateCurrentLocation(userLocation);
            // The presenter's filtered list is sorted in place before it is handed to the adapter.
            stationsAdapter.sortStationListByDistance(homePresenter.getNearbyFilteredChargingStationsList());

            stationsAdapter.updateChargingStationsList(homePresenter.getNearbyFilteredChargingStationsList());
        }

        int size = homePresenter.getNearbyFilteredChargingStationsList().size();
        tvNearbyStationsCount.setText(String.valueOf(size));
        // Here the whole drawer is hidden when the list is empty or in coordinates mode. Search
        // results only remove its swipe handling.
        if (size == 0) {
            viewBottomNearbyDrawer.setVisibility(View.INVISIBLE);
        } else {
            if (homePresenter.isCoordinatesApiCall()) {
                viewBottomNearbyDrawer.setVisibility(View.INVISIBLE);
            } else {
                viewBottomNearbyDrawer.setVisibility(View.VISIBLE);
                setTouchListenerOnNearbyView();
            }
        }
        setItemsOnMap();
    }

    /**
     * Clears every overlay on the map and the cluster manager's items, then adds the rebuilt items
     * and reclusters. Nothing happens before the map is ready.
     */
    private void setItemsOnMap() {
        if (mGoogleMap != null) {
            mGoogleMap.clear();
            mClusterManager.clearItems();
            allClusterItems.clear();
            for (ChargingStations chargingStations : homePresenter.getNearbyFilteredChargingStationsList()) {
                if (chargingStations.getLocation().getLatitude() != null
                        && chargingStations.getLocation().getLongitude() != null) {
                    ChargingStationClusterItem chargingStationClusterItem =
                            new ChargingStationClusterItem(Double.valueOf(chargingStations.getLocation().getLatitude()),
                                    Double.valueOf(chargingStations.getLocation().getLongitude()), chargingStations);
                    if (selectedChargingStationClusterItem != null && selectedChargingStationClusterItem.isSelected()) {
                        if (chargingStationClusterItem.getPosition().equals(selectedChargingStationClusterItem.getPosition())) {
                            chargingStationClusterItem.setSelected(true);
                        }
                    }
                    allClusterItems.add(chargingStationClusterItem);

                }
            }
            mClusterManager.addItems(allClusterItems);
            mClusterManager.cluster();
        }
    }

    @Override
    public void toggleNearbyView() {
        // Decides by the list's current visibility. A visible list collapses, unlocking the
        // navigation drawer and showing the count. A hidden list expands, locking the drawer
        // closed and hiding the count.
        boolean showView = rvNearbyStations.getVisibility() == View.VISIBLE;
        if (showView) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            tvNearbyStationsCount.setVisibility(View.VISIBLE);
            tvNearbyStationsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
            frameLayout.setVisibility(View.GONE);
            tvNearbyStationsLabel.setText(R.string.charging_stations_nearby);
            ivArrow.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_up_white_24dp));
            rvNearbyStations.setVisibility(View.GONE);
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            tvNearbyStationsCount.setVisibility(View.GONE);
            tvNearbyStationsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            etSearch.clearFocus();
            frameLayout.setVisibility(View.VISIBLE);
            tvNearbyStationsLabel.setText(R.string.nearby_stations);
            ivArrow.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_down_white_24dp));
            rvNearbyStations.setVisibility(View.VISIBLE);
        }
        viewBottomNearbyDrawer.requestLayout();
    }

    /**
     * Same as the collapse branch of toggleNearbyView, plus new label layout params with a 10 dp
     * start margin.
     */
    @Override
    public void closeNearbyStationsListView() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        tvNearbyStationsCount.setVisibility(View.VISIBLE);
        tvNearbyStationsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
        frameLayout.setVisibility(View.GONE);
        tvNearbyStationsLabel.setText(R.string.charging_stations_nearby);
        LinearLayout.LayoutParams linearLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(AppUtils.dpToPx(context, 10), 0, 0, 0);
        tvNearbyStationsLabel.setLayoutParams(linearLayoutParams);
        ivArrow.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_up_white_24dp));
        rvNearbyStations.setVisibility(View.GONE);
        viewBottomNearbyDrawer.requestLayout();
    }

    /**
     * Same as the expand branch of toggleNearbyView, plus label params with a 10 dp start margin
     * and a 5 dp bottom margin.
     */
    @Override
    public void openNearbyStationsListView() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvNearbyStationsCount.setVisibility(View.GONE);
        tvNearbyStationsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        etSearch.clearFocus();
        frameLayout.setVisibility(View.VISIBLE);
        tvNearbyStationsLabel.setText(R.string.nearby_stations);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AppUtils.dpToPx(context, 10), 0, 0, AppUtils.dpToPx(context, 5));
        tvNearbyStationsLabel.setLayoutParams(layoutParams);
        ivArrow.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_down_white_24dp));
        rvNearbyStations.setVisibility(View.VISIBLE);
        viewBottomNearbyDrawer.requestLayout();
    }

    @Override
    public void openNotificationSettingsScreen() {
        navigationFragmentsInterface.openNotificationSettingsFragment();
    }

    @Override
    public void openChangePasswordScreen() {
        navigationFragmentsInterface.openChangePasswordFragment();
    }

    @Override
    public void openMyGarageScreen() {
        navigationFragmentsInterface.openMyGarageFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 111 with RESULT_OK, the device location is requested again. Other codes
        // and results are ignored.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                locationUtil.getDeviceLocation();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationFragmentsInterface; otherwise this cast
        // throws ClassCastException when the fragment attaches.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void openFavoriteStationsScreen() {
        // Passes userLocation, which stays null until a location reading or a camera idle has set
        // it.
        navigationFragmentsInterface.openFavoritesScreen(userLocation);
    }

    public void openNotificationsScreen() {
        navigationFragmentsInterface.openNotification();
    }

    @Override
    public void getPlugTypes() {
        this.homePresenter.getPlugTypes();
    }

    @Override
    public void applyFilter() {
        homePresenter.applyFilterOnNearbyChargingStations();
    }

    @Override
    public void moveToMyLocationOnMap() {
        // Only runs the permission check. The camera is moved later, in currentLocation.
        locationUtil.checkLocationPermission();
    }

    @Override
    public void openHelpScreen() {
        navigationFragmentsInterface.openHelpFragment();
    }

    private void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    private void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void logout() {
        // Logout asks for confirmation first. Only the positive button calls the presenter, and
        // both buttons dismiss the dialog.
        AppUtils.showCustomAlertWithListener(baseActivity, "Are you sure, you want to Log Out?", getString(R.string.yes),
                getString(R.string.no), new CustomAlertListener() {
                    @Override
                    public void positiveButtonClick(Dialog dialog) {
                        homePresenter.logout();
                        dialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void logoutSuccess() {
        // Unsubscribes from topics, removes all preferences and clears server state before
        // starting login. It then finishes the host activity so Back cannot return to this screen.
        AppUtils.unSubscribeFromAllTopics(context);
        PreferenceUtils.removeAllPreferences();
        ServerUtil.clear();
        startActivity(new Intent(baseActivity, LoginActivity.class));
        baseActivity.finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The renderer needs the cluster manager, and the cluster manager is set as the map's
        // camera-idle and marker-click listener so it receives those events and reports through
        // the interface set here.
        mGoogleMap = googleMap;
        mClusterManager = new CustomClusterManager(context, mGoogleMap);
        mClusterManager.setClusterInterface(this);
        renderer = new CustomClusterRenderer(context, mGoogleMap, mClusterManager);
        mClusterManager.setRenderer(renderer);
        mClusterManager.setOnClusterItemClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(mClusterManager);
        mGoogleMap.setOnMapClickListener(this);
        // Any camera move hides the keyboard while the search field has focus.
        mGoogleMap.setOnCameraMoveListener(() -> {
            if (etSearch.hasFocus()) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }
        });
        mGoogleMap.setOnCameraIdleListener(mClusterManager);
        // Location permission is checked only once the map exists, so currentLocation can animate
        // the camera.
        locationUtil.checkLocationPermission();
        mGoogleMap.setOnMarkerClickListener(mClusterManager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The search bar gets the reduced top margin unless HomeActivity.stayOnHomeSession()
        // returns true, in which case the full search_top_margin applies. The host is cast to
        // HomeActivity here.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        View searchLayout = view.findViewById(R.id.searchViewLayout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
        layoutParams.topMargin = (int) getContext().getResources().getDimensionPixelSize(R.dimen.search_top_margin_reduced);
        if (getActivity() != null) {
            HomeActivity homeActivity = (HomeActivity) getActivity();
            if (homeActivity.stayOnHomeSession()) {
                layoutParams.topMargin = (int) getContext().getResources().getDimensionPixelSize(R.dimen.search_top_margin);
            }
        }
        searchLayout.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled.
        if (requestCode == 101) {
            processRequestLocationPermissionResult(grantResults);
        }
    }

    @Override
    public void onResume() {
        Log.e("[HomeFragment>onResume]");
        super.onResume();
        // Recomputes filterDialogTopMargin with the same formula as initViews.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        View filterIcon = view.findViewById(R.id.fragment_home_iv_filter);
        RelativeLayout.LayoutParams filterImageParams = (RelativeLayout.LayoutParams) filterIcon.getLayoutParams();
        int dimenSize = AppUtils.dpToPx(context, 40);
        filterDialogTopMargin =
                filterIcon.getHeight() + filterImageParams.topMargin + dimenSize;
    }

    private void processRequestLocationPermissionResult(int[] grantResults) {
        // An empty result array, as after an interrupted request, counts as denied and shows the
        // rationale. When permission is granted but location services are off, the settings
        // request is shown instead of asking for a location.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (LocationUtil.checkLocationServicesOn(context)) {
                locationUtil.getDeviceLocation();
            } else {
                locationUtil.displayLocationSettingsRequest(context);
            }
        } else {
            locationUtil.showRationaleDialog();
        }
    }

    /**
     * Opens or closes the navigation drawer, depending on its current state.
     */
    private void toggleNavigationMenu() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    @Override
    public void onClick(View v) {
        // Each drawer id opens its screen. Every click, including logout and unknown ids, then
        // closes the drawer.
        switch (v.getId()) {
            case R.id.fragment_home_nv_tv_change_password:
                openChangePasswordScreen();
                break;
            case R.id.fragment_home_nv_tv_charging_history:
                navigationFragmentsInterface.addFragment(new ChargingHistoryFragment());
                break;
            case R.id.fragment_home_nv_tv_favorites:
                openFavoriteStationsScreen();
                break;
            case R.id.fragment_home_nv_tv_garage:
                openMyGarageScreen();
                break;
            case R.id.fragment_home_nv_tv_help:
                openHelpScreen();
                break;
            case R.id.fragment_home_nv_tv_logout:
                logout();
                break;
            case R.id.fragment_home_nv_tv_notifications:
                openNotificationsScreen();
                break;
            case R.id.fragment_home_nv_tv_payment_options:
                navigationFragmentsInterface.addFragment(new PaymentOptionsFragment());
                break;
            case R.id.fragment_home_nv_tv_user_profile:
                navigationFragmentsInterface.addFragment(new UserProfileFragment());
                break;
            default:
                break;
        }
        closeDrawer();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to an Enter key event or the IME Done action. Returning false leaves the event
        // unconsumed, so the editor's default handling still runs.
        if (((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) || actionId == EditorInfo.IME_ACTION_DONE) {
            // Blank text after trimming only shows a hint. Otherwise the trimmed text is searched,
            // and the card and selection are cleared.
            if (etSearch.getText().toString().trim().isEmpty()) {
                showSnackBar(false, getResources().getString(R.string.enter_keyword_search));
            } else {
                homePresenter.getChargingStationsAsPerSearch(etSearch.getText().toString().trim());
                markerTapStationDetailView.setVisibility(View.GONE);
                pushDownMapMenuLayout();
                deSelectMarker();
                selectedChargingStation = null;
            }
        }
        return false;
    }

    @Override
    public void favoriteClick(ChargingStations chargingStations) {
        // Asks the favorites presenter for the opposite of the station's current flag. The flag
        // itself is not changed here.
        if (chargingStations != null) {
            if (chargingStations.getFavorite()) {
                favoritesPresenter.unFavoriteStation(chargingStations.getStationId());
            } else {
                favoritesPresenter.favoriteStation(chargingStations.getStationId());
            }
        }
    }

    @Override
    public void selectClick(ChargingStations chargingStations) {
        // Clears myCluster and the marker selection, then opens the detail screen for this station
        // id. A null station is ignored.
        if (chargingStations != null) {
            ChargingDataProcessor.getAvailableConnectors(chargingStations).size();

            myCluster.clear();
            deSelectMarker();
            baseActivity.addFragment(StationDetailFragment.getInstance(chargingStations.getStationId(), false));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map closes the card and resets all selection state: the flags, both
        // selected fields and myCluster.
        pushDownMapMenuLayout();
        deSelectMarker();
        selectedChargingStationClusterItem = null;
        selectedChargingStation = null;
        updateClusterItems();
        markerTapStationDetailView.setVisibility(View.GONE);
        myCluster.clear();
    }

    @Override
    public void unFavoriteChargingStation(String stationId) {
        // The card's heart follows whichever station is selected while the heart is visible. Then
        // the first list entry whose id matches stationId, ignoring case, is cleared and the list
        // redrawn.
        if (ivNearbyDetailStationFavorite.getVisibility() == View.VISIBLE && selectedChargingStation != null) {
            selectedChargingStation.setFavorite(false);
            ivNearbyDetailStationFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorite_outline_heart));
        }
        if (stationsAdapter.getStationsList() != null && !stationsAdapter.getStationsList().isEmpty()) {
            for (ChargingStations chargingStation : stationsAdapter.getStationsList()) {
                if (chargingStation.getStationId().equalsIgnoreCase(stationId)) {
                    chargingStation.setFavorite(false);
                    stationsAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    @Override
    public void favoriteChargingStation(String stationId) {
        // Mirror of unFavoriteChargingStation: filled heart and flag set to true.
        if (ivNearbyDetailStationFavorite.getVisibility() == View.VISIBLE && selectedChargingStation != null) {
            selectedChargingStation.setFavorite(true);
            ivNearbyDetailStationFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_favorites));
        }
        if (stationsAdapter.getStationsList() != null && !stationsAdapter.getStationsList().isEmpty()) {
            for (ChargingStations chargingStation : stationsAdapter.getStationsList()) {
                if (chargingStation.getStationId().equalsIgnoreCase(stationId)) {
                    chargingStation.setFavorite(true);
                    stationsAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void navigateToCity(String cityName) {
        // Does nothing when the platform has no geocoder.
        if (Geocoder.isPresent()) {
            try {
                Geocoder gc = new Geocoder(getActivity());
                // Asks for up to five matches and keeps only those that carry both coordinates.
                List<Address> addresses = gc.getFromLocationName(cityName, 5); // get the found Address Objects
                List<LatLng> ll = new ArrayList<>(addresses.size()); // A list to save the coordinates if they are available
                for (Address a : addresses) {
                    if (a.hasLatitude() && a.hasLongitude()) {
                        ll.add(new LatLng(a.getLatitude(), a.getLongitude()));
                    }
                }
                // Centers on the first usable match at zoom 14, or reports that nothing was found
                // for the city name. In either case the cluster item list is emptied first.
                if (mGoogleMap != null) {
                    allClusterItems.clear();
                    if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        mGoogleMap.setMyLocationEnabled(true);
                        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                    if (ll.size() > 0 && !ll.isEmpty()) {
                        mGoogleMap.animateCamera(CameraUpdateFactory
                                .newLatLngZoom(new LatLng(Double.valueOf(ll.get(0).latitude),
                                        Double.valueOf(ll.get(0).longitude)), 14.0f));
                    } else {
                        showSnackBar(false, context.getResources().getString(R.string.no_charging_station_found)
                                + " " + cityName);
                    }
                }
            } catch (java.io.IOException e) {
                // Geocoder lookup failures, such as no network, are printed and leave the map
                // unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        // Shows the message on this fragment's root view through AppUtils.
        AppUtils.showSnackBar(getView(), isError, message);
    }
}
