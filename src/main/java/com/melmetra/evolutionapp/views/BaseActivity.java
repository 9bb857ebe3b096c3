/*
 * Base class for app activities. While resumed, it registers itself as the application's current
 * activity and clears that on pause and destroy. It hides the keyboard on stop and owns one
 * progress dialog behind showLoader and hideLoader. Its fragment helpers run transactions into
 * R.id.rootLayout, tagged with the fragment's class name, through the manager cached in onCreate,
 * so they need onCreate to have run first. onUnAuthorized wipes the stored session and moves to
 * login. Subclasses supply onChargeUpdates and showSnackBar.
 */
package com.melmetra.evolutionapp.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.charging.qrscan.QRScanningFragment;
import com.melmetra.evolutionapp.views.login.LoginActivity;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
  private ProgressDialog progressDialog;
  private FragmentManager supportFragmentManager;

  /**
   * A new View is used when nothing has focus, so the call still gets a view instead of a null
   * reference.
   */
  public static void hideKeyboard(Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(
        Activity.INPUT_METHOD_SERVICE);
    View view = activity.getCurrentFocus();
    if (view == null) {
      view = new View(activity);
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    supportFragmentManager = getSupportFragmentManager();
  }

  @Override protected void onResume() {
    super.onResume();
    ((EvolutionApplication) getApplication()).setCurrentActivity(this);
  }

  /**
   * Clears the registration only if it still points at this activity. A pause or destroy arriving
   * after another activity registered itself therefore leaves that activity's registration in
   * place.
   */
  private void clearReferences(){
    EvolutionApplication application = (EvolutionApplication) getApplication();
    if (this.equals(application.getCurrentActivity())){
      application.setCurrentActivity(null);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    hideKeyboard(this);
  }

  @Override
  public void showLoader() {
    try {
      // The dialog is built once and reused by later calls. It cannot be cancelled by back or by
      // touching outside, so only hideLoader removes it.
      if (progressDialog == null) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
      }
      // The isShowing check keeps repeated showLoader calls from stacking shows. Exceptions from
      // building or showing the dialog are printed and swallowed.
      if (!progressDialog.isShowing()) {
        progressDialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs the default back handling first. It then looks at the last fragment the manager lists
   * and, if that fragment is visible and is a QRScanningFragment, calls its onResume directly.
   */
  public void goBack() {
    super.onBackPressed();
    if (supportFragmentManager != null) {
      if (supportFragmentManager.getFragments().size() > 0) {
        Fragment f = supportFragmentManager.getFragments().get(supportFragmentManager.getFragments().size() - 1);
        if (f != null && f.isVisible()) {
          Log.e(f.getClass().getName());
          if (f instanceof QRScanningFragment) {
            ((QRScanningFragment) f).onResume();
          }
        }
      }
    }
  }

  @Override
  public void hideLoader() {
    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The tag is the class name, so findFragmentByTag(SomeFragment.class.getName()) finds it. Two
   * instances of one class share a tag.
   */
  public void addFragment(Fragment fragment) {
    String fragmentTag = fragment.getClass().getName();
    supportFragmentManager.beginTransaction()
        .add(R.id.rootLayout, fragment, fragmentTag)
        .addToBackStack(fragmentTag)
        .commit();
  }

  /**
   * With no back stack entry, pressing back will not remove this fragment.
   */
  public void addFragmentWithoutBackstack(Fragment fragment) {
    String fragmentTag = fragment.getClass().getName();
    Log.e("fragment tag = " + fragmentTag);
    supportFragmentManager.beginTransaction()
        .add(R.id.rootLayout, fragment, fragmentTag)
        .commit();
  }

  /**
   * Replaces whatever is in rootLayout with this fragment, without a back stack entry.
   */
  public void removeFragmentWithoutBackstack(Fragment fragment) {
    String fragmentTag = fragment.getClass().getName();
    supportFragmentManager.beginTransaction()
        .replace(R.id.rootLayout, fragment, fragmentTag)
        .commit();
  }

  public void replaceAndAddToBackStack(Fragment fragment) {
    String fragmentTag = fragment.getClass().getName();
    supportFragmentManager.beginTransaction()
        .replace(R.id.rootLayout, fragment, fragmentTag)
        .addToBackStack(fragmentTag)
        .commit();
  }

  public Fragment findFragmentByTag(String tag) {
    return supportFragmentManager.findFragmentByTag(tag);
  }

  /**
   * A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
   */
  public void removeBackStack() {
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  public abstract void onChargeUpdates(Object object);

  /**
   * Both showToast overloads do nothing at activity level.
   */
  @Override public void showToast(int messageId) {
  }

  @Override public void showToast(String msg) {
  }

  /**
   * Unsubscribes from topics, clears preferences and ServerUtil, opens login and finishes this
   * activity.
   */
  @Override public void onUnAuthorized() {
    AppUtils.unSubscribeFromAllTopics(getBaseContext());
    PreferenceUtils.removeAllPreferences();
    ServerUtil.clear();
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  protected void onPause() {
    super.onPause();
    clearReferences();
  }

  /**
   * The dialog is dismissed and dropped so that it does not outlive this activity's window.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    clearReferences();
    hideLoader();
    progressDialog = null;
  }
}
