/*
 * Validates add-card form input and sends the card to the server. saveCardDetail runs the empty
 * and length checks, then the number and date format checks, then an internet check, and only
 * after that builds a one-card request for UserApi.addCreditCard. Each failure path reports to the
 * view and stops, so each call sends at most one request. The server reply is turned back into
 * view callbacks, with known error texts mapped to specific messages.
 */
package com.melmetra.evolutionapp.views.signup.addcard;

import android.content.Context;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.CreditCard;
import com.melmetra.evolutionapp.client.model.CreditCardAddress;
import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.client.model.CreditCardResponse;
import com.melmetra.evolutionapp.creditcardutils.CreditCardUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.util.ArrayList;
import java.util.List;

class AddCardDetailPresenter extends BasePresenter implements AddCardContract.Presenter {
    private final AddCardContract.View mView;
    private final Context context;
    
    AddCardDetailPresenter(Context context, AddCardContract.View view) {
        super(context, view);
        mView = view;
        this.context = context;
    }

    /**
     * Runs only after the empty checks pass; the number is checked with spaces removed, and the
     * date is checked only when the number is valid.
     */
    private boolean validateFormats(String cardNumber, String expirationDate) {
        if (!CreditCardUtils.isValid(cardNumber.replace(" ", ""))) {
            mView.onInValidCardNumber(context.getString(R.string.invalid_card_error_msg));
            return false;
        } else if (!CreditCardUtils.isValidDate(expirationDate)) {
            mView.onInValidDate();
            return false;
        }
        return true;
    }

    /**
     * Name, number and date stop at the first empty one. Security code and zip are checked
     * together: every empty one is marked before a single onEmptyFieldError, while a value that is
     * too short returns at once with its own message.
     */
    private boolean checkEmptyValidation(String cardHolderName, String cardNumber, String expirationDate, String secureCode, String zipCode) {
        boolean isError = false;
        // The card type is taken from the number as typed, spaces included, and only type 4 counts
        // as Amex.
        int cardType = CreditCardUtils.getCardType(cardNumber);
        boolean isAmex = (cardType == 4);

        if (cardHolderName.isEmpty()) {
            mView.onEmptyName();
            mView.onEmptyFieldError();
            return false;
        } else if (cardNumber.isEmpty()) {
            mView.onEmptyCardNumber();
            mView.onEmptyFieldError();
            return false;
        } else if (expirationDate.isEmpty()) {
            mView.onEmptyDate();
            mView.onEmptyFieldError();
            return false;
        }

        // Example: "12" on a non-Amex card is shorter than 3, so the generic message shows; "123"
        // passes for non-Amex but fails for Amex, which needs 4.
        if (secureCode.isEmpty() || secureCode.length() < 4) {
            if (secureCode.isEmpty()) {
                mView.onEmptyCode();
                isError = true;
            } else if (secureCode.length() < 4 && isAmex) {
                String secureCodeMSG = context.getString(R.string.info_security_emex_Code);
                mView.showSnackBar(true, secureCodeMSG);
                return false;
            } else if (secureCode.length() < 3 && !isAmex) {
                String secureCodeMSG = context.getString(R.string.info_security_Code);
                mView.showSnackBar(true, secureCodeMSG);
                return false;
            }
        }
        
        // The minimum zip length comes from the min_length_zip_code integer resource.
        if (zipCode.isEmpty() || zipCode.length() < context.getResources().getInteger(R.integer.min_length_zip_code)) {
            if (zipCode.isEmpty()) {
                mView.onEmptyZipCode();
                isError = true;
            } else if (zipCode.length() < context.getResources().getInteger(R.integer.min_length_zip_code)) {
                mView.showSnackBar(true, context.getString(R.string.invalid_zip_code));
                return false;
            }
        }

        // Set only by an empty security code or zip, so both can be marked in one pass.
        if (isError) {
            mView.onEmptyFieldError();
            return false;
        }

        return true;
    }

    private boolean validateCardInfo(String cardHolderName, String cardNumber, String expirationDate, String secureCode, String zipCode) {
        if (!checkEmptyValidation(cardHolderName, cardNumber, expirationDate, secureCode, zipCode))
            return false;
        return validateFormats(cardNumber, expirationDate);
    }

