/*
 * Holds typed references to the views of the activity_welcome layout. inflate builds the view tree
 * and hands its root to bind. bind finds the next button and the GIF loader by id, then returns a
 * holder with final fields, or throws if either view is absent.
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

import com.cunoraz.gifview.library.GifView;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CustomButton fragmentWelcomeBtnNext;

  @NonNull
  public final GifView loader;

  /**
   * Refers to the same LinearLayout as rootView_, because bind passes the one root view for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView_,
      @NonNull CustomButton fragmentWelcomeBtnNext, @NonNull GifView loader,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.fragmentWelcomeBtnNext = fragmentWelcomeBtnNext;
    this.loader = loader;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent supply layout params while the call still
    // returns the new root, which bind needs; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view; a lookup that
    // finds a view of another type fails with ClassCastException.
    missingId: {
      id = R.id.fragment_welcome_btn_next;
      CustomButton fragmentWelcomeBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWelcomeBtnNext == null) {
        break missingId;
      }

      id = R.id.loader;
      GifView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivityWelcomeBinding((LinearLayout) rootView, fragmentWelcomeBtnNext, loader,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
