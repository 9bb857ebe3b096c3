/*
 * Collects the sign-up form and passes it to BasicInfoSignUpPresenter. The presenter calls back
 * into the error methods here, which mark fields and show snackbars, or into onSuccess, which
 * moves on to account activation. The Next button and keyboard Done both reach onNextButtonClick,
 * and only when the terms checkbox is ticked. When both email fields agree, onNextButtonClick
 * reads an optional prefix before a slash to set ServerConstants.BASE_URL and save it under
 * key_url. It then strips that prefix from the addresses sent to the presenter. Links in the terms
 * sentence and the two info icons open the documents and the password-rule dialog.
 */
package com.melmetra.evolutionapp.views.signup.basicinfouser;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.StringUtils;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.views.BaseActivityFormViews;
import com.melmetra.evolutionapp.views.signup.AccountActivationActivity;
import com.melmetra.evolutionapp.views.signup.EditTextOnFocusChangeListener;

import java.util.Locale;

public class BasicInfoSignUpActivity extends BaseActivityFormViews implements View.OnClickListener, BasicInfoSignUpContract.View {

    private EditText etFirstName;
    private EditText etLastName;
    private EditText etPhoneNo;
    private EditText etEmail;
    private EditText etPassword;
    private EditText etConfirmPassword;
    /**
     * Created in onCreate with this activity as both context and view; every submit goes through
     * it.
     */
    private BasicInfoSignUpContract.Presenter mPresenter;
    private EditText etConfirmEmail;
    private CheckBox checkBoxAccept;
    /**
     * Recoloured by the checkbox listener, but it stays clickable while unchecked, so onClick and
     * implementOnDone check the box themselves.
     */
    private Button btnSignUP;

