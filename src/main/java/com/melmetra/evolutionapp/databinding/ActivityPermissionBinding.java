/*
 * Binds the permission screen layout, whose root is a LinearLayout with one required button.
 * Inflating and binding an existing view both end in bind, which returns the binding or throws a
 * NullPointerException naming the button's id.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton actPermissionAllow;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton actPermissionAllow) {
    this.rootView = rootView;
    this.actPermissionAllow = actPermissionAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation; attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.act_permission_allow;
      CustomButton actPermissionAllow = ViewBindings.findChildViewById(rootView, id);
      if (actPermissionAllow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout; it runs after
      // the button check, so a missing button is reported first.
      return new ActivityPermissionBinding((LinearLayout) rootView, actPermissionAllow);
    }
    // Reached only by the break above, so id is the button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
