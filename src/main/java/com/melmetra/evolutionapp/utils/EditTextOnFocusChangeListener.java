/*
 * Focus listener that hands each focus change to EditTextListenerUtil. It styles the wrapping
 * parentView when one was given at construction, and the field itself otherwise.
 */
package com.melmetra.evolutionapp.utils;

import android.content.Context;
import android.view.View;

public class EditTextOnFocusChangeListener implements View.OnFocusChangeListener {

  private final Context context;
  private View parentView;


  public EditTextOnFocusChangeListener (Context context) {
    this.context = context;

  }

  public EditTextOnFocusChangeListener (Context context, View parentView) {
    this.context = context;
    this.parentView = parentView;

  }

  @Override
  public void onFocusChange (View view, boolean hasFocus) {
    EditTextListenerUtil editTextListenerUtil = new EditTextListenerUtil();
    // Only the two-argument constructor sets parentView, so the choice of style target is fixed
    // when the listener is created.
    if (this.parentView != null)
      editTextListenerUtil.onEditing(this.parentView, view, hasFocus, context);
    else
      editTextListenerUtil.onEditingComplete(view, hasFocus, context);

  }
}
