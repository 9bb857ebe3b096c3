/*
 * Runs the automatic pre-charge flow for one charger: after the user profile loads, it finds the
 * single connector in Preparing state (polling every 3 seconds for up to 30 seconds), then
 * resolves the primary vehicle, a discount, the payment method and, for Google Pay, a Braintree
 * nonce, and finally starts a charge through ChargingPresenter. Each stage ends in an asynchronous
 * Volley or Braintree callback that calls the next stage, and most stages come back to
 * processRequest. processRequest either starts the charge or opens the chooser, alert or payment
 * sheet for whatever is still missing. Choices made in those screens come back through the
 * listener callbacks, which re-run initMethod so the chain restarts with the new state. The
 * boolean fields are the shared state that carries progress between passes.
 */
package com.melmetra.evolutionapp.views.charging;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.GooglePayClient;
import com.braintreepayments.api.GooglePayListener;
import com.braintreepayments.api.GooglePayRequest;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.UserCanceledException;
import com.cunoraz.gifview.library.GifView;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.OnVehicleSelect;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.ChargerApi;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargeStatus;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.ConnectorDetails;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserPreferences;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.googlePay.ExampleClientTokenProvider;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.CustomAlertListener;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.charging.chargingsession.ChargingSessionFragment;
import com.melmetra.evolutionapp.views.garage.addeditcar.AddEditVehicleFragment;
import com.melmetra.evolutionapp.views.signup.addcard.AddCardActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements several listener interfaces so the port chooser, discount chooser, vehicle editor and
 * Google Pay client can all report back here; each report updates fields and re-enters the
 * selection chain.
 */
public class PreChargingFragment extends BaseFragment implements ChargingContract.View, Response.ErrorListener, OnVehicleSelect, ChooseChargingPort.FragmentListener, SelectDiscountFragment.FragmentDiscountListener, GooglePayListener {
    private static final String TAG = "PreChargingFragment";
    /**
     * Start of the wait window for a Preparing connector; reset on every initMethod pass once the
     * user profile is loaded.
     */
    public long startMillis;
    private ChargingContract.Presenter chargingPresenter;
    /**
     * An empty string means no connector has been chosen yet; processRequest and checkConnectors
     * test it with isEmpty, so it must never become null.
     */
    private String selectedPortId = "";
    private String defaultChargeType;
    private String chargeDollars;
    private static final String CHARGERS_DATA = "chargers-data-pre-selection";
    /**
     * 30000 milliseconds, added to startMillis in checkConnectors to decide when to stop polling.
     */
    private static final long waitingSeconds = 30 * 1000;
    private CountDownTimer countDownTimer = null;

    private AlertDialog commonAlertDialog;
    private ChargingStationsChargers charger;
    /**
     * Null until getPrefInfo succeeds; initMethod uses null to decide whether to fetch the profile
     * first.
     */
    private User userPrefs;

    private boolean primaryVehicleSelected = false;
    private Vehicle primaryVehicleObject = null;

    private boolean discountSelected = false;
    private Discount discountObject = null;
    /**
     * When true, processRequest lets the charge start without a primary card or Google Pay.
     */
    private boolean isFreeDiscount = false;
    private List<Discount> discountsList;

    private boolean googlePaySelected = false;
    BraintreeClient braintreeClient;
    GooglePayClient googlePayClient;
    private boolean primaryPaymentSelected = false;

    /**
     * Set only after device data collection finishes in onGooglePaySuccess; deviceDataStr and
     * deviceNonceStr stay empty until then and are passed to the presenter as they are.
     */
    private boolean hasValidNonce = false;
    private String deviceDataStr = "";
    private String deviceNonceStr = "";


