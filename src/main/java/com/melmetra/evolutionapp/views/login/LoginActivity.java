package com.melmetra.evolutionapp.views.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseActivityFormViews;
import com.melmetra.evolutionapp.views.forgotpassword.ForgotPasswordActivity;
import com.melmetra.evolutionapp.views.home.HomeActivity;
import com.melmetra.evolutionapp.views.signup.EditTextOnFocusChangeListener;
import com.melmetra.evolutionapp.views.signup.basicinfouser.BasicInfoSignUpActivity;

/**
 * Login screen. An "environment/email" entry selects the backend before the credentials are
 * checked. The remember-me choice and the environment are saved for the next start.
 */
public class LoginActivity extends BaseActivityFormViews implements LoginContract.View, View.OnClickListener {

    /**
     * True while this screen is paused. LoginPresenter skips the outdated-app dialog then, and
     * onResume shows it instead.
     */
    public static boolean isPaused;

    private EditText etEmail;
    private EditText etPassword;
    private CheckBox cbRememberMe;
    private ImageView ivShowHidePassword;
    private LoginContract.Presenter presenter;

    @Override
    public void showSnackBar(boolean isError, String message) {
        AppUtils.showSnackBar(findViewById(R.id.customLL), isError, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new LoginPresenter(this, this);

        etEmail = findViewById(R.id.activity_login_et_email);
        etPassword = findViewById(R.id.activity_login_et_password);
        cbRememberMe = findViewById(R.id.activity_login_cb_remember_me);
        ivShowHidePassword = findViewById(R.id.iv_show_hide_password);

        etEmail.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etPassword.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etPassword.setOnEditorActionListener(this);

        findViewById(R.id.activity_login_btn_login).setOnClickListener(this);
        findViewById(R.id.activity_login_tv_forgot_password).setOnClickListener(this);
        findViewById(R.id.activity_login_tv_signup).setOnClickListener(this);
        ivShowHidePassword.setOnClickListener(this);

        // The forgot-password screen hands back the text it was given, prefix included.
        String forgotEmail = getIntent().getStringExtra(ForgotPasswordActivity.FORGOT_EMAIL);
        if (forgotEmail != null) {
            etEmail.setText(forgotEmail);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // An outdated app's user is logged out to this screen; the flag survives that logout.
        if ("true".equalsIgnoreCase(PreferenceUtils.getString("outdated_version"))) {
            AppUtils.showOutDatedDialog(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_btn_login:
                login();
                break;
            case R.id.activity_login_tv_forgot_password:
                // Forgot-password opens a new login screen when it is done, so this one closes.
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                finish();
                break;
            case R.id.activity_login_tv_signup:
                startActivity(new Intent(this, BasicInfoSignUpActivity.class));
                break;
            case R.id.iv_show_hide_password:
                togglePasswordVisibility();
                break;
        }
    }

    /**
     * The icon's selected state tells whether the password is shown.
     */
    private void togglePasswordVisibility() {
        boolean show = !ivShowHidePassword.isSelected();
        ivShowHidePassword.setSelected(show);
        etPassword.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        etPassword.setSelection(etPassword.getText().length());
    }

    /**
     * The raw text, prefix included, goes to the presenter as the user id, which is compared with
     * the sign-up token. Only the segment after the first separator is the email.
     */
    private void login() {
        hideKeyboard(this);
        String userId = etEmail.getText().toString().trim();
        String email = userId;
        // No prefix means production, whose prefix is "".
        String envPrefix = ServerConstants.Environment.PROD.getValue();
        if (email.contains("/") || email.contains("\\")) {
            if (email.contains("\\")) {
                email = email.replace("\\", "/");
            }
            String[] splitTokens = email.split("/", -1);
            envPrefix = splitTokens[0].toLowerCase();
            email = splitTokens.length > 1 ? splitTokens[1] : "";
        }
        setEnvironment(envPrefix);
        PreferenceUtils.saveBoolean("remember_me", cbRememberMe.isChecked());
        presenter.validateUserCredentials(userId, envPrefix, email, etPassword.getText().toString());
    }

    /**
     * DEV_MOBILE matches ignoring case, the others exactly. An unknown prefix leaves the URL
     * unchanged. The prefix is saved as the environment either way.
     */
    private void setEnvironment(String envPrefix) {
        if (envPrefix.equals(ServerConstants.Environment.DEV.getValue())
                || envPrefix.equalsIgnoreCase(ServerConstants.Environment.DEV_MOBILE.getValue())) {
            ServerConstants.BASE_URL = ServerConstants.URL_DEV;
        } else if (envPrefix.equals(ServerConstants.Environment.DEMO.getValue())) {
            ServerConstants.BASE_URL = ServerConstants.URL_DEMO;
        } else if (envPrefix.equals(ServerConstants.Environment.QA.getValue())) {
            ServerConstants.BASE_URL = ServerConstants.URL_QA;
        } else if (envPrefix.equals(ServerConstants.Environment.PROD.getValue())) {
            ServerConstants.BASE_URL = ServerConstants.URL;
        }
        ServerUtil.saveString("key_url", ServerConstants.BASE_URL);
        ServerUtil.saveString("key_env", envPrefix);
    }

    @Override
    public void onEmailError() {
        etEmail.setBackground(getDrawable(R.drawable.et_error_state));
        etEmail.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    @Override
    public void onPasswordError() {
        etPassword.setBackground(getDrawable(R.drawable.et_error_state));
        etPassword.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    /**
     * Home starts a fresh task, so Back cannot return to the start or login screens.
     */
    @Override
    public void goToHomeScreen() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToWelcomeScreen() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @Override
    protected void implementOnDone() {
        login();
    }

    @Override
    public void onChargeUpdates(Object object) {

    }
}
