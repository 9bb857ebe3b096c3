/*
 * Screen where a user asks for a password reset by email. forgotPassword parses the typed text,
 * can switch the shared server base URL, and hands the email to a ForgotPasswordPresenter. The
 * presenter then calls back forgotPasswordSuccess or showSnackBar. On success a non-cancelable
 * popup appears, and either of its buttons closes it and returns to LoginActivity with the field's
 * text.
 */
package com.melmetra.evolutionapp.views.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseActivityFormViews;
import com.melmetra.evolutionapp.views.login.LoginActivity;
import com.melmetra.evolutionapp.views.signup.EditTextOnFocusChangeListener;

public class ForgotPasswordActivity extends BaseActivityFormViews implements ForgotPasswordContract.View, View.OnClickListener {
    /**
     * Intent extra key under which moveBackToLogin passes the field text to LoginActivity.
     */
    public static final String FORGOT_EMAIL = "forgot-email";
    /**
     * Set only when forgotPasswordSuccess runs; onClick dismisses it for the popup buttons, which
     * exist only inside it.
     */
    private AlertDialog alertDialog;
    private ForgotPasswordContract.Presenter forgotPasswordPresenter;
    private EditText etEmail;

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(findViewById(R.id.rootView), isError, message);
    }

    @Override
    public void onChargeUpdates(Object message) {}

    @Override
    public void forgotPasswordSuccess() {
        hideKeyboard(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.customDialog);
        View view = getLayoutInflater().inflate(R.layout.layout_popup_forgot_password, null);
        builder.setView(view);
        alertDialog = builder.create();
        view.findViewById(R.id.closeBtn).setOnClickListener(this);
        // Outside taps and back are disabled, so the popup can only close through its buttons, and
        // each of them also leaves for the login screen.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();

        // Looked up on the dialog after show() and null-checked, while closeBtn is taken from the
        // inflated view before create.
        TextView okBtn = alertDialog.findViewById(R.id.popup_continue);
        if (okBtn != null)
            okBtn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        forgotPasswordPresenter = new ForgotPasswordPresenter(this, this);

        etEmail = findViewById(R.id.activity_forgot_password_et_email);
        etEmail.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etEmail.setOnEditorActionListener(this);

        findViewById(R.id.activity_forgot_password_btn_forgot_password).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The two popup button ids go back to login; any other click handled here, the submit
        // button, starts the request.
        if (view.getId() == R.id.popup_continue || view.getId() == R.id.closeBtn) {
            alertDialog.dismiss();
            moveBackToLogin();
        } else {
            forgotPassword();
        }
    }

    @Override
    public void forgotPassword() {
        String email = etEmail.getText().toString().trim();

        // An "environment/email" input switches the server before validating the email part
        if (email.contains("/") || email.contains("\\")) {
            if (email.contains("\\")) {
                email = email.replace("\\", "/");
            }

            String[] combinedString = email.split("/", -1);
            String environment = combinedString[0].toLowerCase();
            if (combinedString.length > 1) {
                email = combinedString[1];
            } else {
                email = "";
            }
            // An environment matching no branch keeps the current BASE_URL, but the prefix is
            // still stripped from the email. BASE_URL is a static field, so a switch stays in
            // effect for later requests.
            if (environment.equals(ServerConstants.Environment.DEV.getValue())) {
                ServerConstants.BASE_URL = "https://server-one.example";
            } else if (environment.equalsIgnoreCase(ServerConstants.Environment.DEV_MOBILE.getValue())) {
                ServerConstants.BASE_URL = "https://server-one.example";
            } else if (environment.equals(ServerConstants.Environment.DEMO.getValue())) {
                ServerConstants.BASE_URL = "https://server-two.example";
            } else if (environment.equals(ServerConstants.Environment.QA.getValue())) {
                ServerConstants.BASE_URL = "https://server-three.example";
            } else if (environment.equals(ServerConstants.Environment.PROD.getValue())) {
                ServerConstants.BASE_URL = "https://server-four.example";
            }
        }

        forgotPasswordPresenter.validateEmail(email);
    }

    @Override
    protected void implementOnDone() {
        // Runs the same parse-and-validate path as the submit button.
        forgotPassword();
    }

    private void moveBackToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Passes the untrimmed field text, so any typed environment prefix goes along with it.
        intent.putExtra(FORGOT_EMAIL, etEmail.getText().toString());
        startActivity(intent);
        finish();
    }
}
