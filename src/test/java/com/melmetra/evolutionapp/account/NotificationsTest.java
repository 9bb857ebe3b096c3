/*
 * Robolectric tests for the notification history list and the notification settings screen, both
 * reached from Home's drawer. The history test waits for the server's list to bind three rows and
 * checks their order, the time format and the hidden empty state. The settings test checks a new
 * user's toggles, turns push off, submits, then reads the stored user back from the server and the
 * app's local push flag. checked() is package-visible so other tests in this package can reuse it.
 */
package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.model.UserPreferences;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.Notifications.NotificationsListFragment;
import com.melmetra.evolutionapp.views.account.notificationsettings.NotificationSettingsFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notification history and notification settings, from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AccountTestBase {

  @Test
  public void historyFromServerNewestFirst() {
    HomeActivity home = signInNewUser();
    NotificationsListFragment list = (NotificationsListFragment) drawer(home, R.id.fragment_home_nv_tv_notifications);
    RecyclerView rv = list.getView().findViewById(R.id.fragment_adapter_notification_list);
    // getChildAt below reads bound row views, not adapter data, so this waits until at least three
    // rows are laid out.
    TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() >= 3);

    // The rows are checked top to bottom, newest message first.
    assertEquals(3, rv.getAdapter().getItemCount());
    assertEquals("Planned maintenance tonight from 1 AM to 2 AM.", text(rv.getChildAt(0), R.id.tv_adapter_notifications_message));
    assertEquals("Mission Street Garage charger SF-102 is back in service.", text(rv.getChildAt(1), R.id.tv_adapter_notifications_message));
    assertEquals("Welcome! Charging stations in Oakland are now on the map.", text(rv.getChildAt(2), R.id.tv_adapter_notifications_message));
    String time = text(rv.getChildAt(0), R.id.tv_created_time);
    // A value such as "9:05 PM | August 21, 2024" matches; the pattern accepts day 21 or 22, so
    // the exact day is not pinned.
    assertTrue(time, time.matches("\\d{1,2}:\\d\\d (AM|PM) \\| August 2[12], 2024"));
    // The empty-state layout stays hidden once the list has rows.
    assertEquals(View.GONE, list.getView().findViewById(R.id.fragment_notifications_ll_empty).getVisibility());
  }

  @Test
  public void settingsLoadFromUserAndReachServer() {
    HomeActivity home = signInNewUser();
    // The toolbar_iv_cal icon on the list screen opens the settings screen.
    drawer(home, R.id.fragment_home_nv_tv_notifications).getView().findViewById(R.id.toolbar_iv_cal).performClick();
    NotificationSettingsFragment settings = (NotificationSettingsFragment) shown(home);
    View v = settings.getView();
    // A new user has push, e-mail and every charging notification on, text messages off.
    assertTrue(checked(v, R.id.fragment_notification_settings_tb_push));
    assertTrue(checked(v, R.id.fragment_notification_settings_tb_email));
    assertTrue(checked(v, R.id.fragment_notification_settings_tb_charging_started));
    assertFalse(checked(v, R.id.fragment_notification_settings_tb_text));

    // Turning push off also unchecks the charging-started and broadcasting-topic toggles, and the
    // test checks that cascade before submitting.
    v.findViewById(R.id.fragment_notification_settings_tb_push).performClick();
    assertFalse(checked(v, R.id.fragment_notification_settings_tb_charging_started));
    assertFalse(checked(v, R.id.fragment_notification_settings_tb_broadcasting_topic));
    v.findViewById(R.id.fragment_notification_settings_btn_update).performClick();
    // The screen leaves once the update is saved, so waiting for that ensures the server holds the
    // change before serverUser() reads it.
    TestSupport.waitFor(() -> !(shown(home) instanceof NotificationSettingsFragment));

    // Reading the server's user, not the screen, proves the values were persisted; only the first
    // entry of the notification list is checked.
    UserPreferences prefs = serverUser().getPreferences();
    assertFalse(prefs.getPush());
    assertFalse(prefs.getNotification().get(0).getChargingStarted());
    assertFalse(prefs.getNotification().get(0).getBroadcastingTopicRegistration());
    // The local push flag follows the server change.
    assertFalse(AppUtils.isPushNotificationEnabled());
  }

  /**
   * The cast covers toggle buttons and switches alike; an id naming any other kind of view throws
   * ClassCastException.
   */
  static boolean checked(View v, int id) {
    return ((CompoundButton) v.findViewById(id)).isChecked();
  }
}
