package com.melmetra.evolutionapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.login.LoginActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import evserver.EvServer;

/** Shared by the tests: the server replacement, and waiting for Volley's answers on the main looper. */
public final class TestSupport {

  private TestSupport() {
  }

  private static EvolutionApplication previousApp;

  /**
   * Starts the server replacement, and drops what a previous test left running: its answers still in
   * flight (Volley would post them to this test's main looper), and its snackbar queue (Material keeps it
   * in a static manager, where a leftover snackbar would hold back this test's first one).
   */
  public static void startServer() {
    EvServer.start();
    if (previousApp != null && previousApp != EvolutionApplication.getInstance())
      previousApp.cancelPendingRequests(EvolutionApplication.class.getSimpleName());
    previousApp = EvolutionApplication.getInstance();
    try {
      Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
      manager.setAccessible(true);
      manager.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Runs the main looper until the condition holds (Volley posts its answers there), for at most 15 s. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    boolean done;
    while (!(done = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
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
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
        shadowOf(start).getNextStartedActivity()).setup().get();
    ((EditText) login.findViewById(R.id.activity_login_et_email)).setText(email);
    ((EditText) login.findViewById(R.id.activity_login_et_password)).setText(password);
    ((CheckBox) login.findViewById(R.id.activity_login_cb_remember_me)).setChecked(true);
    login.findViewById(R.id.activity_login_btn_login).performClick();
    waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    return shadowOf(login).getNextStartedActivity();
  }
}
