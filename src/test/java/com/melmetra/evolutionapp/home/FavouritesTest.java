/*
 * Follows a favourite from Home's station list to the server and to the favourites screen and
 * back. The seed driver searches a ZIP, taps a station's heart and the test waits for the filled
 * icon, then confirms the station id among the server's favourites. Opening favourites from Home's
 * drawer must show the station; tapping its heart there must remove it from the list and from the
 * server. Home's list, still held by the test, is expected to return to the outline heart
 * afterwards.
 */
package com.melmetra.evolutionapp.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.TestSupport;
import com.melmetra.evolutionapp.views.favorites.FavoritesFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import org.junit.Test;

/** Favourite a station from Home's list, see it among the favourites, remove it there. */
public class FavouritesTest extends HomeTestBase {

  /**
   * Returns the resource the row's heart icon was loaded from, which tells filled from outline.
   */
  private static int heart(RecyclerView list, int position) {
    return resOf(((ImageView) row(list, position).findViewById(R.id.item_nearby_station_iv_station_favorite)).getDrawable());
  }

  /**
   * Linear scan by station name; returns -1 when no row matches. Each row() call lays the list out
   * again.
   */
  private static int rowOf(RecyclerView list, String name) {
    for (int i = 0; i < list.getAdapter().getItemCount(); i++)
      if (text(row(list, i), R.id.nearByStationNameView).equals(name)) return i;
    return -1;
  }

  @Test
  public void favouriteFromHomeReachesTheServerAndTheFavouritesListWhereRemovingDropsIt() {
    HomeActivity home = signInToHome();
    EditText search = home.findViewById(R.id.fragment_home_et_search);
    search.setText("94612");
    search.onEditorAction(EditorInfo.IME_ACTION_DONE);
    RecyclerView list = home.findViewById(R.id.fragment_home_view_nearby_rv_nearby_stations);
    TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
    // The position is found once and reused; if the station is missing, -1 reaches row() and its
    // assertion fails.
    int broadway = rowOf(list, "Broadway Civic Lot");
    row(list, broadway).findViewById(R.id.item_nearby_station_iv_station_favorite).performClick();
    TestSupport.waitFor(() -> heart(list, broadway) == R.drawable.ic_favorites);
    assertTrue(favouriteIds().contains("st-oak-broadway"));

    home.findViewById(R.id.fragment_home_nv_tv_favorites).performClick();
    settle();
    Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    assertTrue(shown instanceof FavoritesFragment);
    RecyclerView favourites = shown.getView().findViewById(R.id.fragment_favorites_rv_stations);
    TestSupport.waitFor(() -> favourites.getAdapter().getItemCount() > 0);
    int row = rowOf(favourites, "Broadway Civic Lot");
    assertTrue(row >= 0);

    row(favourites, row).findViewById(R.id.item_nearby_station_iv_station_favorite).performClick();
    TestSupport.waitFor(() -> rowOf(favourites, "Broadway Civic Lot") < 0);
    assertFalse(favouriteIds().contains("st-oak-broadway"));
    // Other favourites may remain for the seed driver, so the empty-state view is checked only
    // when the list became empty.
    if (favourites.getAdapter().getItemCount() == 0)
      assertTrue(shown.getView().findViewById(R.id.fragment_favorites_ll_empty).getVisibility() == View.VISIBLE);
    TestSupport.waitFor(() -> heart(list, broadway) == R.drawable.ic_favorite_outline_heart);
  }
}
