/*
 * Declares how the report screen and its presenter talk to each other. The presenter validates
 * reports and loads categories; the view marks field errors, shows categories and confirms
 * submission.
 */
package com.melmetra.evolutionapp.views.help;

import com.melmetra.evolutionapp.client.model.ReportProblem;
import com.melmetra.evolutionapp.views.BaseView;

import java.util.List;

interface ReportProblemContract {
    interface View extends BaseView {
        void onEmptyFieldError();

        void onEmptyFirstName();

        void onEmptyLastName();

        /**
         * isValid true means the email was given but malformed; false means it was empty. The same
         * holds for the phone method.
         */
        void onEmailValidationError(boolean isValid);

        void onPhoneValidationError(boolean isValid);

        void submitProblem();

        void showCategories(List<String> list);

        void problemSubmittedSuccessfully();
    }

    interface Presenter {
        void submitProblem(ReportProblem report);

        void getReportingCategories();
    }
}
