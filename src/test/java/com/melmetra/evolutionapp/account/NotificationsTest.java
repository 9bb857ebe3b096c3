package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.Notifications.NotificationsListFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 37 and 38: notification history and notification settings, from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AccountTestBase {

  @Test
  public void historyFromServerNewestFirst() {
    HomeActivity home = signInNewUser();
    NotificationsListFragment list = (NotificationsListFragment) drawer(home, R.id.fragment_home_nv_tv_notifications);
    RecyclerView rv = list.getView().findViewById(R.id.fragment_adapter_notification_list);
    TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() >= 3);

    assertEquals(3, rv.getAdapter().getItemCount());
    assertEquals("Planned maintenance tonight from 1 AM to 2 AM.", text(rv.getChildAt(0), R.id.tv_adapter_notifications_message));
    assertEquals("Mission Street Garage charger SF-102 is back in service.", text(rv.getChildAt(1), R.id.tv_adapter_notifications_message));
    assertEquals("Welcome! Charging stations in Oakland are now on the map.", text(rv.getChildAt(2), R.id.tv_adapter_notifications_message));
    String time = text(rv.getChildAt(0), R.id.tv_created_time);
    assertTrue(time, time.matches("\\d{1,2}:\\d\\d (AM|PM) \\| August 2[12], 2024"));
    assertEquals(View.GONE, list.getView().findViewById(R.id.fragment_notifications_ll_empty).getVisibility());
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }
}
