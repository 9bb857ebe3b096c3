/*
 * Validates the sign-up form in stages and, when every stage passes and the network is up, sends a
 * BasicUser to UserApi.createUser. Each stage reports its own failure through the View and returns
 * false, and the && chain in signUpUser stops at the first failing stage. onResponse then reads
 * the basicUser and envUserId fields set by the same submit to save the user id and the raw email
 * entry.
 */
package com.melmetra.evolutionapp.views.signup.basicinfouser;

import android.content.Context;

import com.android.volley.Response;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.ApiResponse;
import com.melmetra.evolutionapp.client.model.BasicUser;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.util.regex.Pattern;

class BasicInfoSignUpPresenter extends BasePresenter implements BasicInfoSignUpContract.Presenter, Response.Listener<ApiResponse> {

    private final BasicInfoSignUpContract.View mView;

    private final Context mContext;

    /**
     * Compiled once in the constructor; matches() needs the whole input to be (ddd) ddd-dddd, with
     * one or more spaces after the closing parenthesis.
     */
    private Pattern pattern;
    /**
     * Kept from the latest submit so onResponse can save its user id.
     */
    private BasicUser basicUser;
    private String envUserId;


    BasicInfoSignUpPresenter(Context context,BasicInfoSignUpContract.View view) {

        super(context,view);
        this.mView = view;
        this.mContext = context;

        String PHONE_PATTERN =
                "(\\()" + //Match an opening parenthesis.
                        "(\\d)" + //Match a digit
                        "(\\d)" + //Match a digit
                        "(\\d)" + //Match a digit
                        "(\\))" + //Match a closing parenthesis.
                        "(\\s+)" + //Match any space characters.
                        "(\\d)" + //Match a digit
                        "(\\d)" + //Match a digit
                        "(\\d)" + //Match a digit
                        "(-)" + //Match a hyphen
                        "(\\d)" + //Match a digit
                        "(\\d)" + //Match a digit
                        "(\\d)" + //Match a digit
                        "(\\d)";//Match a digit

        pattern = Pattern.compile(PHONE_PATTERN, Pattern.DOTALL | Pattern.CASE_INSENSITIVE );



    }

    /**
     * Checks email format, then email match, then phone, returning at the first failure. The
     * format error fires only when both addresses fail the check; if just one fails, the match
     * check below catches it, because the two then differ.
     */
    private boolean validatingParams(String phone, String email, String confirmEmail) {

        if(AppUtils.isInvalidEmailAddress(email) && AppUtils.isInvalidEmailAddress(confirmEmail)){
            mView.onEmailValidationError(true);

            return false;
        }

        if (!confirmEmail.equalsIgnoreCase(email)){

            mView.onEmailMatchError(true);

            return false;
        }
        // An empty phone passes. A non-empty one shorter than the max_length_phone resource fails,
        // and one of exactly 14 characters must also match the pattern. For example, (201)
        // 555-0123 is 14 characters and matches. Other lengths at or above the resource are not
        // pattern-checked.
        if ((phone.length() > 0 && phone.length() < mContext.getResources().getInteger(R.integer.max_length_phone)) ||
                (phone.length() == 14 && !pattern.matcher(phone).matches()) ) {



            mView.onPhoneValidationError(true);
            return false;
        }

        return true;
    }

    /**
     * Bounds come from the min_length_password and max_length_password resources. Both length
     * failures pass the password on so the view can pick its message by length. The match check is
     * case-sensitive.
     */
    private boolean validatingPasswords(String password, String confirmPassword) {

        if (password.length() < mContext.getResources().getInteger(R.integer.min_length_password)) {
            mView.onPasswordValidationError(true, password);

            return false;
        }
        if (password.length() >  mContext.getResources().getInteger(R.integer.max_length_password)) {
            mView.onPasswordValidationError(true, password);

            return false;
        }

        if (!confirmPassword.equals(password)) {
            mView.onPasswordMatchError(true);

            return false;
        }

        return true;
    }

