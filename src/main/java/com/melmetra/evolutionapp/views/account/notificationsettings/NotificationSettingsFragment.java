/*
 * Lets the user view and change notification preferences through nine toggles. initViews binds the
 * toggles and loads their starting state from the user JSON kept in PreferenceUtils. It also wires
 * listeners that keep the push toggle in step with the four push-driven toggles. The update button
 * builds a NotificationUpdate from the toggles and passes it to the presenter. On success the
 * presenter calls back, the toggle state is written into the stored user, and the screen closes.
 * The toggle fields are null until initViews finds the view, so every method that reads them
 * depends on that.
 */
package com.melmetra.evolutionapp.views.account.notificationsettings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.NotificationUpdate;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserPreferences;
import com.melmetra.evolutionapp.client.model.UserPreferencesNotification;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification Settings Fragment, gives user control over their notification preferences.
 */
public class NotificationSettingsFragment extends BaseFragment implements NotificationsSettingsContract.View, View.OnClickListener {

    /**
     * Created in initViews; it makes the network call and reports back through this fragment's
     * View callbacks.
     */
    private NotificationsSettingsContract.Presenter notificationsSettingsPresenter;
    private ToggleButton tbChargerAvailable, tbChargingComplete, tbChargingPaused,
            tbChargingStarted, tbChargingSummary, tbEmail, tbPushNotification, tbTextMessage, tbBroadcastingTopic;
    private NavigationFragmentsInterface navigationFragmentsInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationFragmentsInterface, or this cast throws
        // ClassCastException.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void onBackPressed() {
        navigationFragmentsInterface.goBack();
    }

    @Override
    public void notificationSettingsUpdatedSuccessfully() {
        // Saving comes before closing so the toggles are still read while the screen is live.
        updateNotificationSettingsInPreferences();
        baseActivity.onBackPressed();
    }

    @Override
    public void updateNotificationSettingsInPreferences() {

        // When no user is stored this yields null and the method saves nothing.
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);

        if (user != null) {
            // Builds fresh preferences rather than editing the stored ones, so any other fields
            // they held are dropped. The notification flags go in a single-element list.
            UserPreferences preference = new UserPreferences();
            List<UserPreferencesNotification> notifications = new ArrayList<>();

            UserPreferencesNotification notification = new UserPreferencesNotification();
            notification.setChargingAvailable(tbChargerAvailable.isChecked());
            notification.setChargingComplete(tbChargingComplete.isChecked());
            notification.setChargingSummary(tbChargingSummary.isChecked());
            notification.setChargingStarted(tbChargingStarted.isChecked());
            notification.setChargingPaused(tbChargingPaused.isChecked());
            notification.setBroadcastingTopicRegistration(tbBroadcastingTopic.isChecked());
            notifications.add(notification);

            preference.setPush(tbPushNotification.isChecked());
            preference.setText(tbTextMessage.isChecked());
            preference.setEmail(tbEmail.isChecked());
            user.setPreferences(preference);
            // This is set after setPreferences, which still works because the user holds this same
            // preference object when it is serialized below.
            preference.setNotification(notifications);

            PreferenceUtils.saveString("user", new Gson().toJson(user));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the update button registers this fragment as its listener, so every click here
        // sends the update.
        updateNotificationSettings();
    }

    @Override
    public void initViews() {
        // If the fragment has no view yet, nothing is bound and the toggle fields stay null.
        View view = getView();

        if (view != null) {
            view.findViewById(R.id.fragment_notification_settings_btn_update).setOnClickListener(this);
            notificationsSettingsPresenter = new NotificationSettingsPresenter(getContext(), NotificationSettingsFragment.this);
            tbChargerAvailable = view.findViewById(R.id.fragment_notification_settings_tb_charger_available);
            tbChargingComplete = view.findViewById(R.id.fragment_notification_settings_tb_charging_complete);
            tbChargingPaused = view.findViewById(R.id.fragment_notification_settings_tb_charging_paused);
            tbChargingStarted = view.findViewById(R.id.fragment_notification_settings_tb_charging_started);
            tbChargingSummary = view.findViewById(R.id.fragment_notification_settings_tb_charging_summary);
            tbEmail = view.findViewById(R.id.fragment_notification_settings_tb_email);
            tbPushNotification = view.findViewById(R.id.fragment_notification_settings_tb_push);
            tbTextMessage = view.findViewById(R.id.fragment_notification_settings_tb_text);
            tbBroadcastingTopic = view.findViewById(R.id.fragment_notification_settings_tb_broadcasting_topic);

            ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.notification_settings));
            view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
            // The toolbar back arrow goes through the activity's back handling, not the navigation
            // interface used by onBackPressed.
            view.findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> baseActivity.onBackPressed());
            // Must follow the findViewById calls, since both methods dereference the toggle
            // fields.
            initializePreferences();
            setToggleButtons();
        }
    }

    @Override
    public void initializePreferences() {
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);

        if (user != null && user.getPreferences() != null) {
            UserPreferences preference = user.getPreferences();
            if (preference != null && preference.getNotification() != null && preference.getNotification().size() > 0) {
                // Only the first entry of the stored notification list is read.
                UserPreferencesNotification notification = preference.getNotification().get(0);
                if (notification != null) {
                    // The charger-available flag gates all nine toggles. When it is absent none
                    // are set, and they keep their layout defaults.
                    if (notification.getChargingAvailable() != null) {
                        tbChargerAvailable.setChecked(notification.getChargingAvailable());
                        tbChargingComplete.setChecked(notification.getChargingComplete());
                        tbChargingPaused.setChecked(notification.getChargingPaused());
                        tbChargingStarted.setChecked(notification.getChargingStarted());
                        tbChargingSummary.setChecked(notification.getChargingSummary());
                        tbPushNotification.setChecked(preference.getPush());
                        tbEmail.setChecked(preference.getEmail());
                        tbTextMessage.setChecked(preference.getText());
                        tbBroadcastingTopic.setChecked(notification.getBroadcastingTopicRegistration());
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_settings, container, false);
    }

    @Override
    public void updateNotificationSettings() {
        // The request always sends text, email, charger available and charging summary as false,
        // whatever their toggles show. Push, the three charging-state toggles and broadcasting
        // topic follow the UI.
        NotificationUpdate notificationUpdate = new NotificationUpdate();
        notificationUpdate.setPush(tbPushNotification.isChecked());
        notificationUpdate.setChargingStarted(tbChargingStarted.isChecked());
        notificationUpdate.setChargingComplete(tbChargingComplete.isChecked());
        notificationUpdate.setChargingPaused(tbChargingPaused.isChecked());
        notificationUpdate.setText(false);
        notificationUpdate.setEmail(false);
        notificationUpdate.setChargerAvailable(false);
        notificationUpdate.setChargingSummary(false);
        notificationUpdate.setbroadcastingTopicRegistration(tbBroadcastingTopic.isChecked());

        // The result arrives asynchronously through the presenter, which calls
        // notificationSettingsUpdatedSuccessfully on success.
        notificationsSettingsPresenter.updateNotificationSettings(notificationUpdate);
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(getView(), isError, message);
    }

    /**
     * Keeps push consistent with the started, complete, paused and broadcasting topic toggles;
     * charger available and charging summary are not linked. OnClickListener runs after the
     * ToggleButton has flipped, so isChecked gives the new state. Programmatic setChecked does not
     * fire these listeners, so the updates cannot loop.
     */
    private void setToggleButtons() {
        tbPushNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Push acts as a master switch: turning it on checks all four linked toggles, and
                // turning it off clears them.
                if (tbPushNotification.isChecked()) {
                    tbChargingStarted.setChecked(true);
                    tbChargingComplete.setChecked(true);
                    tbChargingPaused.setChecked(true);
                    tbBroadcastingTopic.setChecked(true);
                } else {
                    tbChargingStarted.setChecked(false);
                    tbChargingComplete.setChecked(false);
                    tbChargingPaused.setChecked(false);
                    tbBroadcastingTopic.setChecked(false);
                }

            }
        });

        tbChargingStarted.setOnClickListener(v -> {
            // Checking any linked toggle turns push on; unchecking one turns push off only once
            // all four are off. For example, with started and paused on, unchecking started leaves
            // paused on, so push stays on.
            if (tbChargingStarted.isChecked()) {
                tbPushNotification.setChecked(true);
            }
            else if(!(tbChargingStarted.isChecked()) && !(tbChargingPaused.isChecked()) && !(tbChargingComplete.isChecked()) && !(tbBroadcastingTopic.isChecked())){
                tbPushNotification.setChecked(false);
            }
        });

        tbChargingComplete.setOnClickListener(v -> {
            if (tbChargingComplete.isChecked()) {
                tbPushNotification.setChecked(true);
            }
            else if(!(tbChargingComplete.isChecked()) && !(tbChargingStarted.isChecked()) && !(tbChargingPaused.isChecked()) && !(tbBroadcastingTopic.isChecked())){
                tbPushNotification.setChecked(false);
            }
        });

        tbChargingPaused.setOnClickListener(v -> {
            if (tbChargingPaused.isChecked()) {
                tbPushNotification.setChecked(true);
            }
            else if(!(tbChargingPaused.isChecked()) && !(tbChargingStarted.isChecked()) && !(tbChargingComplete.isChecked()) && !(tbBroadcastingTopic.isChecked()) ){
                tbPushNotification.setChecked(false);
            }
        });

        tbBroadcastingTopic.setOnClickListener(v -> {
            if (tbBroadcastingTopic.isChecked()) {
                tbPushNotification.setChecked(true);
            }
            else if(!(tbChargingPaused.isChecked()) && !(tbChargingStarted.isChecked()) && !(tbChargingComplete.isChecked()) && !(tbBroadcastingTopic.isChecked())){
                tbPushNotification.setChecked(false);
            }
        });
    }
}
