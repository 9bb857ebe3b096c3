/*
 * Wraps the adapter_garage_vehicle layout. inflate creates the tree, and bind finds two
 * CustomTextViews and two ImageViews under the LinearLayout root by id. The resulting holder keeps
 * final references to all five views. bind throws if any child is absent, so a returned holder
 * never carries null views.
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
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class AdapterGarageVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView adapterGarageTvName;

  @NonNull
  public final CustomTextView adapterGarageTvPrimary;

  @NonNull
  public final ImageView adptGarageIvCard;

  @NonNull
  public final ImageView adptGarageIvVehicle;

  /**
   * Reachable only through bind, which has already checked each view for null.
   */
  private AdapterGarageVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView adapterGarageTvName, @NonNull CustomTextView adapterGarageTvPrimary,
      @NonNull ImageView adptGarageIvCard, @NonNull ImageView adptGarageIvVehicle) {
    this.rootView = rootView;
    this.adapterGarageTvName = adapterGarageTvName;
    this.adapterGarageTvPrimary = adapterGarageTvPrimary;
    this.adptGarageIvCard = adptGarageIvCard;
    this.adptGarageIvVehicle = adptGarageIvVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGarageVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout attributes are not turned into parent
    // layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGarageVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the new root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.adapter_garage_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGarageVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, with id
    // still holding the id that was just looked up.
    missingId: {
      id = R.id.adapter_garage_tv_name;
      CustomTextView adapterGarageTvName = ViewBindings.findChildViewById(rootView, id);
      if (adapterGarageTvName == null) {
        break missingId;
      }

      id = R.id.adapter_garage_tv_primary;
      CustomTextView adapterGarageTvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (adapterGarageTvPrimary == null) {
        break missingId;
      }

      id = R.id.adpt_garage_iv_card;
      ImageView adptGarageIvCard = ViewBindings.findChildViewById(rootView, id);
      if (adptGarageIvCard == null) {
        break missingId;
      }

      id = R.id.adpt_garage_iv_vehicle;
      ImageView adptGarageIvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (adptGarageIvVehicle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a missing child is reported before a root of the
      // wrong type.
      return new AdapterGarageVehicleBinding((LinearLayout) rootView, adapterGarageTvName,
          adapterGarageTvPrimary, adptGarageIvCard, adptGarageIvVehicle);
    }
    // A missing vehicle image, for example, reports the full resource name of
    // R.id.adpt_garage_iv_vehicle, because that id was assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
