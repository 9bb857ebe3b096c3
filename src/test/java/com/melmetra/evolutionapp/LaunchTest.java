/*
 * Launches the launcher screen under Robolectric, prints the visible texts of its view tree,
 * checks the Log in and Sign up buttons, then taps Sign up and checks that the sign-up screen is
 * the activity started next. The @After hands cleanup to TestSupport.
 */
package com.melmetra.evolutionapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoSignUpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does and prints what the first screen shows (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  /** Stops the timers, services and Volley threads this test started (see TestSupport). */
  @After
  public void releaseWhatTheTestStarted() {
    TestSupport.releaseWhatTheTestStarted();
  }

  @Test
  public void launcherShowsSignInAndSignUp() {
    // Must run before the activity is built: it registers the lifecycle callback that records the
    // activity for later release, and it resets Material's static snackbar manager.
    TestSupport.startServer();
    // setup() drives the activity through create, start, resume and making it visible, so the
    // layout is inflated and attached before it is printed or queried.
    ChooseOptionActivity activity = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    System.out.println("Screen " + activity.getClass().getSimpleName() + " shows:");
    print(activity.getWindow().getDecorView());

    TextView signIn = activity.findViewById(R.id.activity_splash_btn_login);
    TextView signUp = activity.findViewById(R.id.activity_splash_btn_signup);
    assertEquals(View.VISIBLE, signIn.getVisibility());
    assertEquals(View.VISIBLE, signUp.getVisibility());
    assertEquals("Log in", signIn.getText().toString());
    assertEquals("Sign up", signUp.getText().toString());

    signUp.performClick();
    // Robolectric does not really launch the activity; the click only records the intent, and this
    // call takes that recorded intent.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(BasicInfoSignUpActivity.class.getName(), started.getComponent().getClassName());
  }

  private static void print(View view) {
    // An invisible or gone view is skipped together with its whole subtree, so only what the
    // screen actually shows is printed.
    if (view.getVisibility() != View.VISIBLE) return;
    // Subclasses of TextView, such as buttons and edit fields, pass this check too, so their
    // labels are printed; empty texts are left out.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0)
      System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
  }
}
