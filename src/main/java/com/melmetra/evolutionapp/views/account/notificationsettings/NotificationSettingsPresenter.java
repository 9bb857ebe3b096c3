/*
 * Sends notification setting changes through UserApi using the stored app token and user id. It
 * reports success back to the settings screen, which then saves and closes.
 */
package com.melmetra.evolutionapp.views.account.notificationsettings;

import android.content.Context;

import com.android.volley.Response;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.NotificationUpdate;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

/**
 * Presenter for NotificationSettingsFragment.
 * Utilizes UserApi to update the notification settings.
 */
public class NotificationSettingsPresenter extends BasePresenter implements NotificationsSettingsContract.Presenter, Response.Listener<ApiResponse>, Response.ErrorListener {

    private final NotificationsSettingsContract.View view;
    private final UserApi userApi;

    NotificationSettingsPresenter(Context context, NotificationsSettingsContract.View view) {
        super(context, view);
        this.view = view;
        userApi = new UserApi();
    }

    @Override
    public void updateNotificationSettings(NotificationUpdate notificationUpdate) {
        // When offline the call is skipped and no loader appears. This presenter is passed as both
        // the success listener and the error listener.
        if (isInternetActive()) {
            view.showLoader();
            userApi.notificationUpdates(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), notificationUpdate, this, this);
        }
    }

    @Override
    public void onResponse(ApiResponse response) {
        view.hideLoader();
        // Only a non-null response with code 0 counts as success; it shows a confirmation and
        // triggers the view's save-and-close. Any other code just hides the loader.
        if (response != null && response.getCode() == 0) {
            view.showSnackBar(false, context.getResources().getString(R.string.settings_updated_successfully));
            view.notificationSettingsUpdatedSuccessfully();
        }
    }
}
