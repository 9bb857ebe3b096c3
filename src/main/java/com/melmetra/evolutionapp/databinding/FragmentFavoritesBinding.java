/*
 * Gives typed access to the views of the fragment_favorites layout: a FrameLayout root with a
 * LinearLayout and a RecyclerView found below it. Callers build the tree through one of the
 * inflate methods or bind an existing tree. bind requires both child views and throws, naming the
 * first one it cannot find.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout root must be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentFavoritesLlEmpty;

  @NonNull
  public final RecyclerView fragmentFavoritesRvStations;

  private FragmentFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentFavoritesLlEmpty,
      @NonNull RecyclerView fragmentFavoritesRvStations) {
    this.rootView = rootView;
    this.fragmentFavoritesLlEmpty = fragmentFavoritesLlEmpty;
    this.fragmentFavoritesRvStations = fragmentFavoritesRvStations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root receives no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    // addView runs here rather than inside the inflater, so inflate still returns the layout root;
    // a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_favorites_ll_empty;
      LinearLayout fragmentFavoritesLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoritesLlEmpty == null) {
        break missingId;
      }

      // Reached only when the first lookup succeeded. id now holds this id, so a null here reports
      // this view rather than the previous one.
      id = R.id.fragment_favorites_rv_stations;
      RecyclerView fragmentFavoritesRvStations = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavoritesRvStations == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((FrameLayout) rootView, fragmentFavoritesLlEmpty,
          fragmentFavoritesRvStations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
