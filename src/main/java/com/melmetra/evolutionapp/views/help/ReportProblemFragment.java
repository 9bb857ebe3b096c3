/*
 * Form for reporting a problem, optionally tied to a charging station. getInstance packs the
 * station name and id into arguments. initViews reads them, prefills the user's details from the
 * saved "user" JSON and asks the presenter for categories, which arrive through showCategories.
 * The submit button requires a real category, then submitProblem builds a ReportProblem from the
 * trimmed fields for the presenter to validate and send. Validation failures come back through the
 * error methods that mark fields; success opens a dialog whose continue button returns to the
 * previous screen.
 */
package com.melmetra.evolutionapp.views.help;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ReportProblem;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.EditTextOnFocusChangeListener;
import com.melmetra.evolutionapp.utils.EditTextOnFocusChangeScrollListener;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @file : ReportProblemFragment
 * @description : This screen is used to report any problem along with the charging station
 */

public class ReportProblemFragment extends BaseFragment implements ReportProblemContract.View,
        View.OnClickListener {

    /**
     * Argument keys shared by getInstance and initViews.
     */
    private static final String ARGS_STATION_NAME = "station_name";
    private AppCompatSpinner spinnerCategories;
    private RelativeLayout rlCategory;
    private EditText etFirstName, etLastName, etPhoneNo, etEmail, etDescription, etStationName;
    private ReportProblemContract.Presenter presenter;
    /**
     * Holds category names without the placeholder, so spinner position i corresponds to index i −
     * 1 here.
     */
    private List<String> listCategories;
    private String stationName;
    /**
     * Empty when arguments came without an id, and null when the fragment was created with no
     * arguments. submitProblem treats both cases the same.
     */
    private String stationId;
    private static final String ARGS_STATION_ID = "station_id";
    ArrayAdapter<String> dataAdapter;

    public static Fragment getInstance(ChargingStations cs) {
        // A null station leaves both values empty, so the station field opens empty and editable.
        String stationName = "";
        String stationId = "";
        if (cs != null) {
            stationName = cs.getStationName();
            stationId = cs.getStationId();
        }
        Fragment fragment = new ReportProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_STATION_NAME, stationName);
        bundle.putString(ARGS_STATION_ID, stationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEmptyFieldError() {
        showSnackBar(true, getString(R.string.empty_field_error_message));
    }

    @Override
    public void onEmptyFirstName() {
        onEmptyFieldError();
        etFirstName.setBackground(context.getDrawable(R.drawable.et_error_state));
        etFirstName.setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
    }

    @Override
    public void onEmptyLastName() {
        onEmptyFieldError();
        etLastName.setBackground(context.getDrawable(R.drawable.et_error_state));
        etLastName.setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
    }

    @Override
    public void onEmailValidationError(boolean isValid) {
        // A malformed email gets the specific message; an empty one gets the generic empty-field
        // message. Either way the field is styled as an error.
        if (isValid)
            showSnackBar(true, getString(R.string.invalid_email_error_msg));
        else
            onEmptyFieldError();
        etEmail.setBackground(context.getDrawable(R.drawable.et_error_state));
        etEmail.setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
    }

    @Override
    public void onPhoneValidationError(boolean isValid) {
        if (isValid)
            showSnackBar(true, getString(R.string.invalid_phone_error_msg));
        else
            onEmptyFieldError();
        // Error styling is applied in both cases, as for the email field.
        etPhoneNo.setBackground(context.getDrawable(R.drawable.et_error_state));
        etPhoneNo.setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_problem, container, false);
    }

    @Override
    public void showSnackBar(boolean error, String message) {
        AppUtils.showSnackBar(getView(), error, message);
    }

    @Override
    public void submitProblem() {
        String emailAddress = etEmail.getText().toString().trim();
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        String description = etDescription.getText().toString().trim();
        String phone = etPhoneNo.getText().toString().trim();
        String stationName = etStationName.getText().toString().trim();

        ReportProblem problem = new ReportProblem();
        problem.setEmailAddress(emailAddress);
        problem.setFirstName(firstName);
        problem.setStationName(stationName);
        // Subtracting one removes the placeholder offset: spinner position 3 maps to
        // listCategories.get(2). onClick calls this only when the position is above 0, so the
        // index is never negative.
        problem.setCategory(listCategories.get(spinnerCategories.getSelectedItemPosition() - 1));
        problem.setUserId(PreferenceUtils.getString("user_id"));
        problem.setLastName(lastName);
        problem.setStationId(stationId);
        problem.setDescription(description);
        problem.setPhone(phone);
        // When there is no station id, the typed station name is sent in its place.
        if (stationId == null || stationId.isEmpty()){
            problem.setStationId(stationName);
        }

        Log.e(problem.toString());

        presenter.submitProblem(problem);

    }

    /**
     * onClick handle on button submit button click
     */

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(baseActivity);
        // Position 0 is the placeholder, so a value above 0 means a real category. The empty-list
        // check also covers the time before categories have loaded.
        if (spinnerCategories != null && spinnerCategories.getSelectedItemPosition() > 0
                && !listCategories.isEmpty()) {
            submitProblem();
        } else
            showSnackBar(false, getResources().getString(R.string.please_select_category));
    }

    /**
     * On successful submission of report problem show a success dialog
     */

    private void showProblemSubmittedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_dialog_report, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        dialogView.findViewById(R.id.closeBtn).setOnClickListener((v -> {
            alertDialog.dismiss();
        }));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        // Clears the window background so that only the custom layout's drawing shows behind the
        // content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Looked up on the dialog after show() has set its content. Continue dismisses the dialog
        // and goes back, while closeBtn only dismisses.
        alertDialog.findViewById(R.id.layout_alert_dialog_report_continue).setOnClickListener(v -> {
            redirectToHome(alertDialog);
        });
    }


    private void redirectToHome(AlertDialog alertDialog) {
        // Stores false under "session" before leaving the screen.
        PreferenceUtils.saveBoolean("session", false);
        alertDialog.dismiss();
        onBackPressed();
    }


    @Override
    public void showCategories(List<String> list) {
        // Clearing first makes a repeated load replace the categories instead of appending them. A
        // new placeholder adapter is set each time.
        listCategories.clear();
        listCategories.addAll(list);
        ReportNothingSelectionSpinner dataAdapter =
                new ReportNothingSelectionSpinner(baseActivity, listCategories);
        spinnerCategories.setAdapter(dataAdapter);
    }

    @Override
    public void problemSubmittedSuccessfully() {
        showProblemSubmittedDialog();
    }

    @Override
    public void initViews() {
        // Gson returns null when no user JSON is stored, and the contact fields then stay blank.
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
        // Must exist before the categories arrive, since showCategories refills this list.
        listCategories = new ArrayList<>();

        ScrollView scrollView = view.findViewById(R.id.fragment_report_problem_scrollview);
        presenter = new ReportProblemPresenter(context, this);
        presenter.getReportingCategories();
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.report_a_problem));
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(v -> baseActivity.goBack());
        rlCategory = view.findViewById(R.id.fragment_report_problem_rl_category);
        view.findViewById(R.id.fragment_report_problem_btn_submit).setOnClickListener(this);
        etFirstName = view.findViewById(R.id.fragment_report_problem_et_first_name);
        etFirstName.setOnFocusChangeListener(new EditTextOnFocusChangeListener(baseActivity));
        etStationName = view.findViewById(R.id.fragment_report_problem_et_station_name);
        spinnerCategories = view.findViewById(R.id.fragment_report_problem_sp_category);
        spinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Only a real category marks the field as completed. Picking the placeholder does
                // not reset the style.
                if (i > 0) {
                    rlCategory.setBackground(baseActivity.getDrawable(R.drawable.et_completed_state));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        etLastName = view.findViewById(R.id.fragment_report_problem_et_last_name);
        etLastName.setOnFocusChangeListener(new EditTextOnFocusChangeListener(baseActivity));
        etPhoneNo = view.findViewById(R.id.fragment_report_problem_et_phone_number);
        // Formats the typed digits in US style as the user types.
        etPhoneNo.addTextChangedListener(new PhoneNumberFormattingTextWatcher("US"));
        etPhoneNo.setOnFocusChangeListener(new EditTextOnFocusChangeListener(baseActivity));
        etEmail = view.findViewById(R.id.fragment_report_problem_et_email);
        etEmail.setOnFocusChangeListener(new EditTextOnFocusChangeListener(baseActivity));
        etDescription = view.findViewById(R.id.fragment_report_problem_et_description);
        etDescription.setOnFocusChangeListener(
                new EditTextOnFocusChangeScrollListener(baseActivity, scrollView));
        etStationName.setEnabled(true);

        if (getArguments() != null) {
            stationName = getArguments().getString(ARGS_STATION_NAME);
            stationId = getArguments().getString(ARGS_STATION_ID);
            // A known station name fills the field and locks it. Without one, the user types the
            // name.
            if (stationName != null && !stationName.isEmpty()) {
                etStationName.setText(stationName);
                etStationName.setEnabled(false);
            }
            // Normalised to empty so that later checks see one value for "no id".
            if (stationId == null) stationId = "";
        }


        // Runs last, so the saved user details are filled in after every listener is attached.
        if (user != null) {
            etFirstName.setText(user.getFirstName());
            etLastName.setText(user.getLastName());
            etEmail.setText(user.getEmail());
            etPhoneNo.setText(user.getPhone());
        }
    }

    @Override
    public void onBackPressed() {
        baseActivity.goBack();
    }
}
