/*
 * Maps the layout R.layout.password_requirement_dialog, a LinearLayout root, to an ImageView,
 * closeBtn, and a WebView. inflate builds the tree and calls bind, which finds closeBtn and then
 * webview and builds the binding only when both exist; otherwise it throws with the first missing
 * id. Nothing here loads content into the WebView.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;

public final class PasswordRequirementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final WebView webview;

  private PasswordRequirementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull WebView webview) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRequirementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root gets no LayoutParams from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRequirementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_requirement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRequirementDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.webview;
      // Assigned as WebView, so a view with this id of another type throws ClassCastException
      // instead of the missing-view error.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new PasswordRequirementDialogBinding((LinearLayout) rootView, closeBtn, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