    @Override
    public void saveCardDetail(String userId, String cardHolderName, String cardNumber, String expirationDate,
                               String secureCode, String zipCode, boolean isPrimary) {
        if (!validateCardInfo(cardHolderName, cardNumber, expirationDate, secureCode, zipCode))
            return;

        // When isInternetActive() returns false, the method stops before the loader is shown.
        if (!isInternetActive())
            return;

        mView.showLoader();

        CreditCard creditCardRequest = new CreditCard();
        UserApi userApi = new UserApi();

        creditCardRequest.setUserId(userId);
        creditCardRequest.setCards(callSaveAPI(cardHolderName, cardNumber, expirationDate, secureCode, zipCode, isPrimary));

        // The stored app token goes with the request, and this presenter is passed as the last
        // argument.
        userApi.addCreditCard(PreferenceUtils.getString("app_token"), creditCardRequest,
                (CreditCardResponse response) -> {
                    mView.hideLoader();
                    // A null reply or a null code leaves the form as it is, with the loader
                    // already hidden.
                    if (response == null || response.getCode() == null)
                        return;
                    // Code 0 means the card was saved; any other code is handled by reading the
                    // first issue's text.
                    if (response.getCode() == 0) {
                        mView.onAddCardSaveSuccess();
                    } else {
                        String errorMessage = response.getIssues().get(0).getIssue();
                        // If the text reports an existing card, the security code wrapper is
                        // marked and the app's own "card exists" message is shown. An
                        // invalid-number text maps to the invalid-card callback, and any other
                        // text is shown as received.
                        if (errorMessage.equalsIgnoreCase("Card already exist") || errorMessage.contains("card exists")) {
                            mView.onEmptyCode();
                            mView.showSnackBar(true, context.getString(R.string.credit_card_exists));
                        } else if (errorMessage.equalsIgnoreCase("Credit card number is invalid.") || errorMessage.contains("card invalid"))
                            mView.onInValidCardNumber(context.getString(R.string.invalid_card_error_msg));
                        else {
                            mView.onEmptyCode();
                            mView.showSnackBar(true, errorMessage);
                        }
                    }
                }, this);
    }

    /**
     * Builds the single-card list sent to the server. The number loses its spaces, the brand
     * string comes from the card type (types other than 1 to 4 leave it unset), and the "MM/YY"
     * expiry is split, so "07/29" gives month "07" and year "2029".
     */
    private List<CreditCardCards> callSaveAPI(String cardHolderName, String cardNumber, String expirationDate, String secureCode,
                                              String zipCode, boolean isPrimary) {
        CreditCardCards creditCardCards = new CreditCardCards();
        creditCardCards.setNumber(cardNumber.replace(" ", ""));
        creditCardCards.setCvv(secureCode);
        if (CreditCardUtils.getCardType(cardNumber.trim()) == 3)
            creditCardCards.setType("discover");
        else if (CreditCardUtils.getCardType(cardNumber.trim()) == 2)
            creditCardCards.setType("mastercard");
        else if (CreditCardUtils.getCardType(cardNumber.trim()) == 1)
            creditCardCards.setType("visa");
        else if (CreditCardUtils.getCardType(cardNumber.trim()) == 4)
            creditCardCards.setType("American Express");

        creditCardCards.setPrimary(isPrimary);
        creditCardCards.setName(cardHolderName);

        String[] separated = expirationDate.split("/");
        creditCardCards.setExpirationMonth(separated[0]);
        creditCardCards.setExpirationYear("20" + separated[1]);
        CreditCardAddress creditCardAddress = new CreditCardAddress();
        List<CreditCardAddress> address = new ArrayList<>();
        creditCardAddress.setZipcode(zipCode);
        // The address carries the zip from the form plus a fixed country code and city.
        creditCardAddress.setCountryCode("US");
        creditCardAddress.setCity("Los Gatos");
        address.add(creditCardAddress);
        creditCardCards.setAddress(address);
        List<CreditCardCards> cards = new ArrayList<>();
        cards.add(creditCardCards);

        return cards;
    }

}