    /**
     * The charger travels as a Serializable argument so it survives fragment re-creation; onCreate
     * reads it back under the same key.
     */
    public static PreChargingFragment getInstance(ChargingStationsChargers charger) {
        PreChargingFragment fragment = new PreChargingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CHARGERS_DATA, charger);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Re-entrant entry point to the chain, called from onViewCreated, after the profile fetch, and
     * after a port or discount is chosen; each call restarts from the connector check with the
     * current flags.
     */
    void initMethod() {

        Log.e("[initMethod]");
        //get the user prefer payment method
        if (userPrefs == null) {
            // Returns without checking connectors; the fetch callback stores the user and calls
            // initMethod again, which then takes the else branch.
            getPrefInfo();
            Log.e("[getting user preferences data]");
        } else {
            if (userPrefs != null && userPrefs.getPreferences() != null &&
                    userPrefs.getPreferences().getDefaultPaymentMethod() != null) {
                // Both spellings are matched case-insensitively; any other type clears
                // googlePaySelected, but missing preferences leave the flag as it was.
                String type = userPrefs.getPreferences().getDefaultPaymentMethod().toString();
                if (type != null && (type.equalsIgnoreCase("Google Pay") || type.equalsIgnoreCase("googlepay"))) {
                    googlePaySelected = true;
                } else
                    googlePaySelected = false;
            }
            // Restarts the 30-second connector wait from now, so each re-entry gets a fresh
            // window.
            startMillis = Calendar.getInstance().getTimeInMillis();
            checkConnectors();
        }
    }


    /**
     * By Java precedence the start condition is primaryVehicleSelected and
     * ((primaryPaymentSelected and discountSelected) or isFreeDiscount), so a free discount needs
     * no card. Otherwise the first missing item in the order port, vehicle, discount, payment gets
     * its prompt.
     */
    void processRequest() {

        //if all selection is done, just start a charge
        if (primaryVehicleSelected && (primaryPaymentSelected && discountSelected || isFreeDiscount)) {

            // A nonce from an earlier Google Pay sheet lets the charge start at once instead of
            // asking for payment again.
            if (googlePaySelected && hasValidNonce)
                startAutomaticCharge();
            else if (googlePaySelected && isFreeDiscount == false) {
                //if payment is google and no free discount
                payBrainTreeStyle();
            } else {
                // Reached by card payers and by Google Pay users whose discount is free, since no
                // payment sheet is needed then.
                Log.e("Start a charge session from this screen directly.");
                startAutomaticCharge();
            }

        } else {
            //for port selection, show dialogue or alert
            if (selectedPortId.isEmpty()) {
                // Port selection comes first because checkVehicles is only reached once
                // selectedPortId is set.
                showChoosePortDisplay();
            } else if (!primaryVehicleSelected) {
                //show alert here
                alertNoVehicle();
            } else if (!discountSelected) {
                //show discount selection dialog
                if (discountsList != null && discountsList.size() > 0) {
                    // Only lists with more than one entry get here, because setDiscounts marks
                    // zero or one discount as selected. The chooser answers through
                    // onDiscountSelected.
                    SelectDiscountFragment fragment = SelectDiscountFragment.getInstance(discountsList);
                    fragment.delegate = this;
                    baseActivity.addFragment(fragment);
                }
            } else {


                // Same payment routing as the start branch, reached when vehicle and discount are
                // set but no primary card exists.
                if (googlePaySelected && hasValidNonce)
                    startAutomaticCharge();
                else if (googlePaySelected && isFreeDiscount == false) {
                    //if payment is google and no free discount
                    payBrainTreeStyle();
                } else if (!primaryPaymentSelected) {
                    //show card alert here.
                    alertNoCard();
                }

            }
        }
    }

    /**
     * Asynchronous: if the device can pay, the Google Pay sheet opens and its result arrives in
     * onGooglePaySuccess or onGooglePayFailure; if not ready, nothing happens.
     */
    public void payBrainTreeStyle() {
        googlePayClient.isReadyToPay(getActivity(), (isReadyToPay, error) -> {
            if (isReadyToPay) {

                GooglePayRequest googlePayRequest = new GooglePayRequest();
                // The request carries a fixed final total of 1.00 in USD.
                googlePayRequest.setTransactionInfo(TransactionInfo.newBuilder()
                        .setTotalPrice("1.00")
                        .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                        .setCurrencyCode("USD")
                        .build());

                googlePayRequest.setBillingAddressRequired(true);
                googlePayClient.requestPayment(getActivity(), googlePayRequest);


            }
        });
    }

