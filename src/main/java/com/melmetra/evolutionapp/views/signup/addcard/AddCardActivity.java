/*
 * Collects credit card details in a form that serves both as a sign-up step and as a standalone
 * add-card screen; an intent extra chooses the mode. Text watchers format the number and the
 * expiry date, and the detected card type switches the brand logo and the length limits.
 * Submitting hands every field value to AddCardDetailPresenter, which validates the input, calls
 * the server and reports back through the AddCardContract.View callbacks. These callbacks colour
 * failing fields or show a timed success dialog that ends in navigation().
 */
package com.melmetra.evolutionapp.views.signup.addcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.creditcardutils.CreditCardExpiryTextWatcher;
import com.melmetra.evolutionapp.creditcardutils.CreditCardFormattingTextWatcher;
import com.melmetra.evolutionapp.creditcardutils.CreditCardUtils;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.EditTextOnFocusChangeListener;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivityFormViews;
import com.melmetra.evolutionapp.views.signup.permission.DefaultChargingTypeActivity;

public class AddCardActivity extends BaseActivityFormViews implements View.OnClickListener, AddCardContract.View {

    /**
     * Intent extra key for the caller's mode; only the value "sign_up" selects the sign-up
     * behaviour, and any other value means standalone add-card.
     */
    private static final String ARG_NAVIGATED_FROM = "from_screen";
    private EditText etCardHolderName;
    private EditText etCardNumber;
    private EditText etExpiryDate;
    private EditText etZipCode;
    private EditText etSecurityCode;
    private CheckBox cbMakeDefault;
    private RelativeLayout rlSecurityCode;
    private RelativeLayout rlZipCode;
    /**
     * Replaced in initiate() by the extra from the launching intent, which every mode check
     * compares case-insensitively.
     */
    private String navigatedFrom = "sign_up";
    private String userId;

