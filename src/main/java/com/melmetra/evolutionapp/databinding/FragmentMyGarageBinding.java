/*
 * Binds the views of the fragment_my_garage layout into one object, including a nested
 * GooglepayButtonBinding built over the googlePayButton view. inflate creates the layout and
 * passes its root to bind. bind checks four child views and then googlePayButton, in that order,
 * and wraps googlePayButton before constructing the instance. The first absent id ends the checks
 * and is reported in a NullPointerException.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentMyGarageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragGarageLlAddCar;

  @NonNull
  public final RecyclerView fragGarageRvVehicle;

  @NonNull
  public final CustomTextView fragGarageTvAddNew;

  @NonNull
  public final CustomTextView fragGarageTvHeader;

  /**
   * Holds a GooglepayButtonBinding built over the googlePayButton view, not the view itself; the
   * views inside it are reached through that object.
   */
  @NonNull
  public final GooglepayButtonBinding googlePayButton;

  private FragmentMyGarageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragGarageLlAddCar, @NonNull RecyclerView fragGarageRvVehicle,
      @NonNull CustomTextView fragGarageTvAddNew, @NonNull CustomTextView fragGarageTvHeader,
      @NonNull GooglepayButtonBinding googlePayButton) {
    this.rootView = rootView;
    this.fragGarageLlAddCar = fragGarageLlAddCar;
    this.fragGarageRvVehicle = fragGarageRvVehicle;
    this.fragGarageTvAddNew = fragGarageTvAddNew;
    this.fragGarageTvHeader = fragGarageTvHeader;
    this.googlePayButton = googlePayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens separately below, so
    // bind always receives the freshly inflated root.
    View root = inflater.inflate(R.layout.fragment_my_garage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGarageBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block sends control to the throw at its end, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.frag_garage_ll_add_car;
      LinearLayout fragGarageLlAddCar = ViewBindings.findChildViewById(rootView, id);
      if (fragGarageLlAddCar == null) {
        break missingId;
      }

      id = R.id.frag_garage_rv_vehicle;
      RecyclerView fragGarageRvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (fragGarageRvVehicle == null) {
        break missingId;
      }

      id = R.id.frag_garage_tv_add_new;
      CustomTextView fragGarageTvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (fragGarageTvAddNew == null) {
        break missingId;
      }

      id = R.id.frag_garage_tv_header;
      CustomTextView fragGarageTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragGarageTvHeader == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      // Looked up as a plain View because it is handed to GooglepayButtonBinding.bind rather than
      // stored directly.
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // Runs only after the null check above; if this call throws, the exception leaves bind
      // directly instead of going through the message below.
      GooglepayButtonBinding binding_googlePayButton = GooglepayButtonBinding.bind(googlePayButton);

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentMyGarageBinding((LinearLayout) rootView, fragGarageLlAddCar,
          fragGarageRvVehicle, fragGarageTvAddNew, fragGarageTvHeader, binding_googlePayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if frag_garage_rv_vehicle is absent, the message names that id even when later
    // views are missing too, since checking stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
