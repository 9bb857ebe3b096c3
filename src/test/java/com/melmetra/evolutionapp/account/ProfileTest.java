/*
 * Robolectric tests for the profile, edit profile, change password and remove account screens
 * reached from Home's drawer. Tests that compare exact details create the account with newAccount
 * and sign in with signInAndOpenHome; the edit test uses signInNewUser. Each test navigates by
 * clicking views, then checks the screen and, where a change is saved, the server through
 * serverUser() or a direct UserApi login. openProfile waits for the profile to load so callers can
 * read its fields at once. enter fills and submits the change-password form, and login reports
 * which user id the server answers a credential pair with.
 */
package com.melmetra.evolutionapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.views.account.RemoveUserAccountFragment;
import com.melmetra.evolutionapp.views.account.userprofile.editprofile.EditUserProfileFragment;
import com.melmetra.evolutionapp.views.account.userprofile.editprofile.changepassword.ChangePasswordFragment;
import com.melmetra.evolutionapp.views.account.userprofile.userinfo.UserProfileFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Profile, edit profile, change password, remove account, from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestBase {

  @Test
  public void profileShowsUserFromServer() {
    // The names and phone are chosen here so the assertions below can compare against them.
    String email = newAccount("Avery", "Stone", "4155550199");
    HomeActivity home = signInAndOpenHome(email, PASSWORD);
    View v = openProfile(home).getView();

    assertEquals("Avery", text(v, R.id.frag_user_profile_tv_first_name));
    assertEquals("Stone", text(v, R.id.frag_user_profile_tv_last_name));
    // The short name is the two initials: "Avery" and "Stone" give "AS".
    assertEquals("AS", text(v, R.id.frag_user_profile_tv_name));
    assertEquals(email, text(v, R.id.frag_user_profile_tv_email));
    // The raw digits "4155550199" are shown grouped as "(415) 555-0199".
    assertEquals("(415) 555-0199", text(v, R.id.frag_user_profile_tv_phone));
    // The account was created during this test, so the expected date is today's in US English
    // "MMMM dd, yyyy" form.
    assertEquals("Member since " + new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date()),
        text(v, R.id.frag_user_profile_tv_member_date));
  }

  @Test
  public void editProfileReachesServerAndProfile() {
    HomeActivity home = signInNewUser();
    // On the profile screen the toolbar_iv_delete icon opens the edit screen.
    openProfile(home).getView().findViewById(R.id.toolbar_iv_delete).performClick();
    View edit = ((EditUserProfileFragment) shown(home)).getView();
    // The edit form starts with the stored phone in its grouped form.
    assertEquals("(415) 555-0199", text(edit, R.id.frag_edit_user_info_phone_no));

    ((TextView) edit.findViewById(R.id.frag_edit_user_info_first_name)).setText("");
    // A blank first name is refused on the device, and the edit screen stays.
    edit.findViewById(R.id.frag_edit_user_info_next).performClick();
    assertEquals("Please fill in all required fields.", TestSupport.snackbarText(home));
    assertTrue(shown(home) instanceof EditUserProfileFragment);

    ((TextView) edit.findViewById(R.id.frag_edit_user_info_first_name)).setText("Jordan");
    ((TextView) edit.findViewById(R.id.frag_edit_user_info_phone_no)).setText("(650) 555-0123");
    // Saving returns to the profile, which may show before its fields reload, so the wait also
    // requires the new first name.
    edit.findViewById(R.id.frag_edit_user_info_next).performClick();
    TestSupport.waitFor(() -> shown(home) instanceof UserProfileFragment
        && "Jordan".equals(text(shown(home).getView(), R.id.frag_user_profile_tv_first_name)));
    assertEquals("(650) 555-0123", text(shown(home).getView(), R.id.frag_user_profile_tv_phone));
    // The initials are recomputed: "Jordan" and "Stone" give "JS".
    assertEquals("JS", text(shown(home).getView(), R.id.frag_user_profile_tv_name));
    User onServer = serverUser();
    assertEquals("Jordan", onServer.getFirstName());
    // The server keeps the phone in the grouped form it was typed in.
    assertEquals("(650) 555-0123", onServer.getPhone());
  }

  @Test
  public void changePasswordCheckedByServer() {
    String email = newAccount("Avery", "Stone", "4155550199");
    HomeActivity home = signInAndOpenHome(email, PASSWORD);
    View v = drawer(home, R.id.fragment_home_nv_tv_change_password).getView();
    // This drawer row opens the change-password screen directly.
    assertTrue(shown(home) instanceof ChangePasswordFragment);

    // "newpass12" has no upper-case letter and no special character, so it is refused on the
    // device with the rule message.
    enter(v, PASSWORD, "newpass12", "newpass12");
    assertEquals("The password must contain upper and lower case letters, a digit and a special character.", TestSupport.snackbarText(home));
    // Clearing the snackbar keeps the next read from seeing this message.
    TestSupport.dismissSnackbars(home);
    // The new password passes the rule but the old one is wrong, so the server refuses; its
    // message arrives later and is awaited.
    enter(v, "Wrong@2024", "Newpass@2025", "Newpass@2025");
    TestSupport.waitFor(() -> "Old password is incorrect".equals(TestSupport.snackbarText(home)));

    enter(v, PASSWORD, "Newpass@2025", "Newpass@2025");
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(R.id.layout_alert_dialog_change_password_continue) != null);
    // The message view lives in the dialog's window, so it is looked up from the decor view.
    assertEquals("Your password has been changed.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
    ShadowDialog.getLatestDialog().findViewById(R.id.layout_alert_dialog_change_password_continue).performClick();
    // Continue starts HomeActivity afresh.
    assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

    // The server now accepts only the new password: login returns the user id for it and null for
    // the old one.
    assertEquals(email, login(email, "Newpass@2025"));
    assertNull(login(email, PASSWORD));
  }

  @Test
  public void removeAccountHandsRequestToEmailApp() {
    String email = newAccount("Avery", "Stone", "4155550199");
    HomeActivity home = signInAndOpenHome(email, PASSWORD);
    // From the edit screen's delete icon, and from the profile's "Remove account" row.
    View profile = openProfile(home).getView();
    // The profile's icon opens the edit screen, and the edit screen's icon of the same id opens
    // the remove screen.
    profile.findViewById(R.id.toolbar_iv_delete).performClick();
    shown(home).getView().findViewById(R.id.toolbar_iv_delete).performClick();
    assertTrue(shown(home) instanceof RemoveUserAccountFragment);
    // profile still refers to the profile's view, so its remove row reaches the same screen by the
    // second route.
    profile.findViewById(R.id.tv_remove_account).performClick();
    View v = ((RemoveUserAccountFragment) shown(home)).getView();

    // With the confirmation box unchecked, nothing is started.
    v.findViewById(R.id.remove_account).performClick();
    assertNull(shadowOf(home).getNextStartedActivity());
    ((CheckBox) v.findViewById(R.id.cb_remove_account)).setChecked(true);
    v.findViewById(R.id.remove_account).performClick();

    // The e-mail intent arrives wrapped in a chooser, with the inner intent under EXTRA_INTENT.
    Intent chooser = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    // A mailto: selector limits the matching apps to those that handle e-mail.
    assertEquals("mailto:", mail.getSelector().getData().toString());
    assertEquals("support@charging-support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    // The subject is asserted with its trailing space as it stands.
    assertEquals("Request User Removal ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    String body = mail.getStringExtra(Intent.EXTRA_TEXT);
    // Only the body's end is checked: name, e-mail and raw-digit phone, each on its own line using
    // the platform line separator.
    assertTrue(body, body.endsWith("Name: Avery Stone" + System.lineSeparator() + "Email: " + email
        + System.lineSeparator() + "Phone: 4155550199"));
  }

  private static UserProfileFragment openProfile(HomeActivity home) {
    UserProfileFragment profile = (UserProfileFragment) drawer(home, R.id.fragment_home_nv_tv_user_profile);
    // The profile loads the user after it shows; an empty e-mail field means it has not loaded
    // yet.
    TestSupport.waitFor(() -> !text(profile.getView(), R.id.frag_user_profile_tv_email).isEmpty());
    return profile;
  }

  private static void enter(View v, String old, String neu, String confirm) {
    ((TextView) v.findViewById(R.id.fragment_change_password_old_password)).setText(old);
    ((TextView) v.findViewById(R.id.fragment_change_password_password)).setText(neu);
    ((TextView) v.findViewById(R.id.fragment_change_password_confirm_password)).setText(confirm);
    // One click submits whatever the three fields hold; all checking is left to the app and the
    // server.
    v.findViewById(R.id.fragment_change_password_btn_change_password).performClick();
  }

  /** The user id the server answers a login with, or null when it refuses. */
  private static String login(String email, String password) {
    // Both callbacks write into the same reference, so after the wait the object's type tells
    // which one fired.
    AtomicReference<Object> answer = new AtomicReference<>();
    new UserApi().loginUser(email, password, answer::set, answer::set);
    TestSupport.waitFor(() -> answer.get() != null);
    // A User answer gives its user id, which in these tests equals the sign-in e-mail; any other
    // answer gives null.
    return answer.get() instanceof User ? ((User) answer.get()).getUserId() : null;
  }
}
