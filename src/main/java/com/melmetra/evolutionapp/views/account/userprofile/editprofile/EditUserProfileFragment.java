/*
 * Shows the user's profile fields filled from a User passed as a fragment argument, and sends the
 * edited names and phone to an EditProfilePresenter. The presenter checks the input and reports
 * back through the view callbacks. Empty fields get a snackbar and a red field, and success
 * broadcasts "update_user" and returns to the previous screen. The fragment must be created with
 * getInstance, because initViews reads the user from the arguments that getInstance sets.
 */
package com.melmetra.evolutionapp.views.account.userprofile.editprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserAddress;
import com.melmetra.evolutionapp.customviews.USPhoneEditText;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.EditTextOnFocusChangeListener;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.account.RemoveUserAccountFragment;

import java.util.List;

/**
 * Edits the user's first name, last name and phone. The email is shown only. The delete icon
 * opens the account-removal request.
 */
public class EditUserProfileFragment extends BaseFragment implements EditUserProfileContract.View, View.OnClickListener {

    /**
     * Bundle key shared by getInstance and initViews; both must use it or the user is not found.
     */
    private static final String ARG_USER_INFO = "user-data";

    private User userInfo;
    private EditText etFirstName;
    private EditText etLastName;
    private USPhoneEditText etPhoneNo;

    public static Fragment getInstance(User user) {
        EditUserProfileFragment fragment = new EditUserProfileFragment();
        Bundle bundle = new Bundle();
        // User is Serializable, which lets the whole account, with its addresses and garage, ride
        // in the Bundle.
        bundle.putSerializable(ARG_USER_INFO, user);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_user_info, container, false);
    }

    @Override
    public void initViews() {
        // Without arguments from getInstance, getArguments returns null and this line throws; a
        // missing user throws at the first getter below.
        userInfo = (User) getArguments().getSerializable(ARG_USER_INFO);

        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.user_profile));
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.toolbar_ll_edit_del).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_edit).setVisibility(View.GONE);
        view.findViewById(R.id.toolbar_iv_delete).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_delete).setOnClickListener(this);
        view.findViewById(R.id.frag_edit_user_info_next).setOnClickListener(this);

        etFirstName = view.findViewById(R.id.frag_edit_user_info_first_name);
        etLastName = view.findViewById(R.id.frag_edit_user_info_last_name);
        etPhoneNo = view.findViewById(R.id.frag_edit_user_info_phone_no);
        EditText etEmail = view.findViewById(R.id.frag_edit_user_info_email);
        etFirstName.setOnFocusChangeListener(new EditTextOnFocusChangeListener(context));
        etLastName.setOnFocusChangeListener(new EditTextOnFocusChangeListener(context));
        etPhoneNo.setOnFocusChangeListener(new EditTextOnFocusChangeListener(context));

        etFirstName.setText(userInfo.getFirstName());
        etLastName.setText(userInfo.getLastName());
        etPhoneNo.setPhoneNumber(userInfo.getPhone());
        etEmail.setText(userInfo.getEmail());
        // Disabled, so the email shown cannot be changed, and saveUserInfo never reads it.
        etEmail.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_back:
                onBackPressed();
                break;
            case R.id.toolbar_iv_delete:
                // Passes the User the screen was opened with, not the unsaved edits.
                baseActivity.addFragment(RemoveUserAccountFragment.getInstance(userInfo));
                break;
            case R.id.frag_edit_user_info_next:
                saveUserInfo();
                break;
        }
    }

    /**
     * The screen has no address fields, so the user's first two addresses are sent back as they
     * are.
     */
    private void saveUserInfo() {
        AppUtils.hideKeyboard(baseActivity);
        UserAddress address = null;
        UserAddress address2 = null;
        List<UserAddress> addresses = userInfo.getAddress();
        // With no saved address, both values stay null; with one, address2 stays null; with three,
        // the third is left out of the update.
        if (addresses != null && addresses.size() > 0) {
            address = addresses.get(0);
        }
        if (addresses != null && addresses.size() > 1) {
            address2 = addresses.get(1);
        }
        // Each save builds a new presenter, so nothing carries over between taps. Values are
        // trimmed first, so "  Ann " is sent as "Ann", and a name of only spaces arrives empty.
        new EditProfilePresenter(baseActivity, this).saveUserInfo(etFirstName.getText().toString().trim(),
                etLastName.getText().toString().trim(), etPhoneNo.getText().toString().trim(), address, address2);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        AppUtils.hideKeyboard(baseActivity);
        baseActivity.goBack();
    }

    /**
     * The profile screen refetches the user on "update_user".
     */
    @Override
    public void onSuccess() {
        Intent intent = new Intent("update_user");
        // An explicit package is needed to reach receivers registered as not exported.
        intent.setPackage(baseActivity.getPackageName());
        // The broadcast goes out before this fragment is popped, so the refetch is requested while
        // this screen closes.
        baseActivity.sendBroadcast(intent);
        onBackPressed();
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        // Uses getView() so the snackbar is attached to this fragment's root view.
        AppUtils.showSnackBar(getView(), isError, message);
    }

    @Override
    public void onEmptyFieldError() {
        // Shows a general message; marking a particular field is left to onEmptyFirstName and
        // onEmptyLastName.
        showSnackBar(true, getString(R.string.empty_field_error_message));
    }

    @Override
    public void onEmptyFirstName() {
        setErrorState(etFirstName);
    }

    @Override
    public void onEmptyLastName() {
        setErrorState(etLastName);
    }

    /**
     * The presenter calls this only for a non-empty phone that is not a valid number.
     */
    @Override
    public void onPhoneValidationError(boolean invalidPhone) {
        showSnackBar(true, getString(R.string.invalid_phone_error_msg));
        // Shows the message, then marks the phone field; the invalidPhone flag is not read.
        setErrorState(etPhoneNo);
    }

    private void setErrorState(EditText editText) {
        // Changes the field's background drawable and its text colour together; any EditText
        // passed in, including the phone field, gets the same treatment.
        editText.setBackground(context.getDrawable(R.drawable.et_error_state));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorEtCompletedError));
    }

    // Email and password are not edited here, and the address checks are never run.

    @Override
    public void onEmailValidationError(boolean invalidMail) {
    }

    @Override
    public void onPasswordValidationError(boolean invalidPass, String pass_length) {
    }

    @Override
    public void onPasswordMatchError(boolean invalidMatch) {
    }

    @Override
    public void onPasswordRequirementError(boolean invalidPassword) {
    }

    @Override
    public void onEmailMatchError(boolean invalidMatch) {
    }

    @Override
    public void onEmptyHomeAddress() {
    }

    @Override
    public void onEmptyHomeCity() {
    }

    @Override
    public void onEmptyHomeState() {
    }

    @Override
    public void onEmptyHomeZipCode() {
    }
}
