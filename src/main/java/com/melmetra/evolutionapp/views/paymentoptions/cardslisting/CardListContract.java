/*
 * Contract for loading a user's cards: the presenter fetches them by user id, and the view
 * receives either the card list or an empty-list signal.
 */
package com.melmetra.evolutionapp.views.paymentoptions.cardslisting;

import com.melmetra.evolutionapp.client.model.CreditCardCards;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

public interface CardListContract {
    interface View extends BaseView {
        void onSuccess(List<CreditCardCards> cardsList);

        void onEmptyList();
    }

    @FunctionalInterface
    interface Presenter {
        void getCards(String userId);
    }
}
