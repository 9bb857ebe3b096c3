/*
 * Shows and edits a user's charging preferences: the default charging type, the primary vehicle
 * and the default payment method. initViews starts a vehicle fetch, and its success and error
 * paths both go on to a card fetch, so cards always load after the vehicle request ends. A dialog
 * lets the user pick a car, a card or Google Pay, and a discount; confirming sends the picks back
 * through UserApi and then refetches. The cached "user" JSON in PreferenceUtils is the shared
 * state: it is read to pick labels and rewritten after each user update and vehicle fetch.
 */
package com.melmetra.evolutionapp.views.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.CreditCard;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.Discount;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.client.model.Vehicle;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.charging.CustomCarCardAdapter;
import com.melmetra.evolutionapp.views.charging.DiscountsAdapter;
import com.melmetra.evolutionapp.views.charging.SelectChargingTypeFragment;
import com.melmetra.evolutionapp.views.stationdetail.chargepoints.AdapterChargerList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountInfoFragment extends BaseFragment implements View.OnClickListener {

    private TextView defaultChargeTypeTV;
    /**
     * Only read by the dialog's confirm button, where true makes the click return right after
     * dismissing the dialog.
     */
    private boolean isAutomaticDiscountPrompt;
    private NavigationFragmentsInterface navigationFragmentsInterface;


    /**
     * Read only in the confirm button; both dialog buttons reset it to null.
     */
    private SelectChargingTypeFragment.ChargingType selectedChargingType;
    private final boolean isFreeCharge = false;
    private String defaultChargeType = "";
    /**
     * Set by the card spinner and passed to updateCarVehicleDetail on confirm; it stays null if no
     * card was ever selected.
     */
    private CreditCardCards selectedCreditCard;
    /**
     * One reused object that stands for the Google Pay choice; it is appended to the card list on
     * each successful card fetch.
     */
    private CreditCardCards cc = new CreditCardCards();
    private boolean isGooglePayAdded = false;
    /**
     * Holds the enum's string form. It switches to GooglePay when the cached preference or a
     * selection is Google Pay, and decides which card row the dialog preselects.
     */
    private String defaultPaymentType = UserUpdate.DefaultPaymentMethodEnum.CreditCard.toString();
    /**
     * Rebuilt on every openCardCardPopUp call, so earlier dialogs are replaced, not reused.
     */
    private AlertDialog commonAlertDialog;
    /**
     * Null until a vehicle response arrives; an empty or null response sets it back to null.
     */
    private List<Vehicle> vehicleList;
    /**
     * The vehicle whose label is shown: the primary one after a fetch, then whatever the car
     * spinner selects.
     */
    private Vehicle userGarage;
    private Discount appliedDiscount;
    /**
     * Replaced by each card response and followed by the Google Pay entry; spinner positions index
     * straight into this list.
     */
    public List<CreditCardCards> creditCardCardsList = new ArrayList<>();
    private final List<Discount> discounts = new ArrayList<>();

    private TextView carDetailTv;
    private TextView cardDetailTv;

    public AccountInfoFragment() {
    }

    /**
     * Returns a fragment with an empty argument bundle.
     */
    public static AccountInfoFragment getInstance() {
        AccountInfoFragment fragment = new AccountInfoFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_info, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationFragmentsInterface; otherwise this cast
        // throws ClassCastException on attach.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void onBackPressed() {
        navigationFragmentsInterface.goBack();
    }

    @Override
    public void showSnackBar(boolean isSuccess, String message) {

    }

    @Override
    public void onClick(View v) {
        // The card row and the car row open the same dialog. It is built fresh and then shown
        // here, and the isShowing check stops a second show.
        switch (v.getId()) {
            case R.id.toolbar_iv_back:
                onBackPressed();
                break;
            case R.id.card_type:
                openCardCardPopUp();
                if (commonAlertDialog != null && !commonAlertDialog.isShowing()) {
                    commonAlertDialog.show();
                }
                break;
            case R.id.tv_car_type:
                openCardCardPopUp();
                if (commonAlertDialog != null && !commonAlertDialog.isShowing()) {
                    commonAlertDialog.show();
                }
                break;
            case R.id.chargingType:
                callHomePrefDisplay();

        }
    }

    @Override
    protected void initViews() {

        view.findViewById(R.id.chargingType).setOnClickListener(this);
        view.findViewById(R.id.card_type).setOnClickListener(this);
        view.findViewById(R.id.tv_car_type).setOnClickListener(this);
        cardDetailTv = view.findViewById(R.id.tv_card_Detail);
        carDetailTv = view.findViewById(R.id.tv_car_detail);
        TextView headerTV = view.findViewById(R.id.toolbar_tv_header);
        headerTV.setText("Charging Preferences");
        View backBtn = view.findViewById(R.id.toolbar_iv_back);
        backBtn.setOnClickListener(this);

        backBtn.setVisibility(View.VISIBLE);

        defaultChargeTypeTV = view.findViewById(R.id.tv_default_charge_type);


        callGetVehicles(true);

        RelativeLayout googlePayButton = view.findViewById(R.id.googlePayButton);
        googlePayButton.setVisibility(View.VISIBLE);
        // Sends the GooglePay preference and refetches cards at the same time. The card handler
        // reads the cached "user" that the update response rewrites, and Volley responses can
        // arrive in either order, so the label may reflect the older preference until the next
        // refresh.
        googlePayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserUpdate userUpdate = new UserUpdate();
                userUpdate.setDefaultPaymentMethod(UserUpdate.DefaultPaymentMethodEnum.GooglePay);
                callUserUpdateAPi(userUpdate);
                callGetCardsAPI(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // display the stored charging type and payment preference
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
        if (user != null && user.getPreferences() != null && user.getPreferences().getChargingTypePreference() != null) {
            defaultChargeType = user.getPreferences().getChargingTypePreference().toString();
        }

        if (user != null && user.getPreferences() != null && user.getPreferences().getDefaultPaymentMethod() != null) {
            String prefPaymentType = user.getPreferences().getDefaultPaymentMethod().toString();
            // Matching both spellings without case lets values such as "GooglePay" and "Google
            // Pay" both count as Google Pay.
            if (prefPaymentType.equalsIgnoreCase("Google pay") || prefPaymentType.equalsIgnoreCase("googlepay")) {
                cardDetailTv.setText("Google Pay");
            }
        }


        if (defaultChargeType != null && defaultChargeTypeTV != null) {
            if (defaultChargeType.toLowerCase().contains("max")) {
                defaultChargeType = "Charge To Max";
            } else if (defaultChargeType.toLowerCase().contains("up to") || defaultChargeType.toLowerCase().contains("upto")) {
                defaultChargeType = "Charge Up To";
            }
        }
        defaultChargeTypeTV.setText(defaultChargeType);
    }


    // opens the charging options screen
    private void callHomePrefDisplay() {
        ChargingOptionsFragment chargingOptionsFragment = ChargingOptionsFragment.getInstance();
        baseActivity.addFragment(chargingOptionsFragment);
    }

    // call this to get the vehicle
    private void callGetVehicles(final boolean shouldCallPut) {
        if (!AppUtils.isInternetActive(getActivity(), getView())) {
            return;
        }
        baseActivity.showLoader();
        new UserApi().getVehicles(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), new Response.Listener<List<Vehicle>>() {
                    @Override
                    public void onResponse(final List<Vehicle> response) {
                        vehicleList = null;
                        baseActivity.hideLoader();
                        callGetCardsAPI(true);
                        if (response != null && response.size() > 0) {
                            vehicleList = response;
                            // Only the first primary vehicle is handled. saveCarInPrefs sorts this
                            // same list in place, and the break right after it keeps the for-each
                            // from going on over the reordered list. veh still refers to the
                            // primary vehicle.
                            for (Vehicle veh : vehicleList) {
                                // The null check comes before the comparison, which unboxes the
                                // Boolean.
                                if (veh != null && veh.getPrimary() != null && veh.getPrimary() == true) {
                                    // found the primary vehicle
                                    saveCarInPrefs(vehicleList);
                                    userGarage = veh;
                                    String yearOfInterest = userGarage.getYear();
                                    // Keeps the last two digits of the year for the label, e.g.
                                    // "2019" becomes "19" and the label reads "Make Model'19". As in
                                    // updateCarVehicleDetail, a null year leaves the label as it is.
                                    if (yearOfInterest != null) {
                                        yearOfInterest = yearOfInterest.substring(2);
                                        carDetailTv.setText(userGarage.getMake() + " " + userGarage.getModel() + "'" + yearOfInterest);
                                    }
                                    break;

                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callGetCardsAPI(true);
                        showSnackBar(true, error.getMessage());
                    }
                });
    }

    /**
     * shouldCallPut only gates writing the primary card's label; every call here passes true. A
     * card number longer than four characters is cut to its last four, e.g. "4111111111111111"
     * gives "1111"; the Google Pay entry has an empty number and so gives "".
     */
    private void callGetCardsAPI(final boolean shouldCallPut) {
        if (!AppUtils.isInternetActive(getActivity(), getView())) {
            return;
        }

        baseActivity.showLoader();
        new UserApi().getCreditCards(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), new Response.Listener<CreditCard>() {
                    @Override
                    public void onResponse(final CreditCard response) {
                        baseActivity.hideLoader();
                        if (response != null) {
                            isGooglePayAdded = false;
                            creditCardCardsList = response.getCards();

                            // The flag is reset just above, so this block runs on every non-null
                            // response and appends Google Pay once to each freshly received list.
                            if (isGooglePayAdded == false) {
                                cc.setName("Google Pay");
                                cc.setType("Google Pay");
                                cc.setNumber("");
                                // Being non-primary, the Google Pay entry never gets the
                                // primary-card label; its label comes from the preference branch
                                // instead.
                                cc.setPrimary(false); // by default
                                creditCardCardsList.add(cc);
                                isGooglePayAdded = true;
                            }

                            if (creditCardCardsList != null && creditCardCardsList.size() > 0) {
                                for (CreditCardCards cc : creditCardCardsList) {
                                    String endingInFour = cc.getNumber();
                                    if (endingInFour.length() > 4) {
                                        endingInFour = endingInFour.substring(endingInFour.length() - 4);
                                    }

                                    User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
                                    if (user != null && user.getPreferences() != null && user.getPreferences().getDefaultPaymentMethod() != null) {
                                        String prefPaymentType = user.getPreferences().getDefaultPaymentMethod().toString();
                                        if (prefPaymentType.equalsIgnoreCase("Google pay") || prefPaymentType.equalsIgnoreCase("googlepay")) {
                                            cardDetailTv.setText("Google Pay");
                                            defaultPaymentType = UserUpdate.DefaultPaymentMethodEnum.GooglePay.toString();
                                        } else {
                                            // Unboxes the primary flag; if several cards are
                                            // primary, the last one in the list sets the label.
                                            if (cc.getPrimary() && shouldCallPut) {
                                                cardDetailTv.setText(cc.getType() + " " + endingInFour);
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (discounts != null && discounts.size() > 0) {
                                    AdapterChargerList.getFirstOrFreeDiscount(discounts);
                                }
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        baseActivity.hideLoader();
                        // Looks the bottom bar up in this fragment's layout and sends its clicks
                        // to onClick; layouts without it are skipped.
                        View bottomBarView = view.findViewById(R.id.bottomBar);
                        if(bottomBarView != null) {
                            bottomBarView.setOnClickListener(AccountInfoFragment.this);
                        }
                        showSnackBar(true, error.getMessage());
                    }
                });

    }

    /**
     * Hides the loader and sorts primary vehicles first, counting null as false. Collections.sort
     * is stable, so [A(false), B(true), C(null)] becomes [B, A, C]. The cached user must exist and
     * have a garage, because both are dereferenced before the sorted list is written back.
     */
    private void saveCarInPrefs(List<Vehicle> list) {
        hideLoader();
        // apply primary to the beginning of the list
        Collections.sort(list, (lhs, rhs) -> Boolean.compare(Boolean.TRUE.equals(rhs.getPrimary()), Boolean.TRUE.equals(lhs.getPrimary())));
        User user = (new Gson()).fromJson(PreferenceUtils.getString("user"), User.class);
        user.getGarage().clear();
        // The garage now holds the same list object as vehicleList, so the car spinner order
        // matches the saved order.
        user.setGarage(list);
        PreferenceUtils.saveString("user", (new Gson()).toJson(user));
    }


    /**
     * Builds the dialog and stores it in commonAlertDialog without showing it; onClick shows it.
     * Every spinner and button is wired to the current fields, so the state left by an earlier
     * dialog, such as appliedDiscount, carries over.
     */
    private void openCardCardPopUp() {
        AlertDialog.Builder dialogBuilder = new
                AlertDialog.Builder(getActivity(), R.style.customDialog);
        View dialogView;

        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout
                .alert_dialog_card_card, null);
        dialogBuilder.setView(dialogView);
        commonAlertDialog = dialogBuilder.create();
        commonAlertDialog.setCanceledOnTouchOutside(false);
        commonAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Spinner cardCardSelectionSpinner = dialogView.findViewById(R.id.spn_card_charging);
        Spinner carCardSelectionSpinner = dialogView.findViewById(R.id.spn_car_charging);
        Spinner discountSelectionSpinner = dialogView.findViewById(R.id.sp_discount_options);
        EditText discountCodeET = dialogView.findViewById(R.id.et_discount_code);
        Button discountCodeBTN = dialogView.findViewById(R.id.btn_discount_validate);
        ImageView removeDiscountBTN = dialogView.findViewById(R.id.btn_discount_remove);
        ImageView codeValidIV = dialogView.findViewById(R.id.btn_code_valid);

        TextView carCardDialogBtn = dialogView.findViewById(R.id.btn_car_card_dialog);

        // Shows the code entry field and validate button and hides the add button.
        dialogView.findViewById(R.id.btn_discount_add).setOnClickListener(v -> {
            dialogView.findViewById(R.id.ll_discount_code_enter).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.btn_discount_validate).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.btn_discount_add).setVisibility(View.INVISIBLE);
            discountCodeET.setEnabled(true);
        });

        // Enables the validate button, in orange, only while the field has text; otherwise it is
        // grey and disabled.
        discountCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    discountCodeBTN.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                    discountCodeBTN.setEnabled(true);
                } else {
                    discountCodeBTN.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
                    discountCodeBTN.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clears the applied discount and returns the entry area to its collapsed state.
        removeDiscountBTN.setOnClickListener(v -> {
            appliedDiscount = null;
            discountCodeET.setText("");
            codeValidIV.setVisibility(View.INVISIBLE);
            discountCodeET.setEnabled(true);
            dialogView.findViewById(R.id.btn_discount_add).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.ll_discount_code_enter).setVisibility(View.GONE);
        });

        // The spinner gets an adapter only when there are at least two discounts. The loop does
        // not break, so the last discount of 100 percent or more wins, e.g. [10%, 100%, 100%]
        // selects index 2.
        if (discounts.size() > 1) {
            DiscountsAdapter discountsAdapter = new DiscountsAdapter(getActivity(), discounts);
            discountSelectionSpinner.setAdapter(discountsAdapter);
            for (int i = 0; i < discounts.size(); i++) {
                Discount dis = discounts.get(i);
                if (dis.getPercentDiscount() != null && dis.getPercentDiscount() >= 100) {
                    discountSelectionSpinner.setSelection(i, false);
                }
            }
        }
        // Before any card response arrives the list is the empty initial one, so all discount
        // controls stay hidden.
        if (creditCardCardsList == null || creditCardCardsList.size() == 0) {
            discountSelectionSpinner.setEnabled(false);
            discountCodeBTN.setVisibility(View.GONE);
            dialogView.findViewById(R.id.rl_discount_entry).setVisibility(View.GONE);
            dialogView.findViewById(R.id.btn_discount_add).setVisibility(View.GONE);
        }

        discountSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // a discount only applies when there is a credit card
                if (creditCardCardsList != null && creditCardCardsList.size() > 0) {
                    Discount checkedDisc = (Discount) adapterView.getItemAtPosition(i);
                    appliedDiscount = checkedDisc;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Restores the earlier discount choice; indexOf matches by Discount.equals, and a discount
        // that is no longer listed is ignored.
        if (appliedDiscount != null) {
            int index = discounts.indexOf(appliedDiscount);
            if (index >= 0) {
                discountSelectionSpinner.setSelection(index);
            }
        }

        List<Vehicle> garageList = vehicleList;
        // Both spinners use the same adapter class over the same two lists; the last argument is
        // true only for the car spinner.
        final CustomCarCardAdapter cardAdapter = new CustomCarCardAdapter(getActivity().getApplicationContext(), garageList, creditCardCardsList, false);
        cardCardSelectionSpinner.setAdapter(cardAdapter);
        cardAdapter.notifyDataSetChanged();


        final CustomCarCardAdapter carAdapter = new CustomCarCardAdapter(getActivity().getApplicationContext(), garageList, creditCardCardsList, true);
        carCardSelectionSpinner.setAdapter(carAdapter);
        carAdapter.notifyDataSetChanged();

        if (garageList != null) {
            for (int i = 0; i < garageList.size(); i++) {
                Vehicle v = garageList.get(i);
                // A vehicle without a primary flag counts as not primary. The first primary
                // vehicle is preselected.
                if (Boolean.TRUE.equals(v.getPrimary())) {
                    carCardSelectionSpinner.setSelection(i);
                    break;
                }
            }
        }

        // If the default is GooglePay, the first "Google Pay" row is selected and the loop stops.
        // Otherwise each primary card is selected in turn and the last one wins. E.g.
        // [Visa(primary), Google Pay] with a GooglePay default selects 0 and then 1.
        if (creditCardCardsList != null) {
            for (int i = 0; i < creditCardCardsList.size(); i++) {
                if (defaultPaymentType.equalsIgnoreCase(UserUpdate.DefaultPaymentMethodEnum.GooglePay.toString()) && creditCardCardsList.get(i).getType().toString().equalsIgnoreCase("Google Pay")) {
                    cardCardSelectionSpinner.setSelection(i);
                    break;
                }
                CreditCardCards c = creditCardCardsList.get(i);
                if (c.getPrimary()) {
                    cardCardSelectionSpinner.setSelection(i);
                }
            }
        }


        cardCardSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes creditCardCardsList directly, which relies on the adapter
                // listing it in the same order.
                selectedCreditCard = creditCardCardsList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        carCardSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexes vehicleList, which is the same list object that backs the car adapter.
                userGarage = vehicleList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Saves the current car and card picks; a null pick skips that half of
        // updateCarVehicleDetail. With a charging type set, a discount is chosen automatically
        // through getFirstOrFreeDiscount when none is applied, before the dialog closes.
        carCardDialogBtn.setOnClickListener(v -> {
            updateCarVehicleDetail(userGarage, selectedCreditCard);
            if (selectedChargingType != null) {
                if (appliedDiscount == null && discounts != null && discounts.size() > 0) {
                    Discount discountEligibilityCheckValue = AdapterChargerList.getFirstOrFreeDiscount(discounts);
                    appliedDiscount = discountEligibilityCheckValue;
                }
                commonAlertDialog.dismiss();
                if (isAutomaticDiscountPrompt) {
                    return;
                }
            }

            if (appliedDiscount != null) {

                commonAlertDialog.dismiss();
            }
            commonAlertDialog.dismiss();
            selectedChargingType = null;
        });
        ( dialogView.findViewById(R.id.closeBtn)).setOnClickListener(v -> {
            commonAlertDialog.dismiss();
            selectedChargingType = null;
        });
    }

    /**
     * Updates the labels and then the server. The card half sends the payment preference and, for
     * a real card with an id, marks it primary and refetches cards on success. The vehicle half,
     * sent only when online and the vehicle has an id, marks it primary and refetches vehicles,
     * which also refetches cards.
     */
    public void updateCarVehicleDetail(Vehicle primaryV, CreditCardCards primaryCC) {
        if (primaryV != null) {
            String yearOfInterest = primaryV.getYear();
            if( yearOfInterest != null ) {
                yearOfInterest = yearOfInterest.substring(2);
                carDetailTv.setText(primaryV.getMake() + " " + primaryV.getModel() + "'" + yearOfInterest);
            }
        }
        if (primaryCC != null) {
            String endingInFour = primaryCC.getNumber();
            if (endingInFour.length() > 4) {
                endingInFour = endingInFour.substring(endingInFour.length() - 4);
            }
            // Only a card that is already primary is labelled here; a newly picked card gets its
            // label when callGetCardsAPI runs after the primary update succeeds.
            if (primaryCC.getPrimary()) {
                cardDetailTv.setText(primaryCC.getType() + " " + endingInFour);
            }

            UserUpdate userUpdate = new UserUpdate();
            // Uses the same two spellings as onResume to recognise the Google Pay entry.
            if (primaryCC != null && (primaryCC.getType().equalsIgnoreCase("Google pay") || primaryCC.getType().equalsIgnoreCase("googlepay"))) {
                userUpdate.setDefaultPaymentMethod(UserUpdate.DefaultPaymentMethodEnum.GooglePay);
                callUserUpdateAPi(userUpdate);
                defaultPaymentType = UserUpdate.DefaultPaymentMethodEnum.GooglePay.toString();
            } else {
                userUpdate.setDefaultPaymentMethod(UserUpdate.DefaultPaymentMethodEnum.CreditCard);
                callUserUpdateAPi(userUpdate);
                defaultPaymentType = UserUpdate.DefaultPaymentMethodEnum.CreditCard.toString();
                // This and the user update are separate requests, each showing and hiding the
                // loader on its own.
                if (AppUtils.isInternetActive(getActivity(), getView()) && primaryCC != null && primaryCC.getCreditCardId() != null && !isFreeCharge) {
                    baseActivity.showLoader();
                    new UserApi().updateCreditCardToPrimary(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), primaryCC.getCreditCardId(),
                            (Response.Listener<ApiResponse>) response -> {
                                baseActivity.hideLoader();
                                if (response != null) {
                                    // Response code 0 counts as success; any other code shows the
                                    // server's message.
                                    if (response.getCode() == 0) {
                                        callGetCardsAPI(true);
                                    } else {
                                        showSnackBar(true, response.getMessage());
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    baseActivity.hideLoader();
                                    showSnackBar(true, error.getMessage());
                                }
                            });
                }
            }

        }

        // Gates only the vehicle update; the card half above already made its own online checks.
        if (!AppUtils.isInternetActive(getActivity(), getView())) {
            return;
        }

        if (primaryV != null && primaryV.getVehicleId() != null) {
            new UserApi().updatePrimary(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), primaryV.getVehicleId(),
                    (Response.Listener<ApiResponse>) response -> {
                        baseActivity.hideLoader();
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // Refetching re-sorts and re-caches the garage and updates the car
                                // label from the new primary.
                                callGetVehicles(false);
                            } else {
                                showSnackBar(true, response.getMessage());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            baseActivity.hideLoader();
                            showSnackBar(true, error.getMessage());
                        }
                    });
            // Volley posts responses to the main thread, so the callback's hideLoader runs after
            // this call even though the request was queued first.
            baseActivity.showLoader();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                }
            }, 1000);
        }
    }

    /**
     * Returns silently when offline, with no loader. On success the cached "user" is replaced by
     * the server's copy, which onResume and the card fetch later read for the payment label.
     */
    private void callUserUpdateAPi(final UserUpdate userUpdate) {
        if (!AppUtils.isInternetActive(getActivity(), getView())) {
            return;
        }

        baseActivity.showLoader();
        new UserApi().updateUser(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), userUpdate,
                (Response.Listener<User>) response -> {
                            baseActivity.hideLoader();
                            if (response != null) {
                                PreferenceUtils.saveString("user", new Gson().toJson(response));
                            }
                        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        baseActivity.hideLoader();
                        showSnackBar(true, error.getMessage());
                    }
                });
    }

}
