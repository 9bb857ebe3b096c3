package com.melmetra.evolutionapp.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Home-screen tests start here: a real sign-in from the launcher through the sign-in screen and the
 * server replacement, then the launcher again, which hands the remembered user on to Home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTestBase.ShadowLocationServices.class)
public abstract class HomeTestBase {

  /** The device's location service is the host's: the fused provider answers the last fix of LocationManager. */
  @Implements(LocationServices.class)
  public static class ShadowLocationServices {
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
      return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
          new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
            if (!method.getName().equals("getLastLocation")) return null;
            LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
          });
    }
  }

  /** Stops the timers, services and Volley threads this test started (see TestSupport). */
  @After
  public void releaseWhatTheTestStarted() {
    TestSupport.releaseWhatTheTestStarted();
  }

  /** Signs in the seed driver from the launcher and returns Home as the launcher then opens it. */
  protected static HomeActivity signInToHome() {
    TestSupport.signIn("driver@example.com", "Charge@2024");
    return reopenHome();
  }

  /** Starts the app again from the launcher with the preferences left so far; it opens Home. */
  protected static HomeActivity reopenHome() {
    HomeActivity home = TestSupport.openHomeFromLauncher(null).get();
    waitForLoader();
    return home;
  }

  /** Waits until the screen's loader (shown while a server call runs) is gone. */
  protected static void waitForLoader() {
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
  }

  /** The ids of the signed-in user's favourite stations, as the server keeps them. */
  protected static List<String> favouriteIds() {
    AtomicReference<List<ChargingStations>> got = new AtomicReference<>();
    new UserApi().getFavoriteStations(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"),
        got::set, e -> { throw new AssertionError(e); });
    TestSupport.waitFor(() -> got.get() != null);
    List<String> ids = new ArrayList<>();
    for (ChargingStations s : got.get()) ids.add(s.getStationId());
    return ids;
  }

  /** Puts the device at the given place with location permission and services on. */
  protected static void deviceAt(double lat, double lng) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(lat);
    fix.setLongitude(lng);
    fix.setTime(System.currentTimeMillis());
    shadowOf(lm).simulateLocation(fix);
  }

  /** Runs the main looper until Volley and the fragment transactions are done. */
  protected static void settle() {
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** Lays out a list so that its rows are bound, as on a screen. */
  protected static RecyclerView laidOut(RecyclerView rv) {
    return laidOutView(rv);
  }

  /** Measures and lays out a view as a full screen would. */
  protected static <V extends View> V laidOutView(V view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 4000);
    return view;
  }

  /** The row at a position of a laid-out list. */
  protected static View row(RecyclerView rv, int position) {
    RecyclerView.ViewHolder holder = laidOut(rv).findViewHolderForAdapterPosition(position);
    assertNotNull("row " + position, holder);
    return holder.itemView;
  }

  /** The resource a drawable was loaded from. */
  protected static int resOf(android.graphics.drawable.Drawable drawable) {
    return shadowOf(drawable).getCreatedFromResId();
  }

  protected static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
