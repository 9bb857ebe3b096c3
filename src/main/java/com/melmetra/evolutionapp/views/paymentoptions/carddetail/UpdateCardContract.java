/*
 * Pairs the card detail view's success callbacks with the presenter's requests to make a card
 * default or delete it, both keyed by user id and card id.
 */
package com.melmetra.evolutionapp.views.paymentoptions.carddetail;

import com.melmetra.evolutionapp.views.BaseView;

public interface UpdateCardContract {
    interface View extends BaseView{
        void makeCardDefaultSuccess();
        void cardDeletionSuccess();
    }
    interface Presenter{
        void markDefault(String userId, String selectedCardId);
        void deleteCard(String userId, String selectedCardId);
    }
}
