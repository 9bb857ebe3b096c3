/*
 * Shows a form with old, new and confirmation password fields and hands their trimmed values to a
 * new ChangePasswordPresenter on each button press. The presenter's results come back as red field
 * backgrounds or snackbars. initViews must run before any other callback, because it looks up the
 * three EditText fields the other methods use. A successful change opens a dialog whose close and
 * continue buttons both restart HomeActivity in a cleared task. Two info buttons open a dialog
 * that renders the password requirement text as HTML in a WebView.
 */
package com.melmetra.evolutionapp.views.account.userprofile.editprofile.changepassword;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.StringUtils;
import com.melmetra.evolutionapp.customviews.CustomLinearLayout;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.HomeActivity;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener, ChangePasswordContract.View {

    private EditText etOldPassword, etNewPassword, etConfirmPassword;

    @Override
    public void changePassword() {
        // A new presenter is built on every call; values are trimmed, so "  Pass123! " is sent as
        // "Pass123!" and a field holding only spaces counts as empty.
        new ChangePasswordPresenter(context, this).

                changePassword(etOldPassword.getText().toString().trim(),

                        etNewPassword.getText().toString().trim(),

                        etConfirmPassword.getText().toString().trim()

                );
    }

    @Override
    public void onPasswordChangeSuccess() {
        showPasswordChangedDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void initViews() {


        // Common views
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.change_password));

        view.findViewById(R.id.fragment_change_password_btn_change_password).setOnClickListener(this);

        // These lookups fill the fields used by changePassword and the error callbacks, which
        // would throw if they ran before this method.
        etConfirmPassword = view.findViewById(R.id.fragment_change_password_confirm_password);
        etNewPassword = view.findViewById(R.id.fragment_change_password_password);
        etOldPassword = view.findViewById(R.id.fragment_change_password_old_password);
        view.findViewById(R.id.new_pass_dialog).setOnClickListener(this);
        view.findViewById(R.id.pass_dialog).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {

        AppUtils.hideKeyboard(baseActivity);
        baseActivity.goBack();
    }

    /**
     * The dialog is dismissed first, then the clear-task flags remove the current back stack, so
     * pressing back on home cannot return here, and the hosting activity is finished.
     */
    private void redirectToHome(AlertDialog alertDialog) {

        alertDialog.dismiss();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        baseActivity.finish();
    }

    @Override
    public void showPasswordChangedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);

        View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_dialog_change_password, null);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();

        dialogView.findViewById(R.id.closeBtn).setOnClickListener(v -> redirectToHome(alertDialog));

        alertDialog.setCanceledOnTouchOutside(true);

        // The window background is made transparent after show, and the continue button is looked
        // up on the dialog, whose content view is in place once it is shown.
        alertDialog.show();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.findViewById(R.id.layout_alert_dialog_change_password_continue).setOnClickListener(v ->

                redirectToHome(alertDialog));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_back:
                onBackPressed();
                break;

            case R.id.fragment_change_password_btn_change_password:
                // Earlier error backgrounds are cleared before validation, so only the fields
                // failing this attempt are marked.
                onRemoveErrorBackground();
                changePassword();
                break;

            case R.id.new_pass_dialog:
                // Each press builds a new dialog.
                showPasswordRequirementDialog().show();
                break;

            case R.id.pass_dialog:
                showPasswordRequirementDialog().show();
                break;
        }
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        // getView returns null once the fragment's view is gone, for example when a response
        // arrives after leaving the screen, so the snackbar is skipped.
        View root = getView();
        if (root == null) {
            return;
        }
        AppUtils.showSnackBar((CustomLinearLayout) root.findViewById(R.id.customLL), isError, message);
    }

    /**
     * Returns the dialog unshown, so the caller decides when to show it.
     */
    private AlertDialog showPasswordRequirementDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.password_requirement_dialog, null);

        builder.setView(dialogView);

        AlertDialog alertDialog = builder.create();

        dialogView.findViewById(R.id.closeBtn).setOnClickListener((v) -> {
            alertDialog.dismiss();
        });

        alertDialog.setCanceledOnTouchOutside(true);

        alertDialog.setCancelable(true);


        WebView webView = dialogView.findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        // With a null base URL the WebView uses about:blank as the page origin.
        webView.loadDataWithBaseURL(null, StringUtils.getPasswordRequirementStr(), "text/html", "UTF-8", null);

        return alertDialog;
    }

    @Override
    public void onErrorOldPassword() {
        etOldPassword.setBackground(context.getDrawable(R.drawable.et_error_state));
        etOldPassword.setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
    }

    @Override
    public void onErrorNewPassword() {
        etNewPassword.setBackground(context.getDrawable(R.drawable.et_error_state));
        etNewPassword.setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
    }

    @Override
    public void onErrorConfirmPassword() {
        etConfirmPassword.setBackground(context.getDrawable(R.drawable.et_error_state));
        etConfirmPassword.setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
    }

    @Override
    public void onRemoveErrorBackground() {
        // Only the backgrounds are reset; the text colour set by the error callbacks stays as it
        // is.
        etOldPassword.setBackground(context.getDrawable(R.drawable.selector_et));
        etNewPassword.setBackground(context.getDrawable(R.drawable.selector_et));
        etConfirmPassword.setBackground(context.getDrawable(R.drawable.selector_et));
    }
}
