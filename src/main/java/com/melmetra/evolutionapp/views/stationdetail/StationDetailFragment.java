/*
 * Shows one charging station: it loads the station by the ID in its arguments, fills the header
 * and a two-page pager, and lets the user open navigation to the address, toggle the favourite or
 * start charging. initViews finds the views and starts the fetch, and the presenter's onSuccess
 * then fills the header and builds the pager through inflateData. Charging from a chosen connector
 * goes through selectChargeFormListItem, a card fetch and setPreference, which checks the stored
 * vehicle and card flags before startChargingProcess opens the charging screen. Favourite changes
 * update the icon and are announced by a local broadcast.
 */
package com.melmetra.evolutionapp.views.stationdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.GenericApi;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.customviews.CustomLinearLayout;
import com.melmetra.evolutionapp.geofenceutils.CallGeofenceFeature;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.CustomAlertListener;
import com.melmetra.evolutionapp.utils.LocationUtil;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.charging.ChargingProcessActivity;
import com.melmetra.evolutionapp.views.charging.qrscan.QRScanningFragment;
import com.melmetra.evolutionapp.views.favorites.FavoritesContract;
import com.melmetra.evolutionapp.views.favorites.FavoritesPresenter;
import com.melmetra.evolutionapp.views.garage.addeditcar.AddEditVehicleFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.paymentoptions.cardslisting.CardListContract;
import com.melmetra.evolutionapp.views.paymentoptions.cardslisting.CardListPresenter;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;

import java.util.List;

/**
 * <p>
 * This screen contains the charging station detail
 */
