/*
 * Base fragment that implements BaseView by passing loader calls to the host BaseActivity and
 * turning toasts into snack bars. showSnackBar is left to subclasses. onActivityCreated caches the
 * host, the context and the root view, then calls initViews only when a view exists, so subclasses
 * set up widgets there. The host activity must be a BaseActivity, or the cast fails.
 */
package com.melmetra.evolutionapp.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.BackPressListener;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.login.LoginActivity;

public abstract class BaseFragment extends Fragment implements BaseView, BackPressListener {
  protected View view;
  protected BaseActivity baseActivity;
  protected Context context;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (baseActivity == null) {
      baseActivity = (BaseActivity) getActivity();
    }
    context = getContext();
    view = getView();
    if (view != null) {
      initViews();
    }
  }

  protected abstract void initViews();

  /**
   * Loader calls are forwarded only while the fragment has a view and an activity, so late
   * callbacks after detach are ignored.
   */
  @Override
  public void showLoader() {
    if (getView() != null && getActivity() != null) {
      baseActivity.showLoader();
    }
  }

  @Override
  public void hideLoader() {
    if (getView() != null && getActivity() != null) {
      baseActivity.hideLoader();
    }
  }

  @Override public void showToast(int messageId) {
    showSnackBar(false, getString(messageId));
  }

  /**
   * Null or empty messages are dropped and show nothing.
   */
  @Override public void showToast(String msg) {
    if (msg != null && !msg.isEmpty()) {
      showSnackBar(false, msg);
    }
  }

  /**
   * The user_id check means that once one 401 has cleared the preferences, later 401 callbacks do
   * nothing.
   */
  @Override public void onUnAuthorized() {
    if (getActivity() != null && isAdded() && PreferenceUtils.isExist("user_id")) {
      //Current Fragment behaviour to move on login screen
      AppUtils.unSubscribeFromAllTopics(baseActivity);
      PreferenceUtils.removeAllPreferences();
      ServerUtil.clear();
      Intent intent = new Intent(baseActivity, LoginActivity.class);
      startActivity(intent);
      baseActivity.finish();
    }
  }
}
