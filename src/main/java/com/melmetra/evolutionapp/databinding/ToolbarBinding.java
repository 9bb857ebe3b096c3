/*
 * Binds the toolbar layout, whose root is an androidx Toolbar. It holds a back image, a calendar
 * text inside its own container, delete, edit and favourite images, an edit-delete container and a
 * header text. inflate creates the tree, optionally attaches it and calls bind, which casts the
 * root and then looks up the eight children in a fixed order. The first lookup that returns null
 * ends the labelled block and the exception names that id; otherwise all ten references are
 * stored.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarIvBack;

  /**
   * Typed as TextView, so bind requires the toolbar_iv_cal element to be a TextView or a subclass;
   * any other type fails the assignment with ClassCastException.
   */
  @NonNull
  public final TextView toolbarIvCal;

  @NonNull
  public final ImageView toolbarIvDelete;

  @NonNull
  public final ImageView toolbarIvEdit;

  @NonNull
  public final ImageView toolbarIvFavourite;

  @NonNull
  public final LinearLayout toolbarLlCal;

  @NonNull
  public final LinearLayout toolbarLlEditDel;

  @NonNull
  public final CustomTextView toolbarTvHeader;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarIvBack, @NonNull TextView toolbarIvCal,
      @NonNull ImageView toolbarIvDelete, @NonNull ImageView toolbarIvEdit,
      @NonNull ImageView toolbarIvFavourite, @NonNull LinearLayout toolbarLlCal,
      @NonNull LinearLayout toolbarLlEditDel, @NonNull CustomTextView toolbarTvHeader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarIvCal = toolbarIvCal;
    this.toolbarIvDelete = toolbarIvDelete;
    this.toolbarIvEdit = toolbarIvEdit;
    this.toolbarIvFavourite = toolbarIvFavourite;
    this.toolbarLlCal = toolbarLlCal;
    this.toolbarLlEditDel = toolbarLlEditDel;
    this.toolbarTvHeader = toolbarTvHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout params come from parent when one is given; addView below
    // does the attachment.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a Toolbar throws
      // ClassCastException ahead of any missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      // Eight lookups follow in this order. For example, with toolbar_iv_edit and
      // toolbar_tv_header both absent, the error names toolbar_iv_edit.
      id = R.id.toolbar_iv_back;
      ImageView toolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvBack == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_cal;
      TextView toolbarIvCal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvCal == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_delete;
      ImageView toolbarIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvDelete == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_edit;
      ImageView toolbarIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_favourite;
      ImageView toolbarIvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvFavourite == null) {
        break missingId;
      }

      id = R.id.toolbar_ll_cal;
      LinearLayout toolbarLlCal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLlCal == null) {
        break missingId;
      }

      id = R.id.toolbar_ll_edit_del;
      LinearLayout toolbarLlEditDel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLlEditDel == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_header;
      CustomTextView toolbarTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvHeader == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both arguments end up as the same Toolbar
      // instance.
      return new ToolbarBinding((Toolbar) rootView, toolbar, toolbarIvBack, toolbarIvCal,
          toolbarIvDelete, toolbarIvEdit, toolbarIvFavourite, toolbarLlCal, toolbarLlEditDel,
          toolbarTvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
