/*
 * Binds the connector_filter layout, a LinearLayout root with two CustomTextViews, a divider View,
 * a RelativeLayout and a ToggleButton. Either inflate overload inflates the layout and passes the
 * root to bind. bind checks the five ids in alphabetical field order and creates the binding only
 * after all are found. If any lookup fails, it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ConnectorFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView itemFilterTvFilterName;

  /**
   * The divider is typed as plain View, so any view class carrying this id satisfies the lookup
   * without a class cast failing.
   */
  @NonNull
  public final View itemFilterViewDivider;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ToggleButton toogle;

  @NonNull
  public final CustomTextView tvFilterName;

  private ConnectorFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView itemFilterTvFilterName, @NonNull View itemFilterViewDivider,
      @NonNull RelativeLayout mainLayout, @NonNull ToggleButton toogle,
      @NonNull CustomTextView tvFilterName) {
    this.rootView = rootView;
    this.itemFilterTvFilterName = itemFilterTvFilterName;
    this.itemFilterViewDivider = itemFilterViewDivider;
    this.mainLayout = mainLayout;
    this.toogle = toogle;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the returned root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the layout params type here, because attaching is done by the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.connector_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectorFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The order of the checks decides the error. If item_filter_tv_filter_name and
      // tv_filter_name are both absent, only item_filter_tv_filter_name is reported because it is
      // checked first.
      id = R.id.item_filter_tv_filter_name;
      CustomTextView itemFilterTvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTvFilterName == null) {
        break missingId;
      }

      id = R.id.item_filter_view_divider;
      View itemFilterViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterViewDivider == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toogle;
      // The ToggleButton type is enforced by the cast on assignment, so a different view class
      // under this id throws ClassCastException, not the missing-id exception.
      ToggleButton toogle = ViewBindings.findChildViewById(rootView, id);
      if (toogle == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      CustomTextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and all five children are non-null at this
      // point.
      return new ConnectorFilterBinding((LinearLayout) rootView, itemFilterTvFilterName,
          itemFilterViewDivider, mainLayout, toogle, tvFilterName);
    }
    // This code runs only after a break, with id naming the failed lookup in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
