/*
 * Adds form behaviour on top of BaseActivity. It restyles EditText fields for the focused, filled
 * and empty states, and sends the keyboard's Done action or an Enter key press to the subclass's
 * implementOnDone.
 */
package com.melmetra.evolutionapp.views;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.views.signup.ChangeEtBackgroundListener;

public abstract class BaseActivityFormViews extends BaseActivity implements
    ChangeEtBackgroundListener, TextView.OnEditorActionListener {

  protected abstract void implementOnDone();

  /**
   * When action is true, the field gets the focused style. When it is false, the field gets the
   * completed style if it has text, or the normal style with the hint colour if it is empty. The
   * view is cast to EditText, so it must be one.
   */
  @Override
  public void onEditingComplete(View view, boolean action) {
    if (view != null) {
      if (action) {
        view.setBackground(getDrawable(R.drawable.et_focused_state));
        ((EditText) view).setTextColor(
            ContextCompat.getColor(BaseActivityFormViews.this, R.color.colorEtFocused));
      } else if (((EditText) view).getText().length() != 0) {
        view.setBackground(getDrawable(R.drawable.et_completed_state));
        ((EditText) view).setTextColor(
            ContextCompat.getColor(BaseActivityFormViews.this, R.color.colorEtCompletedError));
      } else {
        view.setBackground(getDrawable(R.drawable.et_normal_state));
        ((EditText) view).setTextColor(
            ContextCompat.getColor(BaseActivityFormViews.this, R.color.colorEtHint));
      }
    }
  }

  /**
   * Enter triggers only on ACTION_DOWN, so the matching key-up does not call implementOnDone a
   * second time. IME Done triggers even when event is null.
   */
  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Returning false leaves the event unconsumed, so default handling still runs.
    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
        && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
      implementOnDone();
    }
    return false;
  }

}
