/*
 * Gives typed access to the views of the fragment_edit_user_info layout, including a nested
 * binding for the toolbar it contains. The inflate methods build the view tree and pass its root
 * to bind, which can also be called on a tree that is already inflated. bind finds each required
 * view by id in a fixed order and throws on the first one missing; it builds the instance only if
 * all are present. The toolbar view is not stored itself but passed to ToolbarBinding.bind, so its
 * own children are reached through that object.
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
import com.melmetra.evolutionapp.customviews.CustomEditText;
import com.melmetra.evolutionapp.customviews.USPhoneEditText;

public final class FragmentEditUserInfoBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout for this field; actEditUserInfoLl is a
   * separate lookup by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actEditUserInfoLl;

  @NonNull
  public final CustomEditText fragEditUserInfoEmail;

  @NonNull
  public final CustomEditText fragEditUserInfoFirstName;

  @NonNull
  public final CustomEditText fragEditUserInfoLastName;

  @NonNull
  public final CustomButton fragEditUserInfoNext;

  /**
   * Typed as USPhoneEditText, so code reaching it gets that class's members rather than only those
   * of the CustomEditText used for the other inputs.
   */
  @NonNull
  public final USPhoneEditText fragEditUserInfoPhoneNo;

  /**
   * Holds a binding object for the toolbar rather than a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reached only from bind, once every lookup and the toolbar bind have succeeded.
   */
  private FragmentEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actEditUserInfoLl, @NonNull CustomEditText fragEditUserInfoEmail,
      @NonNull CustomEditText fragEditUserInfoFirstName,
      @NonNull CustomEditText fragEditUserInfoLastName,
      @NonNull CustomButton fragEditUserInfoNext, @NonNull USPhoneEditText fragEditUserInfoPhoneNo,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actEditUserInfoLl = actEditUserInfoLl;
    this.fragEditUserInfoEmail = fragEditUserInfoEmail;
    this.fragEditUserInfoFirstName = fragEditUserInfoFirstName;
    this.fragEditUserInfoLastName = fragEditUserInfoLastName;
    this.fragEditUserInfoNext = fragEditUserInfoNext;
    this.fragEditUserInfoPhoneNo = fragEditUserInfoPhoneNo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, so bind receives
    // the view it expects even when parent is given.
    View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup so that a break leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.act_edit_user_info_ll;
      LinearLayout actEditUserInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (actEditUserInfoLl == null) {
        break missingId;
      }

      id = R.id.frag_edit_user_info_email;
      CustomEditText fragEditUserInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragEditUserInfoEmail == null) {
        break missingId;
      }

      id = R.id.frag_edit_user_info_first_name;
      CustomEditText fragEditUserInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragEditUserInfoFirstName == null) {
        break missingId;
      }

      id = R.id.frag_edit_user_info_last_name;
      CustomEditText fragEditUserInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (fragEditUserInfoLastName == null) {
        break missingId;
      }

      id = R.id.frag_edit_user_info_next;
      CustomButton fragEditUserInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (fragEditUserInfoNext == null) {
        break missingId;
      }

      id = R.id.frag_edit_user_info_phone_no;
      USPhoneEditText fragEditUserInfoPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (fragEditUserInfoPhoneNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; the typed views
      // inside it are handled by ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; what it checks inside that view is up to
      // ToolbarBinding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentEditUserInfoBinding((LinearLayout) rootView, actEditUserInfoLl,
          fragEditUserInfoEmail, fragEditUserInfoFirstName, fragEditUserInfoLastName,
          fragEditUserInfoNext, fragEditUserInfoPhoneNo, binding_toolbar);
    }
    // If, say, the email field is absent, id is R.id.frag_edit_user_info_email here and the
    // message names that entry; the first-name, last-name, next, phone and toolbar lookups were
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