    /**
     * Builds the launch intent; pass "sign_up" for the sign-up step, or another value for
     * save-and-finish behaviour.
     */
    public static Intent getIntent(Context fromContext, String navigatedFrom) {
        Intent intent = new Intent(fromContext, AddCardActivity.class);
        intent.putExtra(ARG_NAVIGATED_FROM, navigatedFrom);
        return intent;
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(findViewById(R.id.ll_credit_card_main), isError, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        initiate();
    }

    @Override
    protected void implementOnDone() {
        callCardDetailSaveAPI();
    }

    private void initiate() {
        // Must run before setToolbar and the visibility checks below, because they all read
        // navigatedFrom.
        navigatedFrom = getIntent().getStringExtra(ARG_NAVIGATED_FROM);
        setToolbar();
        // Stored user id, sent with the card and passed on to DefaultChargingTypeActivity.
        userId = PreferenceUtils.getString("user_id");

        etCardHolderName = findViewById(R.id.act_add_card_name);
        etCardNumber = findViewById(R.id.act_add_card_number);
        etExpiryDate = findViewById(R.id.act_add_card_expiry_date);
        etZipCode = findViewById(R.id.act_add_card_zipcode);
        etSecurityCode = findViewById(R.id.act_add_card_security_code);
        cbMakeDefault = findViewById(R.id.act_add_card_cb_default);

        // While no card has been saved (the "card" flag is set only in onAddCardSaveSuccess), the
        // make-default box is ticked and locked, so the first card is always sent as primary.
        if (!PreferenceUtils.getBoolean("card")) {
            cbMakeDefault.setChecked(true);
            if (cbMakeDefault.isChecked()) {
                cbMakeDefault.setEnabled(false);
            }
        }

        rlSecurityCode = findViewById(R.id.act_add_card_rl_cvv);
        rlZipCode = findViewById(R.id.act_add_card_rl_zip);
        // In sign-up mode the step label and the Skip button are shown and the main button reads
        // Continue; otherwise both are hidden and the button reads Save Card.
        findViewById(R.id.act_add_card_tv_label).setVisibility(navigatedFrom.equalsIgnoreCase("sign_up") ? View.VISIBLE : View.GONE);
        findViewById(R.id.act_add_card_skip).setVisibility(navigatedFrom.equalsIgnoreCase("sign_up") ? View.VISIBLE : View.GONE);
        ((TextView)findViewById(R.id.act_add_card_continue)).setText(getString(navigatedFrom.equalsIgnoreCase("sign_up") ? R.string.key_continue : R.string.save_card));

        // The name listener gets the field itself as its target, while zip and security code get
        // their wrapper layouts, which are the same views the empty-field callbacks recolour.
        etCardHolderName.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this, etCardHolderName));
        etZipCode.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this, rlZipCode));
        etSecurityCode.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this, rlSecurityCode));
        // The number and expiry listeners get no separate target view.
        etCardNumber.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etExpiryDate.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));

        findViewById(R.id.act_add_card_continue).setOnClickListener(this);
        findViewById(R.id.act_add_card_skip).setOnClickListener(this);
        findViewById(R.id.act_add_card_iv_info).setOnClickListener(this);
        findViewById(R.id.act_add_card_iv_zip_info).setOnClickListener(this);

        // The formatting watcher also receives the security code field. It reports the detected
        // card type, which drives the logo highlight and both length limits.
        etCardNumber.addTextChangedListener(new CreditCardFormattingTextWatcher(etCardNumber, etSecurityCode, type -> {
            Log.d("Card", "setCardType: " + type);
            highlightCardImage(type);
        }));

        // Expiry input is shaped by its own watcher; the presenter later splits the value at "/".
        etExpiryDate.addTextChangedListener(new CreditCardExpiryTextWatcher(etExpiryDate));
    }

    private void setToolbar() {
        ((TextView) findViewById(R.id.toolbar_tv_header)).setText(
                navigatedFrom.equalsIgnoreCase("sign_up") ?
                        getString(R.string.sign_up_steps, getString(R.string.sign_up_steps_3)) :
                        getString(R.string.add_credit_card));
        // The back arrow goes through onClick, which calls super.onBackPressed().
        findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_add_card_continue:
                callCardDetailSaveAPI();
                break;
            case R.id.act_add_card_iv_info:
                String cardNumber = etCardNumber.getText().toString();
                // With fewer than six characters, no card type is looked up, so the generic
                // security code help is shown and the break leaves the switch early.
                if (cardNumber.isEmpty() || cardNumber.length() < 6) {
                    AppUtils.infoAlert(getString(R.string.info_cvv_Code), this).show();
                    break;
                }

                // Type 4 is the one treated as American Express, which gets its own security code
                // help text.
                int cardType = CreditCardUtils.getCardType(cardNumber);
                boolean isAmex = (cardType == 4);
                String secureCode = isAmex ? getString(R.string.info_security_emex_Code) :
                        getString(R.string.info_security_Code);
                AppUtils.infoAlert(secureCode, this).show();
                break;
            case R.id.act_add_card_iv_zip_info:
                AppUtils.infoAlert(getString(R.string.info_zip_code), this).show();
                break;
            case R.id.act_add_card_skip:
                navigation();
                break;
            case R.id.toolbar_iv_back:
                super.onBackPressed();
        }
    }

    /**
     * Looks up the five brand images on every call, shows the enabled icon for the detected type
     * and disabled icons for the rest, then sets the length limits. Type 5 lights the generic
     * card; any other value disables all five.
     */
    private void highlightCardImage(int type) {
        ImageView ivVisa, ivMaster, ivDiscover, ivAmericanEx, ivDefault;
        ivVisa = findViewById(R.id.act_add_card_iv_visa);
        ivMaster = findViewById(R.id.act_add_card_iv_master);
        ivDiscover = findViewById(R.id.act_add_card_iv_discover);
        ivAmericanEx = findViewById(R.id.act_add_card_iv_american_exp);
        ivDefault = findViewById(R.id.act_add_card_iv_default);
        switch (type) {
            case 1:
                ivVisa.setImageResource(R.drawable.ic_visa_enabled);
                ivMaster.setImageResource(R.drawable.ic_mastercard_disabled);
                ivDiscover.setImageResource(R.drawable.ic_discover_disabled);
                ivAmericanEx.setImageResource(R.drawable.ic_americanexpress_disabled);
                ivDefault.setImageResource(R.drawable.ic_generic_card_disabled);
                // Visa: the number field accepts up to 23 characters, spaces in the field
                // included, and the security code accepts 3.
                setCardAndSecurityCodeLength(23, 3);
                break;
            case 2:
                ivVisa.setImageResource(R.drawable.ic_visa_disabled);
                ivMaster.setImageResource(R.drawable.ic_mastercard_enabled);
                ivDiscover.setImageResource(R.drawable.ic_discover_disabled);
                ivAmericanEx.setImageResource(R.drawable.ic_americanexpress_disabled);
                ivDefault.setImageResource(R.drawable.ic_generic_card_disabled);
                setCardAndSecurityCodeLength(19, 3);
                break;
            case 3:
                ivVisa.setImageResource(R.drawable.ic_visa_disabled);
                ivMaster.setImageResource(R.drawable.ic_mastercard_disabled);
                ivDiscover.setImageResource(R.drawable.ic_discover_enabled);
                ivAmericanEx.setImageResource(R.drawable.ic_americanexpress_disabled);
                ivDefault.setImageResource(R.drawable.ic_generic_card_disabled);
                setCardAndSecurityCodeLength(19, 3);
                break;
            case 4:
                ivVisa.setImageResource(R.drawable.ic_visa_disabled);
                ivMaster.setImageResource(R.drawable.ic_mastercard_disabled);
                ivDiscover.setImageResource(R.drawable.ic_discover_disabled);
                ivAmericanEx.setImageResource(R.drawable.ic_americanexpress_enabled);
                ivDefault.setImageResource(R.drawable.ic_generic_card_disabled);
                // American Express: up to 18 characters and a 4-character security code, matching
                // the presenter's Amex rule.
                setCardAndSecurityCodeLength(18, 4);
                break;
            case 5:
                ivVisa.setImageResource(R.drawable.ic_visa_disabled);
                ivMaster.setImageResource(R.drawable.ic_mastercard_disabled);
                ivDiscover.setImageResource(R.drawable.ic_discover_disabled);
                ivAmericanEx.setImageResource(R.drawable.ic_americanexpress_disabled);
                ivDefault.setImageResource(R.drawable.ic_generic_card_enabled);
                // The generic type and the default case keep the same 23 and 3 limits as Visa.
                setCardAndSecurityCodeLength(23, 3);
                break;
            default:
                ivVisa.setImageResource(R.drawable.ic_visa_disabled);
                ivMaster.setImageResource(R.drawable.ic_mastercard_disabled);
                ivDiscover.setImageResource(R.drawable.ic_discover_disabled);
                ivAmericanEx.setImageResource(R.drawable.ic_americanexpress_disabled);
                ivDefault.setImageResource(R.drawable.ic_generic_card_disabled);
                setCardAndSecurityCodeLength(23, 3);
        }
    }

    /**
     * Hides the keyboard, builds a new presenter and passes it the trimmed field values plus the
     * checkbox state; the expiry is passed untrimmed. All validation and the network call happen
     * in the presenter, which answers through this activity's callbacks.
     */
    private void callCardDetailSaveAPI() {
        AppUtils.hideKeyboard(this);
        AddCardDetailPresenter addCardDetailPresenter = new AddCardDetailPresenter(this, this);
        boolean isPrimary = cbMakeDefault.isChecked();
        addCardDetailPresenter.saveCardDetail(userId, etCardHolderName.getText().toString().trim(),
                etCardNumber.getText().toString().trim(), etExpiryDate.getText().toString(), etSecurityCode.getText().toString().trim(),
                etZipCode.getText().toString().trim(), isPrimary);
    }

    /**
     * Sign-up moves on to choosing a default charging type and leaves this activity in the back
     * stack; any other mode just closes the screen.
     */
    private void navigation() {
        if (navigatedFrom.equalsIgnoreCase("sign_up")) {
            startActivity(DefaultChargingTypeActivity.getIntent(this, userId));
        } else
            finish();
    }

    @Override
    public void onAddCardSaveSuccess() {
        // Setting the flag stops later visits from forcing the default checkbox.
        PreferenceUtils.saveBoolean("card", true);
        successAlert();
    }

    @Override
    public void onEmptyFieldError() {
        showSnackBar(true, getString(R.string.empty_field_error_message));
    }

    @Override
    public void onInValidCardNumber(String error) {
        // Shows the invalid-card message and gives the number field the error background and error
        // text colour.
        showSnackBar(true, getString(R.string.invalid_card_error_msg));
        etCardNumber.setBackground(getDrawable(R.drawable.et_error_state));
        etCardNumber.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    @Override
    public void onInValidDate() {
        showSnackBar(true, getString(R.string.invalid_date_error_msg));
        etExpiryDate.setBackground(getDrawable(R.drawable.et_error_state));
        etExpiryDate.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    @Override
    public void onEmptyCardNumber() {
        // Only styles the field; the presenter sends the message separately.
        etCardNumber.setBackground(getDrawable(R.drawable.et_error_state));
        etCardNumber.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    @Override
    public void onEmptyDate() {
        etExpiryDate.setBackground(getDrawable(R.drawable.et_error_state));
        etExpiryDate.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    @Override
    public void onEmptyCode() {
        // The error background goes on the wrapper layout around the code field, while the text
        // colour goes on the field itself.
        rlSecurityCode.setBackground(getDrawable(R.drawable.et_error_state));
        etSecurityCode.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    @Override
    public void onEmptyZipCode() {
        rlZipCode.setBackground(getDrawable(R.drawable.et_error_state));
        etZipCode.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    @Override
    public void onEmptyName() {
        etCardHolderName.setBackground(getDrawable(R.drawable.et_error_state));
        etCardHolderName.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    @Override
    public void onChargeUpdates(Object response) {

    }

    /**
     * Shows a non-cancellable success dialog on a transparent window and broadcasts an
     * "update_card" intent before showing it. After 3000 ms, DismissDialog closes the dialog and
     * navigates on. If the close button has already dismissed it, the delayed task finds it hidden
     * and does nothing, so no navigation happens.
     */
    private void successAlert() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.customDialog);
        LayoutInflater inflater = this.getLayoutInflater();
        // A null parent works here because the dialog provides the window the view is placed in.
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.pop_up_card_verified, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        dialogView.findViewById(R.id.closeBtn).setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sendBroadcast(new Intent("update_card"));
        alertDialog.show();
        new Handler().postDelayed(new DismissDialog(alertDialog), 3000);
    }

    /**
     * Delayed task that holds the dialog it should close; it runs on the thread that posted it.
     */
    private class DismissDialog implements Runnable {

        private final AlertDialog mAlertDialog;

        DismissDialog(AlertDialog alertDialog) {
            mAlertDialog = alertDialog;
        }

        @Override
        public void run() {
            // Skips both the dismiss and the navigation when the dialog is already closed, for
            // example by its close button.
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
                navigation();
            }
        }
    }

    /**
     * Replaces each field's filter array with a single length filter, which drops any filters set
     * on it earlier; text watchers are not filters and stay attached.
     */
    private void setCardAndSecurityCodeLength(int cardLength, int securityCodeLength) {
        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardLength)});
        etSecurityCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(securityCodeLength)});
    }
}
