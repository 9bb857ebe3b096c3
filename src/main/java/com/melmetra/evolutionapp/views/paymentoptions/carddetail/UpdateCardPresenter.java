/*
 * Sends make-primary and delete requests for one card through UserApi, using the stored app token,
 * and reports the results to the view. Each call returns early, with no loader and no callback,
 * when isInternetActive is false. Otherwise it shows the loader and hides it again when the
 * response arrives.
 */
package com.melmetra.evolutionapp.views.paymentoptions.carddetail;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

public class UpdateCardPresenter extends BasePresenter implements UpdateCardContract.Presenter {
    private final UpdateCardContract.View mView;

    public UpdateCardPresenter(Context mContext, UpdateCardContract.View view) {
        super(mContext, view);
        mView = view;
    }

    @Override
    public void markDefault(String userId, String selectedCardId) {
        if (!isInternetActive()) return;
        mView.showLoader();
        // A new UserApi is built for each request.
        UserApi userApi = new UserApi();
        userApi.updateCreditCardToPrimary(PreferenceUtils.getString("app_token"), userId,
                selectedCardId, apiResponse -> {
                    mView.hideLoader();
                    // Code 0 counts as success; any other code passes the response message to the
                    // view's snackbar.
                    if (apiResponse.getCode() == 0) {
                        mView.makeCardDefaultSuccess();
                    } else {
                        mView.showSnackBar(true, apiResponse.getMessage());
                    }
                }, this);
    }

    @Override
    public void deleteCard(String userId, String selectedCardId) {
        if (!isInternetActive()) return;
        mView.showLoader();
        UserApi userApi = new UserApi();
        userApi.deleteCreditCard(PreferenceUtils.getString("app_token"), userId,
                selectedCardId, apiResponse -> {
                    mView.hideLoader();
                    // A null or failed deletion response only hides the loader; the view gets no
                    // other callback.
                    if (apiResponse != null && apiResponse.getCode() == 0) {
                        mView.cardDeletionSuccess();
                    }
                }, this);
    }
}
