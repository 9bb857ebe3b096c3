/*
 * Declares the help screen's view and presenter, which share three actions: dial, open link and
 * report a problem.
 */
package com.melmetra.evolutionapp.views.help;

import com.melmetra.evolutionapp.views.BaseView;

interface HelpContract {
    interface View extends BaseView {
        void dialPhone();

        void openLink();

        void openReportProblemScreen();
    }

    interface Presenter {
        void dialPhone();

        void openLink();

        void openReportProblemScreen();
    }
}
