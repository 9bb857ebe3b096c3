/*
 * Fetches the user's credit cards using the stored app token and hands the result to the view,
 * hiding the loader when the response arrives.
 */
package com.melmetra.evolutionapp.views.paymentoptions.cardslisting;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

public class CardListPresenter extends BasePresenter implements CardListContract.Presenter {
    private final CardListContract.View mView;

    public CardListPresenter(Context mContext, CardListContract.View view) {
        super(mContext, view);
        mView = view;
    }

    @Override
    public void getCards(String userId) {
        // Without an internet connection the call returns before showing a loader, so the view
        // gets no callback.
        if (!isInternetActive()) return;
        mView.showLoader();
        UserApi userApi = new UserApi();
        userApi.getCreditCards(PreferenceUtils.getString("app_token"), userId, creditCard -> {
            mView.hideLoader();
            // A null response is treated as having no cards; a non-null response passes its card
            // list, which may itself be empty, to onSuccess.
            if (creditCard != null) {
                mView.onSuccess(creditCard.getCards());
            } else {
                mView.onEmptyList();
            }
        }, this);
    }
}
