/*
 * Binds the checkout layout to typed view references. inflate builds the tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id and wraps the two
 * included button views in their own binding classes. If any child is absent, bind throws instead
 * of returning a partly filled object, so callers can read every field without null checks.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind casts it to ScrollView after all
   * lookups, so a root of another type throws a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding built from the included wallet button view, not the raw view;
   * googlePayButton is built the same way.
   */
  @NonNull
  public final AddToGoogleWalletButtonBinding addToGoogleWalletButton;

  @NonNull
  public final TextView detailDescription;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView detailPrice;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final GooglepayButtonBinding googlePayButton;

  @NonNull
  public final LinearLayout passContainer;

  private ActivityCheckoutBinding(@NonNull ScrollView rootView,
      @NonNull AddToGoogleWalletButtonBinding addToGoogleWalletButton,
      @NonNull TextView detailDescription, @NonNull ImageView detailImage,
      @NonNull TextView detailPrice, @NonNull TextView detailTitle,
      @NonNull GooglepayButtonBinding googlePayButton, @NonNull LinearLayout passContainer) {
    this.rootView = rootView;
    this.addToGoogleWalletButton = addToGoogleWalletButton;
    this.detailDescription = detailDescription;
    this.detailImage = detailImage;
    this.detailPrice = detailPrice;
    this.detailTitle = detailTitle;
    this.googlePayButton = googlePayButton;
    this.passContainer = passContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, inflate would return parent instead of the
    // new root; parent is passed only so the root gets layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still names the view that failed;
      // the order of these steps decides which view is reported when several are missing.
      id = R.id.addToGoogleWalletButton;
      View addToGoogleWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGoogleWalletButton == null) {
        break missingId;
      }
      AddToGoogleWalletButtonBinding binding_addToGoogleWalletButton = AddToGoogleWalletButtonBinding.bind(addToGoogleWalletButton);

      id = R.id.detailDescription;
      TextView detailDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.detailImage;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.detailPrice;
      TextView detailPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      GooglepayButtonBinding binding_googlePayButton = GooglepayButtonBinding.bind(googlePayButton);

      id = R.id.passContainer;
      LinearLayout passContainer = ViewBindings.findChildViewById(rootView, id);
      if (passContainer == null) {
        break missingId;
      }

      return new ActivityCheckoutBinding((ScrollView) rootView, binding_addToGoogleWalletButton,
          detailDescription, detailImage, detailPrice, detailTitle, binding_googlePayButton,
          passContainer);
    }
    // Turns the numeric id into its full resource name, such as
    // com.melmetra.evolutionapp:id/detailPrice, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