    /**
     * Builds the Braintree and Google Pay clients once per fragment instance and registers this
     * fragment as the listener, so payment results reach its callbacks.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            charger = (ChargingStationsChargers) bundle.getSerializable(CHARGERS_DATA);
        }


        braintreeClient = new BraintreeClient(getActivity(), new ExampleClientTokenProvider());
        googlePayClient = new GooglePayClient(getActivity(), braintreeClient);
        googlePayClient.setListener(this);

    }

    /**
     * Opens the port chooser only when the charger and its charging cost are known; the chosen
     * port returns through onPortSelected.
     */
    private void showChoosePortDisplay() {
        if (charger != null && charger.getChargingCost() != null) {
            ChooseChargingPort chooseChargingPort = ChooseChargingPort.getInstance();
            chooseChargingPort.delegate = this;
            baseActivity.addFragment(chooseChargingPort);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragmnet_pre_charging_session, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("[onViewCreated]");
        // The chain starts only after the view exists, because later steps check getView before
        // showing dialogs or posting retries.
        initMethod();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    /**
     * Finishes the hosting activity rather than popping the fragment, so the whole pre-charge
     * screen closes; several failure paths use this method.
     */
    @Override
    public void onBackPressed() {
        baseActivity.finish();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }


    @Override
    protected void initViews() {

        if (getArguments() != null && charger != null) {
            String chargerId = charger.getId();
        }
        // Uses the view field from BaseFragment to start the connecting animation while the
        // asynchronous checks run.
        GifView gifView1 = (GifView) view.findViewById(R.id.loader);
        gifView1.setGifResource(R.drawable.automatic_connecting);
        gifView1.play();


    }


    /**
     * Scans the user's vehicles for the first one flagged primary; a request error shows a message
     * and closes the activity.
     */
    private void checkVehicles() {
        UserApi api = new UserApi();
        api.getVehicles(PreferenceUtils.getString("app_token"),
                PreferenceUtils.getString("user_id"),
                vehicles -> {
                    if (vehicles.size() != 0) {
                        for (Vehicle vehicle : vehicles) {
                            if (vehicle.getPrimary() == true) {
                                primaryVehicleSelected = true;
                                primaryVehicleObject = vehicle;
                                // Returns so processRequest is not called here; the chain
                                // continues through checkDiscounts, which leads to
                                // checkPaymentOptions.
                                checkDiscounts();

                                return;
                            }
                        }
                        // No primary vehicle: processRequest then shows alertNoVehicle, since a
                        // port is already selected by this point.
                        processRequest();
                    } else {
                        processRequest();
                    }
                }, error -> {
                    showSnackBar(true, error.getMessage());
                    getActivity().finish();
                });
    }

    /**
     * Discounts are requested per charger, so charger must be non-null here; the result goes to
     * setDiscounts and is also kept for the chooser.
     */
    public void checkDiscounts() {
        String TOKEN = PreferenceUtils.getString("app_token");
        String USER_ID = PreferenceUtils.getString("user_id");
        String CHARGER_ID = charger.getId();
        Log.e("[USER_ID] = " + USER_ID);
        Log.e("[CHARGER_ID] = " + CHARGER_ID);
        Response.Listener<List<Discount>> discountsListener = (List<Discount> result) -> {
            Log.e("discounts list size is : " + result.size());
            discountsList = result;
            setDiscounts(result);
        };

        Response.ErrorListener errorListener = (VolleyError error) -> showSnackBar(true, error.getMessage());

        UserApi userApi = new UserApi();
        userApi.getDiscounts(TOKEN, USER_ID, CHARGER_ID, discountsListener, errorListener);
    }

    public void setDiscounts(List<Discount> discounts) {

        // A discount picked in the chooser sets both fields before initMethod re-runs, so the new
        // list is not allowed to override that choice.
        if (discountSelected && discountObject != null) {
            //if we selected a discount manually but came here
            // still let proceed!
            checkPaymentOptions();
            return;
        }

        // A single discount is applied automatically; for example one discount at 100 percent also
        // sets isFreeDiscount, while one at 50 percent does not.
        if (discounts.size() == 1) {
            Discount discountObject1 = discounts.get(0);
            discountSelected = true;
            discountObject = discountObject1;

            //check it is free or not
            if (isFreeDiscount(discountObject1)) {
                isFreeDiscount = true;
            }

            applyDiscount(discountObject);
            checkPaymentOptions();

        } else if (discounts.size() == 0) {

            // No discounts counts as a completed selection so the flow can move on to payment.
            discountSelected = true;
            discountObject = null;
            isFreeDiscount = false;
            applyDiscount(null);
            checkPaymentOptions();

        } else if (discounts.size() > 1) {
            // Several discounts: a free one is picked automatically, otherwise processRequest
            // opens the chooser because discountSelected is false.
            discountSelected = false;
            discountObject = null;
            isFreeDiscount = false;

            Discount freeDiscount = getFreeDiscount(discounts);
            if (freeDiscount == null) {
                processRequest();
            } else {
                discountSelected = true;
                isFreeDiscount = true;
                discountObject = freeDiscount;
                applyDiscount(freeDiscount);
                checkPaymentOptions();
            }
        }
    }

    /**
     * Free means a non-empty type and a percentage of at least 99.99; a null discount or null
     * percentage is never free.
     */
    public boolean isFreeDiscount(Discount discount) {
        boolean result = false;
        if (discount != null) {
            if (discount.getType() != null && !discount.getType().isEmpty()) {
                Float percentVal = discount.getPercentDiscount();
                if (percentVal != null && percentVal.floatValue() >= 99.99)
                    result = true;
            }
        }
        return result;
    }

    /**
     * Looks for the first card flagged primary and then calls processRequest; the same call is
     * made when the user has no cards, and nothing is called if the response is null.
     */
    private void checkPaymentOptions() {
        UserApi api = new UserApi();
        api.getCreditCards(PreferenceUtils.getString("app_token"),
                PreferenceUtils.getString("user_id"),
                creditCardWrapper -> {
                    if (creditCardWrapper != null) {
                        // A null card list is treated as empty.
                        List<CreditCardCards> cardsList = creditCardWrapper.getCards() == null ? new ArrayList<>() : creditCardWrapper.getCards();
                        if (cardsList.size() != 0) {
                            for (CreditCardCards creditCard : cardsList) {

                                if (creditCard.getPrimary() == true) {
                                    primaryPaymentSelected = true;
                                    processRequest();
                                    return;
                                }
                            }

                        } else {
                            //keep forwarding to processRequest
                            processRequest();
                        }
                    }
                }, error -> showSnackBar(true, error.getMessage()));
    }

    /**
     * Gets user info
     */
    private void getPrefInfo() {
        // Loads the user profile, whose preferences decide Google Pay use and the charge type; on
        // failure the activity is closed through onBackPressed.
        String token = PreferenceUtils.getString("app_token");
        String userId = PreferenceUtils.getString("user_id");
        UserApi api = new UserApi();
        api.getUser(token, userId,
                user -> {
                    userPrefs = user;
                    initMethod();
                }, error -> {
                    userPrefs = null;
                    onBackPressed();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Re-checks the connectors from the current state without resetting the wait window.
     */
    public void updateScreen() {
        Log.e("[updateScreen]");
        checkConnectors();
    }


    /**
     * Start charge charging.
     */
    private void startAutomaticCharge() {
        // Maps the stored charging preference to a label and starts the charge; nothing happens
        // when the profile is missing. A preference mentioning max, or any unrecognised one, gives
        // the max label; one mentioning up to gives the up-to label.
        if (userPrefs != null) {
            // A null preferences object or charging preference falls back to Max.
            UserPreferences.ChargingTypePreferenceEnum chargeTypePreference = userPrefs.getPreferences() == null ? null : userPrefs.getPreferences().getChargingTypePreference();
            //if there is no preference just set MAX preference forcefully
            if (chargeTypePreference == null) {
                chargeTypePreference = UserPreferences.ChargingTypePreferenceEnum.Max;
                Log.e("Charge type set to max forcefully as it is null from api");
            }
            defaultChargeType = chargeTypePreference.toString();
            if (defaultChargeType != null && defaultChargeType.toLowerCase().contains("max"))
                defaultChargeType = "Charge To Max";
            else if (defaultChargeType.toLowerCase().contains("up to") || defaultChargeType.toLowerCase().contains("upto"))
                defaultChargeType = "Charge Up T0";
            else defaultChargeType = "Charge To Max";
            // Max charges start at once; up-to charges first ask for a dollar amount in
            // showChargeUpToDialog.
            if (defaultChargeType.toLowerCase().contains("max")) {
                startChargeSession();
            } else {
                showChargeUpToDialog();
            }
        }
    }

    /**
     * Persists the chosen discount as JSON under appliedDiscountCode; a null discount or one with
     * id "0" stores null instead.
     */
    public void applyDiscount(Discount discountObj) {
        if (discountObj != null && !discountObj.getDiscountId().equals("0"))
            PreferenceUtils.saveString("appliedDiscountCode", new Gson().toJson(discountObj));
        else
            PreferenceUtils.saveString("appliedDiscountCode", null);
    }

    /**
     * Stops and drops the timer so a later call does not cancel a stale instance.
     */
    public void cancelConnectorRefresh() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Returns the first discount whose percentage is at least 99.9, or null; only the percentage
     * is checked.
     */
    Discount getFreeDiscount(List<Discount> discounts) {

        if (discounts.size() == 0)
            return null;

        for (Discount discount : discounts) {
            Float percentDiscount = discount.getPercentDiscount();
            if (percentDiscount != null && percentDiscount >= 99.9)
                return discount;
        }

        return null;
    }

    /**
     * Start refresh of status of selected connector
     */
    public void checkConnectors() {
        // Without an internet connection nothing further happens. With a selected port it goes
        // straight to checkVehicles; otherwise it polls the charger's connector status.
        if (AppUtils.isInternetActive(getActivity(), getView())) {
            //[port already selected]
            if (!selectedPortId.isEmpty()) {
                checkVehicles();
            } else {
                if (charger.getId() != null && !charger.getId().isEmpty()) {

                    String token = PreferenceUtils.getString("app_token");

                    //load connector status
                    ChargerApi chargerApi = new ChargerApi();
                    chargerApi.connectorStatus(token, charger.getId(), connectorDetails -> {

                        // A null status list closes the activity.
                        if (connectorDetails == null) {
                            getActivity().finish();
                        } else {
                            // Counts Preparing connectors and keeps the id of the last one seen.
                            int preparingCount = 0;
                            String preparingId = "";
                            for (ConnectorDetails conn : connectorDetails) {
                                if (conn.getStatus() == ConnectorDetails.StatusEnum.Preparing) {
                                    preparingCount++;
                                    preparingId = conn.getId();
                                }
                            }
                            // Several Preparing connectors cannot be told apart, so the user picks
                            // one in the port chooser.
                            if (preparingCount > 1) {
                                Log.e("Please select your port : ");
                                showChoosePortDisplay();
                            } else if (preparingCount == 1 && !preparingId.isEmpty()) {
                                Log.e("Preparing port Id : " + preparingId);
                                // Exactly one Preparing connector is taken as the user's port
                                // without asking.
                                selectedPortId = preparingId;
                                checkVehicles();
                            } else {
                                // With startMillis at 0, a check at 27000 ms is within the 30000
                                // ms window and retries 3 seconds later, while one at 30500 ms
                                // closes the activity; this gives roughly ten status checks.
                                long millis = Calendar.getInstance().getTimeInMillis();
                                long newMillis = startMillis + waitingSeconds;
                                Log.e(newMillis + "," + millis);
                                if (millis <= newMillis) {
                                    // Retries are posted only while the view exists, so polling
                                    // stops once the fragment's view is destroyed.
                                    if (getView() != null) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                checkConnectors();
                                            }
                                        }, 3000);
                                    }
                                } else {
                                    // If no connector is preparing after the waiting time, close the activity
                                    if (getActivity() != null)
                                        getActivity().finish();
                                }
                            }
                        }

                    }, error -> {
                        // Any status request error closes the activity.
                        Log.e("error while connecting to charger.");
                        // On error, close the activity
                        if (getActivity() != null)
                            getActivity().finish();
                    });
                }
            }
        }
    }


    /**
     * Dismisses the shared alert only if it is showing and clears the field so it is not dismissed
     * twice.
     */
    public void hideConnectorRefreshDialog() {
        if (commonAlertDialog != null && commonAlertDialog.isShowing()) {
            commonAlertDialog.dismiss();
            commonAlertDialog = null;
        }
    }

    /**
     * Creates a presenter bound to the charger and selected connector, then starts a max or
     * dollar-limited charge. The refresh service is reset or bound so the new session's status is
     * loaded.
     */
    private void startChargeSession() {
        chargingPresenter = new ChargingPresenter(context, this, charger.getId(), selectedPortId);
        // Device nonce and data are empty unless Google Pay succeeded earlier.
        chargingPresenter.updateNonceData(deviceNonceStr, deviceDataStr);
        Log.e("selected connector id : " + selectedPortId);
        // The case-sensitive check matches the max label set in startAutomaticCharge; the up-to
        // label set by startChargingUpTo has no Max, so chargeDollars is used instead.
        if (defaultChargeType.contains("Max")) {
            chargingPresenter.startChargeToMax();
        } else {
            chargingPresenter.startChargeUpTo(chargeDollars);
        }

        //reset refresh service data so the started charge is reloaded
        if (getActivity() != null) {
            EvolutionApplication application = (EvolutionApplication) getActivity().getApplication();
            // An already bound service has its cached status cleared and updates restarted;
            // otherwise binding it starts the refresh.
            if (application.mServiceBound) {
                application.mBoundService.chargeStatus = null;
                application.starUpdates();
            } else {
                application.bindRefreshService();
            }
        }
    }

    /**
     * Stops connector polling and its dialog before starting the session so the two flows do not
     * run at once.
     */
    @Override
    public void onConnectorPrepareStarted() {
        cancelConnectorRefresh();
        hideConnectorRefreshDialog();
        //preparing to charge session
        startChargeSession();
    }

    @Override
    public void onConnectorPrepareFailed() {

    }


    @Override
    public void showChargeDurationDialog() {

    }

    @Override
    public void showChargeMaxDialog() {

    }

    @Override
    public void showChargeUntilDialog() {

    }

    @Override
    public void showConnectorPreparingDialog() {

    }

    @Override
    public void resetChargingType() {

    }

    @Override
    public void prepareConnectorForCharging() {

    }

    @Override
    public void loadDiscounts(List<Discount> discounts) {

    }

    /**
     * Offers to add a card in AddCardActivity, leaving this fragment in place, or closes the
     * pre-charge activity on cancel.
     */
    private void alertNoCard() {
        AppUtils.showCustomAlertWithListener(baseActivity, getString(R.string.no_card_msg), getString(R.string.add), getString(R.string.cancel), new CustomAlertListener() {
            @Override
            public void positiveButtonClick(Dialog dialog) {
                startActivity(AddCardActivity.getIntent(baseActivity, "station_detail"));
                dialog.dismiss();
            }

            @Override
            public void negativeButtonClick(Dialog dialog) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
    }

    /**
     * The vehicle editor gets this fragment as delegate, so saving a vehicle calls selectVehicle,
     * which re-runs the connector and vehicle checks.
     */
    private void alertNoVehicle() {
        AppUtils.showCustomAlertWithListener(baseActivity, getString(R.string.no_vehicle_msg), getString(R.string.add), getString(R.string.cancel), new CustomAlertListener() {
            @Override
            public void positiveButtonClick(Dialog dialog) {
                AddEditVehicleFragment f = (AddEditVehicleFragment) AddEditVehicleFragment.getInstance("garage_list");
                f.delegate = PreChargingFragment.this;
                baseActivity.addFragment(f);
                dialog.dismiss();
            }

            @Override
            public void negativeButtonClick(Dialog dialog) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
    }

    /**
     * Starts Charging for a duration of time
     *
     * @param hour    hour of duration
     * @param minutes minute of duration
     */
    @Override
    public void startChargingDuration(AlertDialog dialog, int hour, int minutes) {

    }

    /**
     * Start charging for dollar amount
     */
    @Override
    public void startChargingUpTo(AlertDialog dialog, EditText edit, String amount) {
        // Blank input is ignored and the dialog stays open; a valid amount hides the keyboard
        // before the dialog closes.
        if (edit != null && amount != null && !amount.trim().isEmpty()) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
            dialog.dismiss();
            chargeDollars = amount;
            // For example 25 gives "Charging Up to $25", which has no Max, so startChargeSession
            // uses startChargeUpTo with "25".
            defaultChargeType = String.format("Charging Up to $%s", amount);
            //charge session started here.
            startChargeSession();
        }
    }

    /**
     * Start charging until specific time
     */
    @Override
    public void startChargingUntil(AlertDialog dialog, int hour, int minute, int am) {

    }

    /**
     * Dollar amount selection dialog
     */
    @Override
    public void showChargeUpToDialog() {

        // Builds the dollar-amount dialog; closing it abandons the flow and finishes the activity.
        // The dialog is shown only while the view still exists.
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
            LayoutInflater inflater =
                    (LayoutInflater) getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.layout_alert_dialog_charge_upto, null);
            builder.setView(alertLayout);

            AlertDialog dialog = builder.create();
            View closeBtn = alertLayout.findViewById(R.id.closeBtn);
            closeBtn.setOnClickListener(v -> {
                dialog.dismiss();
                onBackPressed();
            });

            dialog.setCanceledOnTouchOutside(true);
            if (getView() != null) {
                dialog.show();
            } else {
                return;
            }
            // The transparent background is set after show so the custom layout's own shape is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            EditText edit = dialog.findViewById(R.id.layout_alert_dialog_charge_upto_et_amount);
            edit.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            });
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the amount to 1 or 2 digits: a lone leading 0 is cleared and longer
                    // input is cut to its first two characters, so typing 150 leaves 15.
                    String minutesString = s.toString();
                    Log.e(minutesString);
                    boolean flag = false;
                    if (s.length() == 1 && minutesString.startsWith("0")) {
                        minutesString = "";
                        flag = true;
                    } else if (s.length() > 2) {
                        minutesString = minutesString.substring(0, 2);
                        flag = true;
                    }

                    if (flag) {
                        // setText fires this watcher again, but the second pass has no more than
                        // two characters and does not change the text, so the recursion stops.
                        edit.setText(minutesString);
                        edit.setSelection(minutesString.length());
                    }
                    Log.e(minutesString);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            TextView startBtn = dialog.findViewById(R.id.layout_alert_dialog_charge_upto_tv_start);
            startBtn.setOnClickListener(v -> {
                startChargingUpTo(dialog, edit, edit.getText().toString().trim());
            });
        }
    }

