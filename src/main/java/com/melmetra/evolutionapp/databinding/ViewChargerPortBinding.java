/*
 * Binds the view_charger_port layout: a LinearLayout root with an inner container and three text
 * views for port start, id and type. inflate and its no-parent overload produce the view tree and
 * pass it to bind. bind resolves the four children in order and either returns a fully filled
 * binding or throws NullPointerException naming the first id it could not find.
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
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ViewChargerPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inner container, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llChargersMain;

  @NonNull
  public final CustomTextView portChargeStart;

  @NonNull
  public final CustomTextView portIdView;

  @NonNull
  public final CustomTextView portTypeView;

  private ViewChargerPortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChargersMain, @NonNull CustomTextView portChargeStart,
      @NonNull CustomTextView portIdView, @NonNull CustomTextView portTypeView) {
    this.rootView = rootView;
    this.llChargersMain = llChargersMain;
    this.portChargeStart = portChargeStart;
    this.portIdView = portIdView;
    this.portTypeView = portTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargerPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params at this point; the view joins the parent
    // solely through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.view_charger_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargerPortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_chargers_main is checked first, so if it and portTypeView are both absent, the message
      // names ll_chargers_main.
      id = R.id.ll_chargers_main;
      LinearLayout llChargersMain = ViewBindings.findChildViewById(rootView, id);
      if (llChargersMain == null) {
        break missingId;
      }

      id = R.id.portChargeStart;
      CustomTextView portChargeStart = ViewBindings.findChildViewById(rootView, id);
      if (portChargeStart == null) {
        break missingId;
      }

      id = R.id.portIdView;
      CustomTextView portIdView = ViewBindings.findChildViewById(rootView, id);
      if (portIdView == null) {
        break missingId;
      }

      id = R.id.portTypeView;
      CustomTextView portTypeView = ViewBindings.findChildViewById(rootView, id);
      if (portTypeView == null) {
        break missingId;
      }

      // Arguments follow constructor order; swapping the three CustomTextView arguments would
      // still compile but bind the fields to the wrong views.
      return new ViewChargerPortBinding((LinearLayout) rootView, llChargersMain, portChargeStart,
          portIdView, portTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
