/*
 * Pairs the add-card screen with its presenter: the presenter takes the raw form values and
 * answers through the View callbacks, which mark single fields or report success.
 */
package com.melmetra.evolutionapp.views.signup.addcard;

import com.melmetra.evolutionapp.views.BaseView;

interface AddCardContract {
    interface View extends BaseView {
        void onAddCardSaveSuccess();
        void onEmptyFieldError();
        void onInValidCardNumber(String invalidError);
        void onInValidDate();
        void onEmptyCardNumber();
        void onEmptyDate();
        void onEmptyCode();
        void onEmptyZipCode();
        void onEmptyName();
    }
    @FunctionalInterface
    interface Presenter {
        void saveCardDetail(String userId, String cardHolderName, String cardNumber, String expirationDate,
                            String secureCode, String zipCode, boolean isPrimary);
    }
}