    @Override
    public void chargeToMax(AlertDialog dialog) {

    }

    /**
     * Charging successful
     */
    @Override
    public void chargingStartSuccess() {

        // Marks an active session in preferences and sets the application's refresh delay to 0 so
        // status refreshes start immediately.
        PreferenceUtils.saveBoolean("session", true);

        if (getActivity() != null) {
            EvolutionApplication application = (EvolutionApplication) getActivity().getApplication();
            application.DELIVER_REFRESH_SECS = 0;
        }
        ChargeStatus status = new ChargeStatus();
        // The charger id fills both the station and charger fields, and progress starts at 0.
        status.setStationName(charger.getChargerName());
        status.setStationId(charger.getId());
        status.setConnectorId(selectedPortId);
        status.setChargerId(charger.getId());
        status.setStatus(ChargeStatus.StatusEnum.Progress);
        status.setProgressPercent("0");

        //check if discount code has been applied or not

        if (discountObject != null) {
            // The discount amount is parsed with Float.valueOf, which throws NumberFormatException
            // for non-numeric text.
            String finalDiscountAmount = discountObject.getAmount();
            if (finalDiscountAmount != null && !finalDiscountAmount.isEmpty()) {
                //discount here
                status.setDiscountCharges(Float.valueOf(finalDiscountAmount));
            }
        }


        // The same charge-type label is stored under three keys, one through AppUtils and two
        // through PreferenceUtils.
        AppUtils.saveString("charging_session_type", defaultChargeType, context);
        PreferenceUtils.saveString("charging_session_type", defaultChargeType);
        PreferenceUtils.saveString("cstypesummaryvar", defaultChargeType);

        // The session screen replaces this one without a back-stack entry, so back does not return
        // to the pre-charge flow; it is skipped if the view is gone.
        if (baseActivity != null && getView() != null) {
            ChargingSessionFragment chargingSessionFragment = ChargingSessionFragment.getInstance(status, true);
            baseActivity.addFragmentWithoutBackstack(chargingSessionFragment);
        }
    }

