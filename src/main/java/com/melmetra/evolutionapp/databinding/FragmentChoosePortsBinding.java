/*
 * Wraps the inflated fragment_choose_ports layout, a LinearLayout root holding a charger image and
 * two port rows, as typed fields. inflate builds the tree and hands it to bind. bind finds each of
 * the three views in turn and throws naming the first missing id, or otherwise builds the binding
 * through the private constructor.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;

public final class FragmentChoosePortsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChargerImg;

  @NonNull
  public final LinearLayout tvPortOne;

  @NonNull
  public final LinearLayout tvPortTwo;

  private FragmentChoosePortsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChargerImg, @NonNull LinearLayout tvPortOne,
      @NonNull LinearLayout tvPortTwo) {
    this.rootView = rootView;
    this.ivChargerImg = ivChargerImg;
    this.tvPortOne = tvPortOne;
    this.tvPortTwo = tvPortTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root that bind casts;
    // parent, if given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_choose_ports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePortsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The order iv_charger_img, tv_port_one, tv_port_two decides which id is reported when more
    // than one is absent.
    missingId: {
      id = R.id.iv_charger_img;
      ImageView ivChargerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChargerImg == null) {
        break missingId;
      }

      id = R.id.tv_port_one;
      LinearLayout tvPortOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPortOne == null) {
        break missingId;
      }

      id = R.id.tv_port_two;
      LinearLayout tvPortTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPortTwo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // three views were found.
      return new FragmentChoosePortsBinding((LinearLayout) rootView, ivChargerImg, tvPortOne,
          tvPortTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
