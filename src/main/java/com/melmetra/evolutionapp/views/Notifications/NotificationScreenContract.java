/*
 * Declares the callback the notification list presenter uses to deliver fetched history to its
 * screen.
 */
package com.melmetra.evolutionapp.views.Notifications;

import com.melmetra.evolutionapp.client.model.BroadcastHistory;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

/**
 * Contract for NotificationsListFragment.
 */
interface NotificationScreenContract {
    interface view extends BaseView {
        void getBroadCastHistory(List<BroadcastHistory> broadcastHistories);
    }
}