    @Override
    public void showSnackBar(boolean isError, String message) {

    }

    /**
     * Charger in preparing state
     */
    @Override
    public void connectorRefreshUpdate(long millis) {
        Log.e("connector status is available");
    }

    /**
     * Stores the chosen port and re-runs the chain; with a port set, checkConnectors skips polling
     * and goes to checkVehicles.
     */
    public void updatePort(String portId) {
        if (portId != null) {
            selectedPortId = portId;
            initMethod();
        }
    }

    /**
     * Sets only the selection flags; onDiscountSelected persists the discount right after this,
     * before any network callback from the re-run chain can arrive.
     */
    public void selectDiscount(Discount discount) {

        if (discount != null) {
            discountSelected = true;
            discountObject = discount;
            initMethod();
        }
    }

    /**
     * Error response on volley request
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the error text when possible and then navigates back through the activity.
        if (baseActivity != null) {
            if (getView() != null)
                AppUtils.showSnackBar(getView(), true, error.getMessage());
            baseActivity.goBack();
        }
    }

    /**
     * Error response on charging API
     */
    public void onChargeError(VolleyError exception) {
        // Shows the error text only when there is one, then finishes the activity.
        if (baseActivity != null) {
            if (getView() != null && exception.getMessage() != null)
                AppUtils.showSnackBar(getView(), true, exception.getMessage());
            baseActivity.finish();
        }
    }