public class StationDetailFragment extends BaseFragment implements View.OnClickListener,
        ConnectorListener, StationDetailContract.View,
        CardListContract.View, FavoritesContract.View {
    /**
     * Set by selectChargeFormListItem; setPreference reads it when a vehicle is stored but no
     * card, and lets charging start anyway if it is true.
     */
    private boolean isFreeCharging = Boolean.FALSE;
    private TextView tvLocation, tvAddress, tvStationName;
    private ViewPager viewPager;
    private ImageView ivStation, ivFavourite;
    /**
     * Null until the presenter delivers the station, so the address and favourite handlers check
     * it first.
     */
    private ChargingStations chargingStation;
    /**
     * The charger name and ID and the connector ID hold the last connector passed to
     * selectChargeFormListItem, and startChargingProcess forwards them to the charging screen.
     */
    private String stationID = "", chargerNameSelected, chargerIdSelected, connectIdSelected;
    private boolean isFromFavourites;
    private FavoritesContract.Presenter favoritesPresenter;

    private static final String ARG_STATION_ID = "station_id";
    private static final String ARG_IS_FROM_FAVOURITES = "is_from_favourites";

    /**
     * The ID and flag go into the arguments bundle rather than fields, so they survive the
     * fragment being recreated; initViews reads them back with the same keys.
     */
    public static Fragment getInstance(String stationID, boolean isFromFavourites) {
        StationDetailFragment stationDetailFragment = new StationDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STATION_ID, stationID);
        bundle.putBoolean(ARG_IS_FROM_FAVOURITES, isFromFavourites);
        stationDetailFragment.setArguments(bundle);
        return stationDetailFragment;
    }

    /**
     * Public and static so other screens can fill the same header views. Missing address parts
     * become empty strings, so an address1 of "12 Main St" with a null address2 shows "12 Main St,
     * ". When the station has no location, both address views keep their previous text.
     */
    public static void setStationDetails(BaseActivity baseActivity, ImageView ivStation,
                                         TextView tvStationName, TextView tvAddress,
                                         TextView tvLocation, ChargingStations chargingStation,
                                         Drawable drawable) {
        tvLocation.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAddress.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        String name = chargingStation.getStationName() != null ? chargingStation.getStationName() : "";
        tvStationName.setText(name);
        StringBuilder adress1 = new StringBuilder();
        if (chargingStation.getLocation() != null) {
            adress1.append(chargingStation.getLocation().getAddress1() != null ? chargingStation.getLocation().getAddress1() : "");
            adress1.append(", ");
            adress1.append(chargingStation.getLocation().getAddress2() != null ? chargingStation.getLocation().getAddress2() : "");
            tvAddress.setText(adress1);
            String adress2 = (chargingStation.getLocation().getCity() != null ? chargingStation.getLocation().getCity() : "")
                    + ", "
                    + (chargingStation.getLocation().getState() != null ? chargingStation.getLocation().getState() : "")
                    + " "
                    + ((chargingStation.getLocation().getZipcode() != null ? chargingStation.getLocation().getZipcode() : ""));
            tvLocation.setText(adress2);
        }
        // The station image is requested by station ID whether or not a location exists.
        AppUtils.getImage(baseActivity, ivStation, "station", "full", chargingStation.getStationId());
    }

    public static void setStationDetails(BaseActivity baseActivity, ImageView ivStation,
                                         TextView tvStationName, TextView tvAddress,
                                         TextView tvLocation, ChargingStations chargingStation) {
        // Passes the image view's current drawable on as the drawable argument.
        setStationDetails(baseActivity, ivStation, tvStationName, tvAddress,
                tvLocation, chargingStation, ivStation.getDrawable());
    }

    @Override
    public void showSnackBar(boolean isSuccess, String message) {
        // Looks up the snackbar host in the fragment's view, so it assumes the view has been
        // created.
        AppUtils.showSnackBar((CustomLinearLayout) getView().findViewById(R.id.customLL),
                isSuccess, message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_station_detail, container, false);
    }

    /**
     * Inflates widgets, sets views and sets text fonts
     */
    @Override
    public void initViews() {
        // Without arguments no station is fetched, and the screen keeps its empty views.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            stationID = bundle.getString(ARG_STATION_ID);
            // Starts the fetch before the views below are looked up; the result reaches onSuccess,
            // which fills those views and builds the pager.
            new StationDetailPresenter(baseActivity, this).getStationDetail(stationID);
            // Read here but used only later in setupViewPager, when the adapter hands it to the
            // charge-points page.
            isFromFavourites = bundle.getBoolean(ARG_IS_FROM_FAVOURITES);
        }
        // Created even without arguments; onFavouriteClick depends on it once a station is loaded.
        favoritesPresenter = new FavoritesPresenter(context, this);
        TextView toolbarHeading = view.findViewById(R.id.toolbar_tv_header);
        toolbarHeading.setText(getString(R.string.charging_station_detail));
        ivStation = view.findViewById(R.id.act_station_detail_iv_station);
        ivFavourite = view.findViewById(R.id.toolbar_iv_favourite);
        ivFavourite.setVisibility(View.VISIBLE);
        ivFavourite.setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.act_station_detail_ll_address).setOnClickListener(this);
        tvStationName = view.findViewById(R.id.act_station_detail_tv_station_name);
        tvAddress = view.findViewById(R.id.act_station_detail_tv_address);
        tvLocation = view.findViewById(R.id.act_station_detail_tv_location);
        // The underline is set again by setStationDetails when the data arrives.
        tvLocation.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAddress.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLocation.setOnClickListener(this);
        tvAddress.setOnClickListener(this);

        viewPager = view.findViewById(R.id.act_station_detail_pager);
        TabLayout tabLayout = view.findViewById(R.id.act_station_detail_tab_layout);
        // The pager has no adapter yet, so the tabs appear once setupViewPager attaches one.
        tabLayout.setupWithViewPager(viewPager);
        view.findViewById(R.id.act_detail_btn_start_charge).setOnClickListener(this);

        // Before the adapter exists the tab strip may have no tabs; setupViewPager calls this
        // again after the tabs are built.
        changeTabsFont(tabLayout);

        String supportedVersion = PreferenceUtils.getString("outdated_version");
        // A cached "true" from an earlier check sends the user straight to onUnAuthorized without
        // a network call.
        if (!supportedVersion.isEmpty() && supportedVersion.equalsIgnoreCase("true")) {
            onUnAuthorized();
        } else {
            String appsupportedversion = AppUtils.getMetaData(context, "api_supported_version");
            String appToken = PreferenceUtils.getString("app_token");
            GenericApi genericAPIs = new GenericApi();
            // Only a response with type "failed" and code 1 marks the app as outdated; every other
            // response stores "false". A network error is just logged and leaves the stored flag
            // as it was.
            genericAPIs.checkCompatibility(appToken, appsupportedversion, response -> {
                boolean status = response.getType().equalsIgnoreCase("failed") ? true : false;
                boolean apiresponse = response.getCode() == 1 ? true : false;
                if (apiresponse && status) {
                    PreferenceUtils.saveString("outdated_version", "true");
                    onUnAuthorized();
                } else {
                    PreferenceUtils.saveString("outdated_version", "false");
                }
            }, e -> Log.e("checkCompatibility failed due to : " + e.getMessage()));
        }
    }

    /**
     * Method to inflate data into views
     */
    private void inflateData() {
        // Stores the description in preferences before the pages read any data.
        PreferenceUtils.saveString("station_description", chargingStation.getStationDescription());
        Drawable heartDrawable;
        // A null favourite flag is shown as not favourite, with the outline heart.
        if (chargingStation.getFavorite() != null) {
            heartDrawable = chargingStation.getFavorite() ?
                    baseActivity.getDrawable(R.drawable.ic_favorite_white) :
                    baseActivity.getDrawable(R.drawable.ic_favorite_outline_heart_white);
        } else {
            heartDrawable = baseActivity.getDrawable(R.drawable.ic_favorite_outline_heart_white);
        }
        ivFavourite.setImageDrawable(heartDrawable);
        setStationDetails(baseActivity, ivStation, tvStationName, tvAddress, tvLocation, chargingStation);
        // Runs on every successful load, so each reload replaces the pager adapter and its pages.
        setupViewPager();
    }

    /**
     * Method to change tab layout's font
     *
     * @param tabLayout TabLayout
     */
    private void changeTabsFont(TabLayout tabLayout) {
        // The first child of the TabLayout is taken as the strip of tab views, and each TextView
        // inside every tab gets the semibold asset font. A new Typeface is loaded from assets for
        // each text view found.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    Typeface myCustomFont = Typeface.createFromAsset(
                            baseActivity.getAssets(),
                            "fonts/OpenSans-Semibold.ttf");
                    ((TextView) tabViewChild).setTypeface(myCustomFont);
                }
            }
        }
    }

    /**
     * Method to inflate the view pager
     */
    private void setupViewPager() {
        // Uses the child fragment manager, so the pages are nested in this fragment and share its
        // lifecycle.
        StationDetailAdapter stationDetailAdapter
                = new StationDetailAdapter(getChildFragmentManager(), baseActivity,
                chargingStation, this, stationID, isFromFavourites);
        viewPager.setAdapter(stationDetailAdapter);
        TabLayout tabLayout = view.findViewById(R.id.act_station_detail_tab_layout);
        changeTabsFont(tabLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_detail_btn_start_charge:
                // Clearing the charger ID makes the QR scan start without a preselected charger,
                // while the connector ID and charger name keep their last values.
                chargerIdSelected = null;
                // Check if already charging session is active
                if (HomeActivity.isSessionActive()) {
                    AppUtils.showChargingInProgressDialog((Activity) context);
                } else {
                    QRScanningFragment qrScanningFragment = (QRScanningFragment) QRScanningFragment
                            .getInstance(chargingStation, chargerIdSelected, connectIdSelected,
                                    chargerNameSelected, false);
                    baseActivity.addFragment(qrScanningFragment);

                }
                break;

            case R.id.act_station_detail_ll_address:
            case R.id.act_station_detail_tv_location:
            case R.id.act_station_detail_tv_address:
                // No navigation or geofence is set up until a station with a location is loaded.
                if (chargingStation == null || chargingStation.getLocation() == null) {
                    break;
                }
                // The geofence for the station is registered before the external navigation opens.
                onLocationClick();
                LocationUtil.openLocationNavigation(baseActivity,
                        chargingStation.getLocation().getLatitude(),
                        chargingStation.getLocation().getLongitude());
                break;
            case R.id.toolbar_iv_back:
                baseActivity.onBackPressed();
                break;
            case R.id.toolbar_iv_favourite:
                onFavouriteClick();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the chosen connector and the free-charging flag, then starts the card check whose
     * result decides in setPreference whether charging can start.
     */
    public void selectChargeFormListItem(String chargerName, String chargerId,
                                         String connectorId, boolean isFreeCharging) {
        chargerNameSelected = chargerName;
        chargerIdSelected = chargerId;
        connectIdSelected = connectorId;
        this.isFreeCharging = isFreeCharging;
        getCardInfo();
    }


    private void getCardInfo() {
        // A new presenter is made on each selection; its result comes back through onSuccess or
        // onEmptyList.
        CardListPresenter cardListPresenter = new CardListPresenter(baseActivity, this);
        cardListPresenter.getCards(PreferenceUtils.getString("user_id"));
    }

    /**
     * @param listCreditCardData List<CreditCardCards>
     *                           <p>
     *                           Marks that the user has a card when the list is not empty
     */
    @Override
    public void onSuccess(List<CreditCardCards> listCreditCardData) {
        // A non-empty list sets the card flag to true; an empty list here leaves the stored flag
        // unchanged.
        if (!listCreditCardData.isEmpty()) {
            PreferenceUtils.saveBoolean("card", true);
        }
        setPreference();
    }

    @Override
    public void onEmptyList() {
        // Records that no card exists before the same vehicle and card check runs.
        PreferenceUtils.saveBoolean("card", false);
        setPreference();
    }

    /**
     * Both missing: the add button opens the vehicle screen first, tagged with "station_detail" as
     * its source.
     */
    private void alertNoCardVehicle() {
        AppUtils.showCustomAlertWithListener(baseActivity,
                getString(R.string.no_card_vehicle_msg),
                getString(R.string.add),
                getString(R.string.cancel),
                new CustomAlertListener() {
                    @Override
                    public void positiveButtonClick(Dialog dialog) {
                        baseActivity.addFragment(AddEditVehicleFragment.getInstance("station_detail"));
                        dialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Vehicle missing but a card stored: the add button opens the vehicle screen.
     */
    private void alertNoVehicle() {
        AppUtils.showCustomAlertWithListener(baseActivity,
                getString(R.string.no_vehicle_msg),
                getString(R.string.add),
                getString(R.string.cancel),
                new CustomAlertListener() {
                    @Override
                    public void positiveButtonClick(Dialog dialog) {
                        baseActivity.addFragment(AddEditVehicleFragment.getInstance("station_detail"));
                        dialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Card missing on a paid connector: the add button starts the add-card screen with
     * "station_detail" as its source.
     */
    private void alertNoCard() {
        AppUtils.showCustomAlertWithListener(baseActivity,
                getString(R.string.no_card_msg),
                getString(R.string.add),
                getString(R.string.cancel),
                new CustomAlertListener() {
                    @Override
                    public void positiveButtonClick(Dialog dialog) {
                        startActivity(AddCardActivity.getIntent(baseActivity, "station_detail"));
                        dialog.dismiss();
                    }

                    @Override
                    public void negativeButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Decides from the stored flags: with no vehicle and no card it shows the combined alert; with
     * no vehicle it shows the vehicle alert; with a vehicle but no card it starts charging only
     * when isFreeCharging is true and otherwise shows the card alert. With both flags true it
     * starts charging.
     */
    private void setPreference() {

        boolean vehicle = PreferenceUtils.getBoolean("vehicle");
        boolean card = PreferenceUtils.getBoolean("card");

        if (!vehicle && !card) {
            alertNoCardVehicle();
        } else if (!vehicle) {
            alertNoVehicle();
        } else if (!card) {
            if (isFreeCharging)
                startChargingProcess();
            else
                alertNoCard();
        } else {
            startChargingProcess();
        }
    }

    /**
     * Checks again for an active session, since the card request may take time. It copies the
     * phone, website and coordinates into preferences for the charging flow, skipping each null
     * value. Nothing happens if no station has loaded.
     */
    private void startChargingProcess() {
        // Check if already charging session is active
        if (HomeActivity.isSessionActive()) {
            AppUtils.showChargingInProgressDialog(getActivity());
        } else {
            if (chargingStation != null) {
                if (chargingStation.getPhone() != null) {
                    PreferenceUtils.saveString("phone", chargingStation.getPhone());
                }
                if (chargingStation.getWebsite() != null) {
                    PreferenceUtils.saveString("website", chargingStation.getWebsite());
                }
                if (chargingStation.getLocation() != null && chargingStation.getLocation().getLatitude() != null) {
                    PreferenceUtils.saveString("key_lat", chargingStation.getLocation().getLatitude());
                }
                if (chargingStation.getLocation() != null && chargingStation.getLocation().getLongitude() != null) {
                    PreferenceUtils.saveString("key_lng", chargingStation.getLocation().getLongitude());
                }
                // Connector details are passed only when both IDs are set; otherwise the charging
                // screen gets just the station.
                if (chargerIdSelected != null && connectIdSelected != null) {
                    startActivity(ChargingProcessActivity.getIntent(baseActivity, chargingStation,
                            false, null, chargerNameSelected, chargerIdSelected, connectIdSelected));
                } else {
                    startActivity(ChargingProcessActivity.getIntent(baseActivity, chargingStation,
                            false, null));
                }
            }
        }
    }

    /**
     * Sends a favourite or unfavourite request from the current flag, with a null flag counting as
     * not favourite. The icon changes only when the presenter confirms through the callbacks
     * below.
     */
    private void onFavouriteClick() {
        if (chargingStation != null) {
            if (chargingStation.getFavorite() != null && chargingStation.getFavorite()) {
                favoritesPresenter.unFavoriteStation(chargingStation.getStationId());
            } else {
                favoritesPresenter.favoriteStation(chargingStation.getStationId());
            }
        }
    }

    private void onLocationClick() {
        // The geofence helper is given this fragment's view, so the view must exist when a
        // location click runs.
        CallGeofenceFeature callGeofenceFeature = new CallGeofenceFeature(baseActivity, getView());
        callGeofenceFeature.populateGeofenceList(chargingStation);
    }

    @Override
    public void onBackPressed() {
        baseActivity.goBack();
    }

    @Override
    public void onSuccess(ChargingStations chargingStations) {
        // An outdated app has logged out meanwhile (onUnAuthorized wiped the preferences the
        // pager's pages read): the screen is closing.
        if (baseActivity.isFinishing()) return;
        // The station replaces any earlier one and feeds the header, the favourite icon and a new
        // pager.
        this.chargingStation = chargingStations;
        inflateData();
    }

    @Override
    public void unFavoriteChargingStation(String stationId) {
        // Changes the loaded model first, so the next tap on the heart sends a favourite request.
        chargingStation.setFavorite(false);
        ivFavourite.setImageDrawable(baseActivity.getDrawable(R.drawable.ic_favorite_outline_heart_white));
        // Local broadcast on action "station_id" with the station ID; it differs from the
        // favourite broadcast only in lacking the "favorite" extra.
        Intent intent = new Intent("station_id");
        intent.putExtra("station_id", stationId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void favoriteChargingStation(String stationId) {
        // Marks the model as favourite so the next tap on the heart sends an unfavourite request.
        chargingStation.setFavorite(true);
        ivFavourite.setImageDrawable(baseActivity.getDrawable(R.drawable.ic_favorite_white));
        Intent intent = new Intent("station_id");
        intent.putExtra("station_id", stationId);
        // This extra is what tells receivers that the station was added rather than removed.
        intent.putExtra("favorite", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
