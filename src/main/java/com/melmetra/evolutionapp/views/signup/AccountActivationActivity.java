/*
 * Shows the account activation screen reached after sign-up, with buttons to resend the activation
 * email or go to login. Taps reach the contract methods through onClick. Resending is handed to
 * IntentSignupPresenter, which gets this activity both as its context and as the view it reports
 * to. Login navigation is done directly in this class.
 */
package com.melmetra.evolutionapp.views.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseActivity;
import com.melmetra.evolutionapp.views.IntentSignupContract;
import com.melmetra.evolutionapp.views.IntentSignupPresenter;
import com.melmetra.evolutionapp.views.login.LoginActivity;

public class AccountActivationActivity extends BaseActivity implements IntentSignupContract.View, View.OnClickListener {
    private IntentSignupContract.Presenter signUpConfirmationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_account_activation);

        ((TextView)findViewById(R.id.toolbar_tv_header)).setText(R.string.account_activation);
        // Created once in onCreate, before the click listeners that lead to resendEmail are
        // attached.
        signUpConfirmationPresenter = new IntentSignupPresenter(this, this);
        findViewById(R.id.fragment_account_activation_btn_resend_email).setOnClickListener(this);
        findViewById(R.id.fragment_account_activation_btn_log_in).setOnClickListener(this);
    }

    @Override
    public void resendEmail() {
        signUpConfirmationPresenter.resendEmail();
    }

    @Override
    public void moveToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task leaves login as the only activity, so Back cannot return to the
        // sign-up screens; finish() then also ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_account_activation_btn_resend_email) {
            resendEmail();
        } else if (view.getId() == R.id.fragment_account_activation_btn_log_in) {
            moveToLogin();
        }
    }

    @Override
    public void onChargeUpdates(Object response) {

    }
    @Override
    public void showSnackBar(boolean isAlert, String msg) {
        // Snackbars are anchored to the layout's rootView.
        AppUtils.showSnackBar(findViewById(R.id.rootView), isAlert, msg);
    }
}
