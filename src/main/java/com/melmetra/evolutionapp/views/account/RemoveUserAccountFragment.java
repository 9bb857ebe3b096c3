/*
 * Shows an account-deletion screen where the user must tick a confirmation checkbox before the
 * action button does anything. Pressing the button builds a prefilled removal-request email from
 * the User passed through getInstance and opens it in an email app picked from a chooser.
 * getInstance stores the User in the argument bundle, initViews reads it back into userInfo, and
 * sendEmailForRemoval depends on that field. The host activity must implement
 * NavigationFragmentsInterface, which back handling uses. A separate logout routine signs the user
 * out locally after the server logout call returns, whether that call succeeds or fails.
 */
package com.melmetra.evolutionapp.views.account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.ServerUtil;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;
import com.melmetra.evolutionapp.views.login.LoginActivity;

public class RemoveUserAccountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key written by getInstance and read by initViews; both sides must use this same key
     * for the User to be found.
     */
    private static final String ARG_USER_INFO = "user-data";

    private NavigationFragmentsInterface navigationFragmentsInterface;
    private User userInfo;

    /**
     * Keeping the User in the arguments rather than only in a field lets it come back when the
     * system recreates the fragment, because Android restores the argument bundle with it.
     */
    public static Fragment getInstance(User u) {
        RemoveUserAccountFragment fragment = new RemoveUserAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_USER_INFO, u);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_remove_account, container,
                false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity implements
        // NavigationFragmentsInterface; doing it on attach makes goBack available before any click
        // can arrive.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar arrow (through onClick) end here and leave
        // navigation to the host.
        navigationFragmentsInterface.goBack();
    }


    /**
     * Local sign-out runs only after logoutUser calls back; the success and error callbacks do the
     * same steps, so a failed server request still leaves the app signed out.
     */
    private void forceLogOut() {
        UserApi api = new UserApi();
        String token = PreferenceUtils.getString("app_token");
        String id = PreferenceUtils.getString("user_id");

        api.logoutUser(token, id, response -> {
            AppUtils.unSubscribeFromAllTopics(context);
            PreferenceUtils.removeAllPreferences();
            ServerUtil.clear();
            // The login screen is started before this activity finishes, so back from the login
            // screen does not return here.
            Intent i = new Intent(baseActivity, LoginActivity.class);
            startActivity(i);
            baseActivity.finish();
            EvolutionApplication evApp = (EvolutionApplication) context.getApplicationContext();
            // mBoundService is touched only while mServiceBound is true, which keeps the
            // foreground service from being stopped through a service that is not bound.
            if (evApp.mServiceBound) {
                evApp.mBoundService.stopForeground(true);
            }
        }, err -> {
            AppUtils.unSubscribeFromAllTopics(context);
            PreferenceUtils.removeAllPreferences();
            ServerUtil.clear();
            Intent i = new Intent(baseActivity, LoginActivity.class);
            startActivity(i);
            baseActivity.finish();
            EvolutionApplication evApp = (EvolutionApplication) context.getApplicationContext();
            if (evApp.mServiceBound) {
                evApp.mBoundService.stopForeground(true);
            }
        });


    }

    @Override
    public void initViews() {
        TextView tvHeader = view.findViewById(R.id.toolbar_tv_header);
        tvHeader.setText("Delete Account");

        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);

        // userInfo stays null when there are no arguments, and sendEmailForRemoval reads it
        // without a null check, so this fragment is expected to be created through getInstance.
        Bundle args = getArguments();
        if (args != null) {
            userInfo = (User) args.getSerializable(ARG_USER_INFO);
        }
        // The button starts grey with black text and no click listener, so tapping it does nothing
        // until the checkbox is ticked.
        final Button removeAccountTv = view.findViewById(R.id.remove_account);
        removeAccountTv.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
        removeAccountTv.setTextColor(Color.BLACK);
        CheckBox acceptSelectedCb = view.findViewById(R.id.cb_remove_account);
        // Ticking sets orange and white and installs a listener that sends the email; unticking
        // goes back to grey and black and removes the listener, so a tap after unticking sends
        // nothing.
        acceptSelectedCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean accepted) {
                if (accepted) {
                    removeAccountTv.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                    removeAccountTv.setTextColor(Color.WHITE);
                    removeAccountTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendEmailForRemoval();
                        }
                    });

                } else {
                    removeAccountTv.setBackgroundColor(getResources().getColor(R.color.colorDarkGrey));
                    removeAccountTv.setTextColor(Color.BLACK);
                    removeAccountTv.setOnClickListener(null);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back arrow is registered with this listener; any other id falls through
        // and is ignored.
        switch (view.getId()) {
            case R.id.toolbar_iv_back:
                onBackPressed();
                break;
        }
    }


    private void sendEmailForRemoval() {

        // Missing fields become empty strings, so the body reads "Phone: " rather than "Phone:
        // null".
        String firstName = userInfo.getFirstName() != null ? userInfo.getFirstName() : "";
        String lastName = userInfo.getLastName() != null ? userInfo.getLastName() : "";
        String email = userInfo.getEmail() != null ? userInfo.getEmail() : "";
        String phone = userInfo.getPhone() != null ? userInfo.getPhone() : "";
        String environment = ServerConstants.getSavedEnvironment();
        String environmentName = "";

        // The saved environment picks a subject suffix, compared ignoring case: "dev" gives "-
        // Integration", "QA" gives "- QA", while "demo", any other value, null or empty give none.
        // For example, a saved "qa" makes the subject "Request User Removal - QA".
        if(environment != null && !environment.isEmpty()){
            if (environment.equalsIgnoreCase("dev"))
            environmentName = "- Integration";
            else if (environment.equalsIgnoreCase("demo"))
            environmentName = "";
            else if (environment.equalsIgnoreCase("QA"))
            environmentName = "- QA";
        } else {
            environmentName = "";
        }

        // The body is two paragraphs, each followed by a blank line built from the platform line
        // separator, then one line each for name, email and phone.
        String completeMessageText = "I request to be removed from EVolution Driver app. I understand that all of my data and charging records will be deleted and I will no longer be able to use the EVolution Driver app. " + System.lineSeparator() + System.lineSeparator() +
                "The deletion of the user account may take up to 2 business days. Once user has been removed from the system, EVolution support will send an email to confirm the account deletion has been finalized." + System.lineSeparator() + System.lineSeparator() +
                "Name: " + firstName + " " + lastName + System.lineSeparator() +
                "Email: " + email + System.lineSeparator() +
                "Phone: " + phone;


        // The mailto selector limits the chooser to email apps
        Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO);
        emailIntent1.setData(Uri.parse("mailto:"));

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@charging-support.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request User Removal "+environmentName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, completeMessageText);
        // Android uses the selector to decide which apps are listed, but the chosen app receives
        // this send intent with its recipient, subject and body extras.
        emailIntent.setSelector(emailIntent1);

        // With no app able to handle the intent, startActivity throws ActivityNotFoundException,
        // and the user sees a short toast instead of a crash.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "No email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void showSnackBar(boolean error, String message) {
        // The snackbar is anchored to this fragment's own root view.
        AppUtils.showSnackBar(getView(), error, message);
    }

}
