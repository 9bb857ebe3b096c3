/*
 * Binds the terms screen, a FrameLayout root that holds a WebView. bind checks for the WebView and
 * throws a NullPointerException naming its id if it is absent; otherwise both root fields point at
 * the same FrameLayout.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;

public final class ActivityTermsConditionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The same FrameLayout that getRoot returns, since bind passes the cast root for both
   * parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webview;

  private ActivityTermsConditionBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView,
      @NonNull WebView webview) {
    this.root = root;
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Casting before the lookup means a root that is not a FrameLayout fails with
      // ClassCastException even when the WebView is present.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityTermsConditionBinding((FrameLayout) rootView, rootView_, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
