/*
 * Focus listener that can scroll a ScrollView to a field as it gains focus and then styles the
 * field through EditTextListenerUtil. Each constructor sets either the scroll view or the parent
 * view, never both. A scrolling listener therefore styles the field itself, and a parent-view
 * listener styles the parent and never scrolls.
 */
package com.melmetra.evolutionapp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public class EditTextOnFocusChangeScrollListener implements View.OnFocusChangeListener {

  private final Context context;
  private View parentView;
  private ScrollView scrollView;


  public EditTextOnFocusChangeScrollListener (Context context, ScrollView scrollView) {
    this.context = context;
    this.scrollView = scrollView;

  }

  public EditTextOnFocusChangeScrollListener (Context context, View parentView) {
    this.context = context;
    this.parentView = parentView;

  }

  @Override
  public void onFocusChange (View view, boolean hasFocus) {
    if (hasFocus && scrollView != null) {
      // getBottom() is measured in the field's own parent, so the target lines up with scroll
      // coordinates only when that parent is the scroll view's content.
      scrollView.smoothScrollTo(0, view.getBottom());
    }

    EditTextListenerUtil editTextListenerUtil = new EditTextListenerUtil();

    if (this.parentView != null)
      editTextListenerUtil.onEditing(this.parentView, view, hasFocus, context);
    else
      editTextListenerUtil.onEditingComplete(view, hasFocus, context);

  }
}
