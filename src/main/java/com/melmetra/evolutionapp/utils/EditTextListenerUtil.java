/*
 * Styles a text field according to focus and content. A focused field gets the focused drawable
 * and colour, whether or not it holds text. An unfocused field with text gets the completed
 * drawable and colorEtCompletedError, and an empty unfocused field gets the normal drawable and
 * the hint colour. onEditingComplete puts the background on the field itself, while onEditing puts
 * it on a wrapping parentView and still colours the field's text. Both cast view to EditText, so
 * it must be one, and onEditing needs a non-null parentView.
 */
package com.melmetra.evolutionapp.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.melmetra.evolutionapp.R;

public class EditTextListenerUtil implements ChangeBackgroundListener {

  @Override
  public void onEditingComplete (View view, boolean hasFocus, Context context) {

    if (view != null) {
      if (!hasFocus && ((EditText) view).getText().length() != 0) {

        view.setBackground(context.getDrawable(R.drawable.et_completed_state));
        ((EditText) view).setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
      } else if (!hasFocus && ((EditText) view).getText().length() == 0) {
        view.setBackground(context.getDrawable(R.drawable.et_normal_state));
        ((EditText) view).setTextColor(ContextCompat.getColor(context, R.color.colorEtHint));

      } else {
        view.setBackground(context.getDrawable(R.drawable.et_focused_state));
        ((EditText) view).setTextColor(ContextCompat.getColor(context, R.color.colorEtFocused));


      }
    }
  }

  @Override
  public void onEditing (View parentView, View view, boolean hasFocus, Context context) {

    if (view != null) {
      if (!hasFocus && ((EditText) view).getText().length() != 0) {

        parentView.setBackground(context.getDrawable(R.drawable.et_completed_state));
        ((EditText) view).setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
      } else if (!hasFocus && ((EditText) view).getText().length() == 0) {
        parentView.setBackground(context.getDrawable(R.drawable.et_normal_state));
        ((EditText) view).setTextColor(ContextCompat.getColor(context, R.color.colorEtHint));

      } else {
        parentView.setBackground(context.getDrawable(R.drawable.et_focused_state));
        ((EditText) view).setTextColor(ContextCompat.getColor(context, R.color.colorEtFocused));


      }
    }
  }
}
