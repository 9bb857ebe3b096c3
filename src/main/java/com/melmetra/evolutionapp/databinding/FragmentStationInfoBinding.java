/*
 * Binds the station-info layout, whose root is a NestedScrollView, to a report button, two
 * RecyclerViews and four CustomTextViews. inflate loads the layout, attaches the root to a parent
 * only on request, and calls bind. bind looks up the seven ids in order beneath the root and
 * throws on the first one absent, naming it. The RecyclerViews are only found here; their adapters
 * and layout managers are not set by this class.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomButton;
import com.melmetra.evolutionapp.customviews.CustomTextView;

/**
 * Constructed only through bind, so all seven view fields are non-null and final.
 */
public final class FragmentStationInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Its id has the frag_station_detail prefix, unlike the other six; bind looks it up by exactly
   * that id.
   */
  @NonNull
  public final CustomButton fragStationDetailBtnReportProblem;

  @NonNull
  public final RecyclerView fragStationInfoRvAmenities;

  @NonNull
  public final RecyclerView fragStationInfoRvHours;

  @NonNull
  public final CustomTextView fragStationInfoTvPhone;

  @NonNull
  public final CustomTextView fragStationInfoTvStationDescription;

  @NonNull
  public final CustomTextView fragStationInfoTvStationName;

  @NonNull
  public final CustomTextView fragStationInfoTvWebsite;

  /**
   * Root first, then views in lookup order; the two RecyclerViews and the four CustomTextViews
   * share types, so swapped arguments would compile but bind the wrong views.
   */
  private FragmentStationInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton fragStationDetailBtnReportProblem,
      @NonNull RecyclerView fragStationInfoRvAmenities, @NonNull RecyclerView fragStationInfoRvHours,
      @NonNull CustomTextView fragStationInfoTvPhone,
      @NonNull CustomTextView fragStationInfoTvStationDescription,
      @NonNull CustomTextView fragStationInfoTvStationName,
      @NonNull CustomTextView fragStationInfoTvWebsite) {
    this.rootView = rootView;
    this.fragStationDetailBtnReportProblem = fragStationDetailBtnReportProblem;
    this.fragStationInfoRvAmenities = fragStationInfoRvAmenities;
    this.fragStationInfoRvHours = fragStationInfoRvHours;
    this.fragStationInfoTvPhone = fragStationInfoTvPhone;
    this.fragStationInfoTvStationDescription = fragStationInfoTvStationDescription;
    this.fragStationInfoTvStationName = fragStationInfoTvStationName;
    this.fragStationInfoTvWebsite = fragStationInfoTvWebsite;
  }

  /**
   * Returns the NestedScrollView bind was given; every other field is a view found beneath it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the returned view the layout's own root,
    // and attaching is done explicitly.
    View root = inflater.inflate(R.layout.fragment_station_info, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if the hours list is absent, the button and amenities lookups pass and the
    // error names frag_station_info_rv_hours.
    missingId: {
      id = R.id.frag_station_detail_btn_report_problem;
      // findChildViewById searches the root's children and their subtrees, and the assignment
      // casts the result to CustomButton.
      CustomButton fragStationDetailBtnReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (fragStationDetailBtnReportProblem == null) {
        break missingId;
      }

      id = R.id.frag_station_info_rv_amenities;
      RecyclerView fragStationInfoRvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (fragStationInfoRvAmenities == null) {
        break missingId;
      }

      id = R.id.frag_station_info_rv_hours;
      RecyclerView fragStationInfoRvHours = ViewBindings.findChildViewById(rootView, id);
      if (fragStationInfoRvHours == null) {
        break missingId;
      }

      id = R.id.frag_station_info_tv_phone;
      CustomTextView fragStationInfoTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (fragStationInfoTvPhone == null) {
        break missingId;
      }

      id = R.id.frag_station_info_tv_station_description;
      CustomTextView fragStationInfoTvStationDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragStationInfoTvStationDescription == null) {
        break missingId;
      }

      id = R.id.frag_station_info_tv_station_name;
      CustomTextView fragStationInfoTvStationName = ViewBindings.findChildViewById(rootView, id);
      if (fragStationInfoTvStationName == null) {
        break missingId;
      }

      id = R.id.frag_station_info_tv_website;
      CustomTextView fragStationInfoTvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (fragStationInfoTvWebsite == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root and runs only once all seven lookups succeed.
      return new FragmentStationInfoBinding((NestedScrollView) rootView,
          fragStationDetailBtnReportProblem, fragStationInfoRvAmenities, fragStationInfoRvHours,
          fragStationInfoTvPhone, fragStationInfoTvStationDescription, fragStationInfoTvStationName,
          fragStationInfoTvWebsite);
    }
    // id is always set here because each break follows an assignment; getResourceName makes it
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