    @Override
    public void selectVehicle() {
        // Called after a vehicle is added; restarts from the connector check without resetting the
        // wait window.
        checkConnectors();
    }

    @Override
    public void onPortSelected(String port) {
        if (port != null) {
            updatePort(port);
        }
    }

    @Override
    public void onDiscountSelected(Discount discount) {
        if (discount != null) {
            selectDiscount(discount);
            applyDiscount(discount);
        }
    }

    @Override
    public void onGooglePaySuccess(@NonNull PaymentMethodNonce paymentMethodNonce) {
        // Reads the nonce, then collects Braintree device data; both are stored together only when
        // collection completes. They take effect the next time processRequest runs, where
        // hasValidNonce routes to startAutomaticCharge.
        String nonceString = paymentMethodNonce.getString();
        DataCollector dataCollector = new DataCollector(braintreeClient);
        dataCollector.collectDeviceData(getActivity(), "YOUR_MERCHANT_ID", (deviceData, error) -> {
            Log.e("===DeviceData===");
            Log.e(deviceData);
            Log.e("===DeviceData===");
            deviceDataStr = deviceData;
            deviceNonceStr = nonceString;
            hasValidNonce = true;
        });
    }

    @Override
    public void onGooglePayFailure(@NonNull Exception error) {
        Log.e(error.toString());
        // Clears any earlier nonce so a later pass cannot start a charge with it.
        deviceDataStr = "";
        deviceNonceStr = "";
        hasValidNonce = false;
        // User cancellation and other errors show the same message, and the activity is then
        // closed through onBackPressed.
        if (error instanceof UserCanceledException) {
            if (getView() != null)
                AppUtils.showSnackBar(getView(), true, "Payment Failed.");
        } else {
            if (getView() != null)
                AppUtils.showSnackBar(getView(), true, "Payment Failed.");
        }
        //go back
        onBackPressed();

    }

    /**
     * dialog to select charge type
     */
    @Override
    public void onChargeTypeSelected() {

    }
}