    /**
     * Base-view callback that the presenter also calls directly, for example to show a server
     * message with isSuccess set to true.
     */
    @Override
    public void showSnackBar(boolean isSuccess, String mgs) {
        AppUtils.showSnackBar(findViewById(R.id.customLL),isSuccess ,mgs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basic_info_sign_up);
        // The activity passes itself twice: as the Context the presenter reads its integer
        // resources from, and as the View it reports results to.
        mPresenter =  new BasicInfoSignUpPresenter(this,this);

        etFirstName = findViewById(R.id.act_sign_up_first_name);
        etLastName = findViewById(R.id.act_sign_up_last_name);
        etPhoneNo = findViewById(R.id.act_sign_up_phone_no);
        etEmail = findViewById(R.id.act_sign_up_email);
        etConfirmEmail = findViewById(R.id.act_sign_up_confirm_email);
        etPassword = findViewById(R.id.act_sign_up_password);
        etConfirmPassword = findViewById(R.id.act_sign_up_confirm_password);
        findViewById(R.id.act_sign_up_pass_dialog).setOnClickListener(this);
        findViewById(R.id.act_sign_up_pass_confirm_dialog).setOnClickListener(this);
        // The focus listener goes on every field except the confirm-email field.
        etFirstName.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etLastName.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etPhoneNo.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etEmail.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etPassword.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));
        etConfirmPassword.setOnFocusChangeListener(new EditTextOnFocusChangeListener(this));

        // Formats digits in US national style as the user types, which is the shape the
        // presenter's 14-character phone pattern checks.
        etPhoneNo.addTextChangedListener(new PhoneNumberFormattingTextWatcher(Locale.US.getCountry()));

        findViewById(R.id.act_sign_up_next).setOnClickListener(this);
        etPassword.setOnEditorActionListener(this);

        // Same view as the Next click listener above, looked up again so the checkbox listener can
        // recolour it.
        btnSignUP = findViewById(R.id.act_sign_up_next);

        // Starts grey with black text to match the unchecked box; the listener below switches to
        // orange with white text when ticked and back again when cleared.
        btnSignUP.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
        btnSignUP.setTextColor(Color.BLACK);

        checkBoxAccept = findViewById(R.id.cb_accept_terms);
        checkBoxAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    btnSignUP.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                    btnSignUP.setTextColor(Color.WHITE);
                }else{
                    btnSignUP.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
                    btnSignUP.setTextColor(Color.BLACK);
                }
            }
        });
        // Builds the clickable terms sentence once the layout is set.
        termsAndPolicy();
    }

    @Override
    public void onClick(View view) {
        // The three checks are independent ifs, but a view has one id, so at most one branch runs
        // per tap.
        if(view!= null && view.getId() == R.id.act_sign_up_next) {

            if(checkBoxAccept.isChecked())
            onNextButtonClick();
            else
                showSnackBar(false,getString(R.string.accept_error_message));

        }

        // Both info icons build a fresh requirement dialog on each tap rather than reusing one.
        if(view!= null && view.getId() == R.id.act_sign_up_pass_dialog) {
            showPasswordRequirementDialog().show();
        }

        if(view!= null && view.getId() == R.id.act_sign_up_pass_confirm_dialog) {
            showPasswordRequirementDialog().show();
        }
    }

    /**
     * Reads the form, picks a backend when both email fields agree, and passes everything to the
     * presenter.
     */
    private void onNextButtonClick() {
        findViewById(R.id.act_sign_up_next).setFocusable(true);


        // The variables cross over: email holds the confirm field and confirmEmail holds the main
        // field. Through getEmailId, the presenter's email argument still comes from the main
        // field and its confirmEmail argument from the confirm field. envEmail keeps the main
        // field raw, prefix included.
        String email = etConfirmEmail.getText().toString().trim();
        String confirmEmail = etEmail.getText().toString().trim();
        String envEmail = etEmail.getText().toString().trim();
        // The prefix is only honoured when both fields match ignoring case; otherwise BASE_URL is
        // left as it was, and getEmailId still strips any prefix in the call below.
        if(confirmEmail.equalsIgnoreCase(email)){
            // An "environment/email" entry selects the backend server
            if(confirmEmail.contains("/") || confirmEmail.contains("\\")){
                if(confirmEmail.contains("\\")){
                    confirmEmail= confirmEmail.replace("\\","/");
                }
                // Backslashes were turned into slashes so one split covers both forms. The -1
                // limit keeps trailing empty tokens, so index 1 always exists once a slash is
                // present. For example, Qa\name becomes Qa/name, giving type qa and address name;
                // a/b/c gives type a and address b, dropping c.
                String[] splitTokens = confirmEmail.split("/", -1);
                String type = splitTokens[0].toLowerCase();
                confirmEmail = splitTokens[1];
                email = splitTokens[1];
                // Each matched prefix sets the in-memory BASE_URL and saves the same value under
                // key_url; a prefix that matches no environment leaves both untouched.
                if(type.equals(ServerConstants.Environment.DEV.getValue())){
                    ServerConstants.BASE_URL = "https://backend-a.example";
                    ServerUtil.saveString("key_url", ServerConstants.BASE_URL);
                }else if(type.equalsIgnoreCase(ServerConstants.Environment.DEV_MOBILE.getValue())){
                    ServerConstants.BASE_URL = "https://backend-a.example";
                    ServerUtil.saveString("key_url", ServerConstants.BASE_URL);
                } else if(type.equals(ServerConstants.Environment.DEMO.getValue())){
                    ServerConstants.BASE_URL = "https://backend-b.example";
                    ServerUtil.saveString("key_url", ServerConstants.BASE_URL);
                }else if(type.equals(ServerConstants.Environment.QA.getValue())){
                    ServerConstants.BASE_URL = "https://backend-c.example";
                    ServerUtil.saveString("key_url", ServerConstants.BASE_URL);
                }else if(type.equals(ServerConstants.Environment.PROD.getValue())){
                    ServerUtil.saveString("key_url", "https://backend-main.example");
                    ServerConstants.BASE_URL = "https://backend-main.example";
                }
            }else{
                // An entry without a separator selects the main URL, overwriting any selection
                // made by an earlier submit.
                ServerConstants.BASE_URL = "https://backend-main.example";
                ServerUtil.saveString("key_url", "https://backend-main.example");
            }
        }
        // envEmail goes through raw so the presenter can store the prefixed entry as the sign-up
        // token, while the two stripped addresses are what get validated and sent.
        mPresenter.signUpUser(etFirstName.getText().toString(),
                etLastName.getText().toString(),

                etPhoneNo.getText().toString(),
                envEmail,
                getEmailId(confirmEmail),
                getEmailId(email),
                etPassword.getText().toString(),
                etConfirmPassword.getText().toString());
    }

    /**
     * Called by the presenter on a code-0 response; finish removes this form from the back stack,
     * so pressing back from activation does not return to it.
     */
    @Override
    public void onSuccess() {
        startActivity(new Intent(BasicInfoSignUpActivity.this, AccountActivationActivity.class));
        finish();
    }

    /**
     * Generic empty-field snackbar. The field handlers below call it when their flag is false, and
     * the presenter's validationNames calls it again at the end, so one submit can post it several
     * times.
     */
    @Override
    public void onEmptyFieldError() {


        AppUtils.showSnackBar(findViewById(R.id.customLL),false,getString(R.string.empty_field_error_message));


    }

    /**
     * Besides the snackbar, this marks the field with the error background and error text colour,
     * the same pair every handler below applies.
     */
    @Override
    public void onEmptyFirstName() {
        onEmptyFieldError();

        etFirstName.setBackground(getDrawable(R.drawable.et_error_state));
        etFirstName.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));


    }

    @Override
    public void onEmptyLastName() {
        onEmptyFieldError();
        etLastName.setBackground(getDrawable(R.drawable.et_error_state));
        etLastName.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));

    }

    /**
     * invalidMail true means the format check failed; false means the field was empty. The email
     * field is marked in both cases.
     */
    @Override
    public void onEmailValidationError(boolean invalidMail) {

        if (invalidMail) {
            AppUtils.showSnackBar(findViewById(R.id.customLL),false,getString(R.string.invalid_email_error_msg));
        } else {
            onEmptyFieldError();
        }
        etEmail.setBackground(getDrawable(R.drawable.et_error_state));
        etEmail.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));

    }

    /**
     * pass_length receives the password itself. Over 30 characters shows the maximum-length
     * message, and anything else shows the minimum message. For example, a 35-character password
     * gets password_max_char and a 5-character one gets the minimum text.
     */
    @Override
    public void onPasswordValidationError(boolean invalidPass, String pass_length) {
        if (invalidPass) {
            if(pass_length !=null && pass_length.length() >30)
            AppUtils.showSnackBar(findViewById(R.id.customLL),false,getString(R.string.password_max_char));
            else
            AppUtils.showSnackBar(findViewById(R.id.customLL),false,getString(R.string.validation_password_min_characters));
        } else {
            onEmptyFieldError();
        }
        etPassword.setBackground(getDrawable(R.drawable.et_error_state));
        etPassword.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));


    }

    /**
     * True means the confirmation differs from the password; false means the confirm field was
     * empty.
     */
    @Override
    public void onPasswordMatchError(boolean invalidMatch) {
        if (invalidMatch) {
            AppUtils.showSnackBar(findViewById(R.id.customLL),false,getString(R.string.match_password_error_msg));

        } else {
            onEmptyFieldError();
        }
        etConfirmPassword.setBackground(getDrawable(R.drawable.et_error_state));
        etConfirmPassword.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));


    }

    /**
     * True comes from the character-rule check in the presenter, which reports only with true.
     */
    @Override
    public void onPasswordRequirementError(boolean invalidPassword) {
        if (invalidPassword) {
            AppUtils.showSnackBar(findViewById(R.id.customLL),false, this.getString(R.string.password_requirement_error));
        } else {
            onEmptyFieldError();
        }
        etConfirmPassword.setBackground(getDrawable(R.drawable.et_error_state));
        etConfirmPassword.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));
    }

    /**
     * True means the two addresses differ; false means the confirm-email field was empty.
     */
    @Override
    public void onEmailMatchError(boolean invalidMatch) {
        if (invalidMatch) {
            AppUtils.showSnackBar(findViewById(R.id.customLL),false,this.getString(R.string.emails_do_not_match));
        } else {
            onEmptyFieldError();
        }
        etConfirmEmail.setBackground(getDrawable(R.drawable.et_error_state));
        etConfirmEmail.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));

    }

    /**
     * Only reached with true, from the presenter's length and pattern check; an empty phone never
     * triggers it.
     */
    @Override
    public void onPhoneValidationError(boolean invalidPhone) {
        if (invalidPhone) {
            AppUtils.showSnackBar(findViewById(R.id.customLL),false,this.getString(R.string.invalid_phone_error_msg));
        } else {
            onEmptyFieldError();
        }
        etPhoneNo.setBackground(getDrawable(R.drawable.et_error_state));
        etPhoneNo.setTextColor(ContextCompat.getColor(this, R.color.colorEtCompletedError));


    }

    /**
     * Keyboard Done on the password field calls this through the base class. Like Next, it goes
     * ahead only when the terms checkbox is ticked.
     */
    @Override
    protected void implementOnDone() {
        if(checkBoxAccept.isChecked())
            onNextButtonClick();
        else
            showSnackBar(false,getString(R.string.accept_error_message));
    }


    private void showCompanyDialog(){
        AlertDialog.Builder alertadd = new AlertDialog.Builder(this,R.style.customDialog);
        LayoutInflater factory = getLayoutInflater();
        View view = factory.inflate(R.layout.layout_alert_dialog_session_error, null);
        alertadd.setView(view);
        view.findViewById(R.id.iv_dialog_error).setVisibility(View.GONE);
        ((TextView)view.findViewById(R.id.tv_dialog_text)).setText(getString(R.string.companyid_dialog_str));
        final AlertDialog dialog = alertadd.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.closeBtn).setVisibility(View.GONE);
        dialog.findViewById(R.id.layout_alert_dialog_session_error_continue).setOnClickListener(v -> dialog.dismiss());
    }
    /**
     * Builds one sentence from four pieces. Only the Privacy Policy and Terms of Service pieces
     * are clickable, and each opens BasicInfoTermsConditionActivity with the DOC_TYPE value that
     * selects its document.
     */
    private void termsAndPolicy(){

        TextView tv = findViewById(R.id.tv_terms_policy);
        SpannableString s1 = new SpannableString( "I understand and agree to the " );
        SpannableString s2 = new SpannableString( "Privacy Policy " );
        SpannableString s3 = new SpannableString( "and the " );
        SpannableString s4 = new SpannableString( "Terms of Service" );
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(BasicInfoSignUpActivity.this,BasicInfoTermsConditionActivity.class);
                i.putExtra(BasicInfoTermsConditionActivity.DOC_TYPE, "policy");
                startActivity(i);

            }
            // Keeps the default link look from super and forces an underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(BasicInfoSignUpActivity.this,BasicInfoTermsConditionActivity.class);
                i.putExtra(BasicInfoTermsConditionActivity.DOC_TYPE, "terms");
                startActivity(i);

            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Each span covers its whole piece; EXCLUSIVE_EXCLUSIVE stops it from growing over text
        // inserted at its edges.
        s2.setSpan(clickableSpan1,0,s2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s4.setSpan(clickableSpan2,0,s4.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps each piece's spans in the joined text, so the links survive the
        // join.
        CharSequence finalText = TextUtils.concat(s1,s2, s3, s4);
        tv.setText(finalText);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Returns the text after the first separator, or the input unchanged when there is none:
     * env/name and env\name both give name, and plain name stays name. Anything after a second
     * slash is dropped.
     */
    private String getEmailId(String confirmEmail){
        if(confirmEmail.contains("/") || confirmEmail.contains("\\"))
        {
            if(confirmEmail.contains("\\")){
                confirmEmail= confirmEmail.replace("\\","/");
            }
            String[] splitTokens = confirmEmail.split("/", -1);
            return splitTokens[1];
        }else
            return confirmEmail;


    }

    @Override
    public void onChargeUpdates(Object charge) {

    }

    /**
     * Builds the dialog without showing it; onClick calls show(). The close button and taps
     * outside both dismiss it.
     */
    private AlertDialog showPasswordRequirementDialog(){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.password_requirement_dialog, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        dialogView.findViewById(R.id.closeBtn).setOnClickListener(v->alertDialog.dismiss());
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        WebView webView = (WebView)dialogView.findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        // The password-rule HTML comes from StringUtils and is loaded with a null base URL and
        // zoom controls turned off.
        webView.loadDataWithBaseURL(null, StringUtils.getPasswordRequirementStr(), "text/html", "UTF-8", null);

        return alertDialog;

    }
}
