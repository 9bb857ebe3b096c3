/*
 * Forwards each help action straight back to the view with no logic of its own. HelpFragment
 * creates it and receives every call.
 */
package com.melmetra.evolutionapp.views.help;

import android.content.Context;

import com.melmetra.evolutionapp.views.BasePresenter;

public class HelpPresenter extends BasePresenter implements HelpContract.Presenter {

    private final HelpContract.View view;

    HelpPresenter(Context context, HelpContract.View mView) {
        super(context, mView);
        this.view = mView;
    }

    @Override
    public void dialPhone() {
        view.dialPhone();
    }

    @Override
    public void openLink() {
        view.openLink();
    }

    @Override
    public void openReportProblemScreen() {
        view.openReportProblemScreen();
    }
}
