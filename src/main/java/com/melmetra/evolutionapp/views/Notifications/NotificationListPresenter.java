/*
 * Requests notification history for a window running from a fixed start day through today, and
 * hands the result to the view with a loader shown around the call.
 */
package com.melmetra.evolutionapp.views.Notifications;

import android.content.Context;

import com.melmetra.evolutionapp.client.api.GenericApi;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Presenter for NotificationsListFragment, gathers notifications.
 */
public class NotificationListPresenter extends BasePresenter implements NotificationScreenContract {

    private final view mView;

    public NotificationListPresenter(Context context, view mView) {
        super(context, mView);
        this.mView = mView;
    }

    /**
     * Does nothing when offline, not even showing the loader. On failure the loader is hidden but
     * the view receives no list.
     */
    public void getBroadHistory() {
        if (isInternetActive()) {
            mView.showLoader();
            new GenericApi().broadcastHistory(PreferenceUtils.getString("app_token"), startDate(), todayDate(), broadcastHistories -> {
                mView.hideLoader();
                mView.getBroadCastHistory(broadcastHistories);
            }, error -> mView.hideLoader());
        }

    }

    /**
     * Calendar.set changes only the year, month and day and keeps the current time, which the
     * yyyy-MM-dd pattern drops anyway.
     */
    private String startDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2020, Calendar.FEBRUARY, 1);

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(calendar.getTime());
    }

    /**
     * Today's date in the device's default time zone, in the same yyyy-MM-dd form as the start.
     */
    private String todayDate() {
        Calendar calendar = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(calendar.getTime());
    }
}
