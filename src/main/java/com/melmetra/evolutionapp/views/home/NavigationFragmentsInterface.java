/*
 * Navigation actions a host screen offers its fragments: adding one, going back on a single or
 * double press, and opening named screens, with favorites taking the user's location.
 */
package com.melmetra.evolutionapp.views.home;

import android.location.Location;

import androidx.fragment.app.Fragment;

public interface NavigationFragmentsInterface {
    void addFragment(Fragment fragment);

    void goBack();

    void openHelpFragment();

    void openChangePasswordFragment();

    void openNotificationSettingsFragment();

    void openMyGarageFragment();

    void openFavoritesScreen(Location userLocation);

    void openNotification();

    void goBackDoublePressed();

}
