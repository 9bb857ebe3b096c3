/*
 * Checks where the launcher sends a newly signed-up user who reopens the app partway through
 * onboarding: after sign-up, activation on the server, a first sign-in and a saved vehicle, a
 * fresh ChooseOptionActivity must start Welcome. Each screen is built from the intent the one
 * before started, with next waiting for that intent.
 */
package com.melmetra.evolutionapp.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.ChooseOptionActivity;
import com.melmetra.evolutionapp.views.login.WelcomeActivity;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoSignUpActivity;
import com.melmetra.evolutionapp.views.signup.userotherdetail.UserDetailSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reopened during onboarding after the vehicle step, the app resumes at Welcome. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeResumeTest {

  private static final String PASSWORD = "Volt@2024x";

  @Test
  public void firstLoginAfterSignUpHereResumesAtWelcomeOnceAVehicleIsSaved() throws Exception {
    // This class has no @Before, so the test starts the server itself.
    TestSupport.startServer();
    // nanoTime makes the address new on each run.
    String email = "welcome" + System.nanoTime() + "@example.com";
    ChooseOptionActivity start = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    start.findViewById(R.id.activity_splash_btn_signup).performClick();
    BasicInfoSignUpActivity signUp = Robolectric.buildActivity(BasicInfoSignUpActivity.class,
        shadowOf(start).getNextStartedActivity()).setup().get();
    // The phone field is left out, as it is optional; ids and values stay paired by index.
    int[] ids = {R.id.act_sign_up_first_name, R.id.act_sign_up_last_name, R.id.act_sign_up_email,
        R.id.act_sign_up_confirm_email, R.id.act_sign_up_password, R.id.act_sign_up_confirm_password};
    String[] values = {"Ada", "Volta", email, email, PASSWORD, PASSWORD};
    for (int i = 0; i < ids.length; i++) ((EditText) signUp.findViewById(ids[i])).setText(values[i]);
    ((CheckBox) signUp.findViewById(R.id.cb_accept_terms)).setChecked(true);
    signUp.findViewById(R.id.act_sign_up_next).performClick();
    // Waits for the activation screen without opening it; the link is followed on the server
    // instead.
    next(signUp);
    TestSupport.serverRequest("GET", TestSupport.activationLink(email), null, null);

    // First sign-in (remember me): Welcome, then the vehicle step saves a vehicle.
    Intent welcome = TestSupport.signIn(email, PASSWORD);
    assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
    w.findViewById(R.id.fragment_welcome_btn_next).performClick();
    UserDetailSignUpActivity v = Robolectric.buildActivity(UserDetailSignUpActivity.class, next(w)).setup().get();
    // The first make, model, year and plug type offered (row 0 is the hint); each list waits for the one before.
    for (int id : new int[]{R.id.act_user_detail_ev, R.id.act_user_detail_model, R.id.act_user_detail_year,
        R.id.act_user_detail_charge_types}) {
      Spinner s = v.findViewById(id);
      TestSupport.waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() > 1);
      // Position 1 is the first real option; idle lets the selection load the next spinner's list,
      // which the next turn waits for.
      s.setSelection(1);
      shadowOf(Looper.getMainLooper()).idle();
    }
    v.findViewById(R.id.act_sign_up_next).performClick();
    // Waiting for the card screen's intent shows the vehicle step finished before the app is
    // reopened.
    next(v);

    // The app is opened again before onboarding ends.
    ChooseOptionActivity again = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    // Welcome, not Home, since onboarding is unfinished though a vehicle exists.
    assertEquals(WelcomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Polls with peek until a started activity exists, then takes it with get.
   */
  private static Intent next(Activity a) {
    TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    return shadowOf(a).getNextStartedActivity();
  }
}
