/*
 * Validates problem reports, posts them through GenericApi and loads the category list.
 * submitProblem first checks names and email for emptiness, then checks the email format and, if a
 * phone is given, the phone format. Each failure is reported to the view. Only when all checks
 * pass and isInternetActive() holds does it show the loader and send the report, with this object
 * as both success and error listener. onResponse hides the loader and maps code 0 to success and
 * code 1 with a message to a snackbar.
 */
package com.melmetra.evolutionapp.views.help;

import android.content.Context;

import com.android.volley.Response;
import com.melmetra.evolutionapp.client.api.GenericApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.ReportProblem;
import com.melmetra.evolutionapp.customviews.USPhoneEditText;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

public class ReportProblemPresenter extends BasePresenter implements ReportProblemContract.Presenter,
        Response.Listener<ApiResponse> {

    private final ReportProblemContract.View view;
    private final GenericApi genericApi;

    ReportProblemPresenter(Context context, ReportProblemContract.View mView) {
        super(context, mView);
        view = mView;
        genericApi = new GenericApi();
    }

    /**
     * Returns false at the first problem found. A bad email stops the check before the phone is
     * examined. An empty phone counts as valid because it is optional.
     */
    private boolean validatingParams(String personPhone, String personEmail) {

        if (AppUtils.isInvalidEmailAddress(personEmail)) {
            view.onEmailValidationError(true);
            return false;
        }

        if (personPhone.length() == 0) {
            return true;
        }

        if (!USPhoneEditText.isValidPhoneNumber(personPhone)) {
            view.onPhoneValidationError(true);
            return false;
        }

        return true;
    }

    /**
     * Checks all three fields without stopping early, so every empty field gets its own error
     * styling. For example, empty first and last names flag both fields.
     */
    private boolean validationNames(String personFirstName, String personLastName, String personEmail) {
        boolean error = false;
        if (personFirstName.isEmpty()) {
            view.onEmptyFirstName();
            error = true;
        }

        if (personLastName.isEmpty()) {
            view.onEmptyLastName();
            error = true;
        }

        if (personEmail.isEmpty()) {
            view.onEmailValidationError(false);
            error = true;
        }

        if (error) {
            view.onEmptyFieldError();
            return false;
        }
        return true;
    }

    @Override
    public void submitProblem(ReportProblem problem) {
        String firstName = problem.getFirstName();
        String emailAddress = problem.getEmailAddress();
        String lastName = problem.getLastName();
        String phone = problem.getPhone();


        boolean isValidate = validationNames(firstName, lastName, emailAddress);
        // The && short-circuits, so the format checks run only after the emptiness checks pass.
        isValidate = isValidate && validatingParams(phone, emailAddress);

        if (isValidate) {
            if (isInternetActive()) {
                if (AppUtils.isInvalidEmailAddress(emailAddress)) {
                    view.onEmailValidationError(true);
                    return;
                }
                view.showLoader();
                genericApi.reportAProblem(PreferenceUtils.getString("app_token"), problem, this, this);
            }
        }
    }

    @Override
    public void getReportingCategories() {
        view.showLoader();
        // Shows the loader before the request; it is hidden in the success callback before the
        // categories are handed to the view.
        new GenericApi().reportingCategories(PreferenceUtils.getString("app_token"),
                list -> {
                    view.hideLoader();
                    view.showCategories(list);
                }, this);
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        view.hideLoader();
        if (apiResponse != null) {
            // Any other code, or code 1 without a message, changes nothing on screen beyond hiding
            // the loader.
            if (apiResponse.getCode() == 0) {
                view.problemSubmittedSuccessfully();
            } else if (apiResponse.getCode() == 1) {
                if (apiResponse.getMessage() != null) {
                    String message = "Unable to report problem due to, " + apiResponse.getMessage();
                    view.showSnackBar(true, message);
                }
            }
        }
    }
}
