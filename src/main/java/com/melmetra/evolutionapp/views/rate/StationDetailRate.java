/*
 * Fragment built on BaseFragment whose view setup, snackbar and back-press hooks are all empty, so
 * it does nothing when any of them is called.
 */
package com.melmetra.evolutionapp.views.rate;

import com.melmetra.evolutionapp.views.BaseFragment;

public class StationDetailRate extends BaseFragment {
    @Override
    protected void initViews() {

    }

    @Override
    public void showSnackBar(boolean needToShow, String message) {

    }

    @Override
    public void onBackPressed() {

    }
}
