/*
 * Binds the discount-selection layout to four views beneath its LinearLayout root: a RecyclerView,
 * a plain TextView, a CustomTextView and an inner LinearLayout. inflate loads the layout, attaches
 * it on request and calls bind, which checks the ids in order and throws naming the first one
 * absent.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentSelectDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView; this class only finds it and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView adapter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CustomTextView tvDisc;

  /**
   * A LinearLayout, found under the tv_port_one id.
   */
  @NonNull
  public final LinearLayout tvPortOne;

  private FragmentSelectDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adapter, @NonNull TextView textView, @NonNull CustomTextView tvDisc,
      @NonNull LinearLayout tvPortOne) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.textView = textView;
    this.tvDisc = tvDisc;
    this.tvPortOne = tvPortOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing false keeps the returned view the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_select_discount, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run adapter, textView, tv_disc, tv_port_one; the first null one breaks out with id
    // set to it.
    missingId: {
      id = R.id.adapter;
      RecyclerView adapter = ViewBindings.findChildViewById(rootView, id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      CustomTextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_port_one;
      LinearLayout tvPortOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPortOne == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all four lookups succeed.
      return new FragmentSelectDiscountBinding((LinearLayout) rootView, adapter, textView, tvDisc,
          tvPortOne);
    }
    // getResourceName turns the failing id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
