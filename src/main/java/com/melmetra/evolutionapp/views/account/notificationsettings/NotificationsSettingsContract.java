/*
 * Pairs the notification settings screen with its presenter: the view exposes load, save and send
 * steps, and the presenter sends one update.
 */
package com.melmetra.evolutionapp.views.account.notificationsettings;

import com.melmetra.evolutionapp.client.model.NotificationUpdate;
import com.melmetra.evolutionapp.views.BaseView;

/**
 * Contract for NotificationSettingsFragment.
 */
interface NotificationsSettingsContract {

    interface View extends BaseView {
        void notificationSettingsUpdatedSuccessfully();

        void updateNotificationSettingsInPreferences();

        void updateNotificationSettings();

        void initializePreferences();
    }

    /**
     * Having a single method lets a lambda serve as the presenter.
     */
    @FunctionalInterface
    interface Presenter {
        void updateNotificationSettings(NotificationUpdate notificationUpdate);
    }
}