    /**
     * First rejects any banned character, then the whole pattern must match. Its lookaheads need
     * at least 8 characters plus at least one lowercase letter, one digit, one uppercase letter
     * and one listed symbol. For example, Abcdef1! passes, while abcdef1! has no uppercase letter
     * and fails.
     */
    private boolean validatePasswordRequirements(String password){

       if(validateSpecialCharacters(password)){
           final String PASSWORD_PATTERN = "^(?=.{8,30})(?=.*[a-z])(?=.*[0-9])(?=.*[A-Z])(?=.*[?@#$%^&+=`~()\\!\\-\\_\\[\\];:,\\{\\}\\<\\>\\/.]).*$";
           Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
           if (pattern.matcher(password).matches()) {
               return true;
           }else {
               mView.onPasswordRequirementError(true);
              return false;
           }
       }else {
           mView.onPasswordRequirementError(true);
           return false;
       }
    }

    /**
     * Returns false if the password contains a single quote, double quote, #, *, & or |.
     */
    private boolean validateSpecialCharacters(String password){
        Pattern pattern = Pattern.compile("['\"#*&|]");
        return !pattern.matcher(password).find();
    }

    /**
     * Checks every field without stopping, so several fields can be flagged in one pass. The false
     * arguments tell the view the field was empty rather than malformed.
     */
    private boolean checkEmptyValidation(String email, String confirmEmail, String password, String confirmPassword) {

        boolean error = false;


        if (email.isEmpty()) {
            mView.onEmailValidationError(false);

            error = true;
        }
        if (password.isEmpty()) {
            mView.onPasswordValidationError(false,password);

            error = true;
        }

        if (confirmPassword.isEmpty()) {
            mView.onPasswordMatchError(false);

            error = true;
        }

        if (confirmEmail.isEmpty()) {
            mView.onEmailMatchError(false);

            error = true;
        }


        return error;
    }

    /**
     * Runs all emptiness checks, then posts one more generic empty-field message if any failed. It
     * returns true only when no field is empty; the phone is not checked here.
     */
    private boolean validationNames(String firstName, String lastName, String email, String confirmEmail, String password, String confirmPassword) {

        boolean empty = false;

        if (firstName.isEmpty()) {
            mView.onEmptyFirstName();
            empty = true;
        }

        if (lastName.isEmpty()) {
            mView.onEmptyLastName();
            empty = true;
        }

        if (checkEmptyValidation(email, confirmEmail, password, confirmPassword)) {
            empty = true;
        }

        if (empty) {
            mView.onEmptyFieldError();


            return false;
        }

        return true;

    }

    @Override
    public void signUpUser(String firstName, String lastName, String phoneNo,String envEmail, String email, String confirmEmail,
                           String password, String confirmPassword) {

        // Emptiness runs first so the later checks never see blanks, then email and phone, then
        // password length and match, then the character rules.
        if (validationNames(firstName, lastName, email, confirmEmail, password, confirmPassword) &&
                validatingParams(phoneNo, email, confirmEmail) &&
                validatingPasswords(password, confirmPassword) &&
                        (validatePasswordRequirements(password))
                ) {
            // The network check comes only after validation, so field errors still show while
            // offline.
            if (!isInternetActive()) {
                return;
            }
            mView.showLoader();
            basicUser = new BasicUser();
            basicUser.setFirstName(firstName);
            basicUser.setLastName(lastName);
            basicUser.setPhone(phoneNo);
            basicUser.setEmail(email);
            // The stripped email doubles as the user id that onResponse saves after success.
            basicUser.setUserId(email);
            basicUser.setPassword(password);
            // The raw main-field text, prefix included, kept for the sign-up token.
            this.envUserId = envEmail;
            UserApi userApi = new UserApi();
            userApi.createUser(basicUser,this,this);

        }
    }

    /**
     * Hides the loader for every code. Code 0 moves on and stores remember_me, the user id and the
     * token; code 1 shows the server message and clears the token; any other code only hides the
     * loader.
     */
    @Override
    public void onResponse(ApiResponse response) {
        mView.hideLoader();
        if (response.getCode() == 0) {

            mView.onSuccess();
            // These saves run after onSuccess has started the next activity and called finish;
            // they still complete, because finish does not interrupt the current callback.
            PreferenceUtils.saveBoolean("remember_me", true);
            PreferenceUtils.saveString("user_id",basicUser.getUserId());
            PreferenceUtils.saveString("sign-up-token",envUserId);
            Log.e("First time user signUp id saved = "+ envUserId);

        }else if(response.getCode() == 1){
            String erro_mgs = response.getMessage();
            mView.showSnackBar(true,erro_mgs);
            PreferenceUtils.saveString("sign-up-token","");

        }
    }
}
