package com.melmetra.evolutionapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.RequestQueue;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.charging.SelectChargingTypeFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import evserver.EvServer;

/**
 * Shared by the tests: the server replacement and requests to it, fresh accounts, signing in, waiting for
 * Volley's answers on the main looper, snackbar texts, and releasing what a test left running.
 */
public final class TestSupport {

  private TestSupport() {
  }

  private static EvolutionApplication previousApp;
  /** The activities the running test opened, and the refresh services it created (see releaseWhatTheTestStarted). */
  private static final List<Activity> openedActivities = new ArrayList<>();
  private static final List<ServiceController<AppRefreshService>> refreshServices = new ArrayList<>();

  /**
   * Starts the server replacement, and drops what a previous test left running (when its class has no
   * releaseWhatTheTestStarted in an @After) and its snackbar queue (Material keeps it in a static manager,
   * where a leftover snackbar would hold back this test's first one).
   */
  public static void startServer() {
    EvServer.start();
    EvolutionApplication app = EvolutionApplication.getInstance();
    if (previousApp != app) {
      if (previousApp != null) release(previousApp);
      previousApp = app;
      app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle state) {
          openedActivities.add(activity);
        }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
      });
    }
    try {
      Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
      manager.setAccessible(true);
      manager.set(null, null);
      heldSnackbars.clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * For every test's @After: stops what would outlive the test on threads of its own and answer into the
   * next test. The connector-refresh timers of the charging-type screens it opened, the polling timers of
   * the refresh services it created (which are then destroyed), and its Volley queue: its requests in
   * flight are cancelled and its dispatcher threads stopped.
   */
  public static void releaseWhatTheTestStarted() {
    release(EvolutionApplication.getInstance());
    if (previousApp == EvolutionApplication.getInstance()) previousApp = null;
  }

  private static void release(EvolutionApplication app) {
    for (Activity activity : openedActivities) {
      if (activity instanceof FragmentActivity)
        cancelConnectorRefresh(((FragmentActivity) activity).getSupportFragmentManager());
    }
    openedActivities.clear();
    for (ServiceController<AppRefreshService> service : refreshServices) {
      service.get().stopUpdates();
      service.destroy();
    }
    refreshServices.clear();
    if (app == null) return;
    try {
      Field queueField = EvolutionApplication.class.getDeclaredField("mRequestQueue");
      queueField.setAccessible(true);
      RequestQueue queue = (RequestQueue) queueField.get(app);
      if (queue != null) {
        queue.cancelAll(request -> true);
        queue.stop();
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static void cancelConnectorRefresh(FragmentManager fragments) {
    for (Fragment fragment : fragments.getFragments()) {
      if (fragment instanceof SelectChargingTypeFragment) ((SelectChargingTypeFragment) fragment).cancelConnectorRefresh();
      cancelConnectorRefresh(fragment.getChildFragmentManager());
    }
  }

  /**
   * The system's part of bindService: a running AppRefreshService hands the app its binder. The service
   * is destroyed by releaseWhatTheTestStarted.
   */
  public static AppRefreshService hostRefreshService() {
    ServiceController<AppRefreshService> controller = Robolectric.buildService(AppRefreshService.class).create();
    refreshServices.add(controller);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppRefreshService.class),
        controller.get().onBind(null));
    return controller.get();
  }

  /**
   * Runs the main looper until the condition holds (Volley posts its answers there), for at most 15 s;
   * holds a snackbar an answer queued (see holdQueuedSnackbars).
   */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    boolean done;
    while (!(done = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      holdQueuedSnackbars();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", done);
  }

  /**
   * Signs in as a user does: the launcher's Log in button, then the real LoginActivity with remember
   * me ticked. Returns the intent it started once the server answered (Home, or Welcome).
   */
  public static Intent signIn(String email, String password) {
    startServer();
    ChooseOptionActivity start = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    start.findViewById(R.id.activity_splash_btn_login).performClick();
    Intent toLogin = shadowOf(start).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
    ((EditText) login.findViewById(R.id.activity_login_et_email)).setText(email);
    ((EditText) login.findViewById(R.id.activity_login_et_password)).setText(password);
    ((CheckBox) login.findViewById(R.id.activity_login_cb_remember_me)).setChecked(true);
    login.findViewById(R.id.activity_login_btn_login).performClick();
    waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    return shadowOf(login).getNextStartedActivity();
  }

  /**
   * Starts the app from the launcher (with the given intent, e.g. a tapped notification's, or null) with
   * the preferences left so far: a remembered user is handed on to Home, which is then started.
   */
  public static ActivityController<HomeActivity> openHomeFromLauncher(Intent launch) {
    ChooseOptionActivity launcher = (launch == null ? Robolectric.buildActivity(ChooseOptionActivity.class)
        : Robolectric.buildActivity(ChooseOptionActivity.class, launch)).setup().get();
    Intent home = shadowOf(launcher).getNextStartedActivity();
    assertNotNull("launcher handed on nothing", home);
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    return Robolectric.buildActivity(HomeActivity.class, home).setup();
  }

  /**
   * Signs up a new account on the server (createUser) and opens the activation link the server mailed;
   * returns its e-mail, which starts with the tag.
   */
  public static String newActivatedAccount(String tag, String firstName, String lastName, String phone, String password) {
    String email = tag + System.nanoTime() + "-" + (++accountCount) + "@example.com";
    String[] created = serverRequest("POST", "/EVMobile/user/createUser", null, "{\"email\":\"" + email
        + "\",\"password\":\"" + password + "\",\"firstName\":\"" + firstName + "\",\"lastName\":\"" + lastName
        + "\",\"phone\":\"" + phone + "\"}");
    assertEquals(created[1], "200", created[0]);
    assertEquals("200", serverRequest("GET", activationLink(email), null, null)[0]);
    return email;
  }

  private static int accountCount;

  /** The activation link of the last mail the server sent to the address. */
  public static String activationLink(String email) {
    Matcher link = Pattern.compile("https://\\S+/activate\\?token=\\w+")
        .matcher(serverRequest("GET", "/outbox?to=" + email, null, null)[1]);
    assertTrue("no activation mail for " + email, link.find());
    return link.group();
  }

  /** The token the server hands out at a login of the user (the Authorization header of its answer). */
  public static String serverToken(String email, String password) {
    return serverRequest("POST", "/EVMobile/user/login", null,
        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")[2];
  }

  /**
   * One request to the server replacement, at a path under the app's backend host or at a full https
   * address; returns [status, body, Authorization header].
   */
  public static String[] serverRequest(String method, String pathOrAddress, String token, String json) {
    try {
      String address = pathOrAddress.startsWith("https://") ? pathOrAddress : "https://api.backend.example" + pathOrAddress;
      HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
      c.setRequestMethod(method);
      if (token != null) c.setRequestProperty("Authorization", token);
      if (json != null) {
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
          out.write(json.getBytes(StandardCharsets.UTF_8));
        }
      }
      int status = c.getResponseCode();
      InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      if (in != null) in.transferTo(body);
      return new String[]{String.valueOf(status), body.toString(StandardCharsets.UTF_8), c.getHeaderField("Authorization")};
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * The texts of every snackbar now in the activity's window, oldest first. Runs the main looper half a
   * second on first: a new snackbar waits for the one before it to slide out.
   */
  public static List<String> snackbarTexts(Activity activity) {
    for (int i = 0; i < 10; i++) {
      holdQueuedSnackbars();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    holdQueuedSnackbars();
    List<View> views = new ArrayList<>();
    collectViews(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, views);
    List<String> texts = new ArrayList<>();
    for (View view : views) texts.add(((TextView) view).getText().toString());
    return texts;
  }

  /**
   * Taps OK on each snackbar shown and waits until they are gone. A snackbar that a server answer queues
   * behind a shown one is held only weakly until it shows (see holdQueuedSnackbars); one shown at once is not.
   */
  public static void dismissSnackbars(Activity activity) {
    List<View> actions = new ArrayList<>();
    collectViews(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_action, actions);
    for (View action : actions) action.performClick();
    waitFor(() -> snackbarTexts(activity).isEmpty());
  }

  /** The text of the newest snackbar in the activity's window, waiting up to 3 s of looper time for one; or null. */
  public static String snackbarText(Activity activity) {
    for (int i = 0; i < 6; i++) {
      List<String> texts = snackbarTexts(activity);
      if (!texts.isEmpty()) return texts.get(texts.size() - 1);
    }
    return null;
  }

  /** Snackbars that Material's manager holds; see holdQueuedSnackbars. */
  private static final List<Object> heldSnackbars = new ArrayList<>();

  /**
   * Material's snackbar manager keeps the snackbar that waits for the shown one to slide out only through
   * a weak reference: a garbage collection meanwhile drops it, and it never shows. Holds it (and the shown
   * one) for the test.
   */
  private static void holdQueuedSnackbars() {
    try {
      Class<?> managerClass = Class.forName("com.google.android.material.snackbar.SnackbarManager");
      Method getInstance = managerClass.getDeclaredMethod("getInstance");
      getInstance.setAccessible(true);
      Object manager = getInstance.invoke(null);
      for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
        Field recordField = managerClass.getDeclaredField(name);
        recordField.setAccessible(true);
        Object record = recordField.get(manager);
        if (record == null) continue;
        Field callbackField = record.getClass().getDeclaredField("callback");
        callbackField.setAccessible(true);
        Object callback = ((WeakReference<?>) callbackField.get(record)).get();
        if (callback != null) heldSnackbars.add(callback);
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static void collectViews(View view, int id, List<View> views) {
    if (view.getId() == id) views.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectViews(((ViewGroup) view).getChildAt(i), id, views);
    }
  }
}
