/*
 * Binds the item_filter layout, a LinearLayout root with eight child views: a toggle, two
 * filter-name texts, a divider, a port image, two RelativeLayout containers and a margin text.
 * bind looks up each by id in field order and stops at the first absent one, throwing a
 * NullPointerException with that view's resource name. When all are present it passes them to the
 * private constructor. Both inflate overloads inflate the root detached and reach bind, attaching
 * it to the parent only when asked.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton itemFilterTbFilter;

  @NonNull
  public final CustomTextView itemFilterTvFilterName;

  /**
   * Typed as plain View, so its lookup accepts any view class under that id. The typed lookups, by
   * contrast, fail with ClassCastException on a mismatch.
   */
  @NonNull
  public final View itemFilterViewDivider;

  @NonNull
  public final ImageView ivPortImage;

  /**
   * Despite the ll prefix this is a RelativeLayout. The variable type in bind must match the class
   * declared in the layout.
   */
  @NonNull
  public final RelativeLayout llDetail;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CustomTextView tvFilterName;

  /**
   * A plain TextView rather than a CustomTextView. Changing either field type requires the
   * layout's element to match.
   */
  @NonNull
  public final TextView tvMargin;

  /**
   * Private, and called only by bind once all eight lookups have succeeded.
   */
  private ItemFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton itemFilterTbFilter,
      @NonNull CustomTextView itemFilterTvFilterName,
      @NonNull View itemFilterViewDivider,
      @NonNull ImageView ivPortImage,
      @NonNull RelativeLayout llDetail,
      @NonNull RelativeLayout mainLayout,
      @NonNull CustomTextView tvFilterName,
      @NonNull TextView tvMargin) {
    this.rootView = rootView;
    this.itemFilterTbFilter = itemFilterTbFilter;
    this.itemFilterTvFilterName = itemFilterTvFilterName;
    this.itemFilterViewDivider = itemFilterViewDivider;
    this.ivPortImage = ivPortImage;
    this.llDetail = llDetail;
    this.mainLayout = mainLayout;
    this.tvFilterName = tvFilterName;
    this.tvMargin = tvMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate, for when the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind receives this layout's own root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on an early break it keeps the failing id. For example, if
    // only ll_detail is absent, the first four lookups succeed and the fifth breaks with id
    // holding R.id.ll_detail. main_layout and the later ids are then never searched.
    int id;
    missingId: {
      id = R.id.item_filter_tb_filter;
      ToggleButton itemFilterTbFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTbFilter == null) {
        break missingId;
      }

      id = R.id.item_filter_tv_filter_name;
      CustomTextView itemFilterTvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTvFilterName == null) {
        break missingId;
      }

      id = R.id.item_filter_view_divider;
      View itemFilterViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterViewDivider == null) {
        break missingId;
      }

      id = R.id.iv_port_image;
      ImageView ivPortImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPortImage == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      RelativeLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      CustomTextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      return new ItemFilterBinding((LinearLayout) rootView, itemFilterTbFilter,
          itemFilterTvFilterName, itemFilterViewDivider, ivPortImage, llDetail, mainLayout,
          tvFilterName, tvMargin);
    }
    // The message names the first missing view, in the form "com.melmetra.evolutionapp:id/tv_margin".
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind abruptly, so no binding with a null field is ever returned. Callers that cannot
    // guarantee the layout's contents should expect this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
