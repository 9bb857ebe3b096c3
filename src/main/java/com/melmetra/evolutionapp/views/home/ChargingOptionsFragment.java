/*
 * Lets the user choose a charging-type preference (charge to max or charge up to) and saves it to
 * the server through UserApi.updateUser, using the token and user id stored in PreferenceUtils.
 * When the server returns a user, it is cached as JSON in preferences and a confirmation dialog is
 * shown. Leaving the dialog with its continue button, or tapping the toolbar back arrow, pops this
 * screen through NavigationFragmentsInterface and asks HomeActivity to refresh its account info.
 * The dialog is kept in a field so that a new one replaces any old one and onStop can close it.
 */
package com.melmetra.evolutionapp.views.home;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;

public class ChargingOptionsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Arguments are an empty bundle, so the fragment needs no input.
     */
    public static ChargingOptionsFragment getInstance() {
        ChargingOptionsFragment fragment = new ChargingOptionsFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Set in onAttach by casting the host activity, so the host must implement
     * NavigationFragmentsInterface or attaching throws ClassCastException.
     */
    private NavigationFragmentsInterface navigationFragmentsInterface;

    /**
     * Holds the one confirmation dialog so moveToPermission and onStop can dismiss a dialog that
     * is still showing.
     */
    AlertDialog alertDialog = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charging_options, container, false);
    }

    @Override
    protected void initViews() {
        // Both choice buttons and the back arrow all route to onClick, which tells them apart by
        // view id.
        view.findViewById(R.id.fragment_select_charging_type_btn_charge_to_max).setOnClickListener(this);
        view.findViewById(R.id.fragment_select_charging_type_btn_charge_up_to).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText("Charging Options");
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackBar(boolean isDarkTheme, String message) {
        AppUtils.showSnackBar(view.findViewById(R.id.rootView), true, message);
    }

    @Override
    public void onClick(View view) {

        // Each choice click builds a new UserUpdate, and the only field this code sets on it is
        // the charging type preference.
        UserUpdate updateUser = new UserUpdate();
        int viewId = view.getId();
        if (viewId == R.id.fragment_select_charging_type_btn_charge_to_max) {
            updateUser.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Max);
            saveSessionInfo("Charge To Max", updateUser);
        } else if (viewId == R.id.fragment_select_charging_type_btn_charge_up_to) {
            updateUser.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.UpTo);
            saveSessionInfo("Charge Up To", updateUser);
        } else if (viewId == R.id.toolbar_iv_back) {
            onBackPressed();
        }
    }

    private void saveSessionInfo(String type, UserUpdate updateUser) {
        // The success callback ignores a null user, so nothing is cached and no dialog appears; a
        // failure shows the Volley error message in a snackbar.
        new UserApi().updateUser(PreferenceUtils.getString("app_token"), PreferenceUtils.getString("user_id"), updateUser, user -> {
            if (user != null) {
                // Overwrites the cached "user" entry, so later reads of it carry the new
                // preference.
                PreferenceUtils.saveString("user", new Gson().toJson(user));
                // The response can arrive after the user has left this screen, so the dialog is
                // only built while the fragment still has an activity and a view.
                if (getActivity() != null && getView() != null) {

                    moveToPermission();

                }
            }
        }, volleyError -> showSnackBar(true, volleyError.getMessage()));
    }

    private void moveToPermission() {
        // Closes any earlier dialog first, so repeated taps do not stack dialogs.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customDialog);
        View view = getLayoutInflater().inflate(R.layout.layout_alert_dialog_change_password, null);
        builder.setView(view);
        alertDialog = builder.create();
        // Hiding the close button leaves continue as the only way out, because outside taps are
        // also turned off below.
        view.findViewById(R.id.closeBtn).setVisibility(View.GONE);

        ((TextView) view.findViewById(R.id.message)).setText(context.getString(R.string.default_type_set_message));

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // The window is read only after show(), and a color of 0 makes its background transparent
        // so only the inflated layout is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Continue closes the dialog and then takes the same path as the toolbar back arrow.
        alertDialog.findViewById(R.id.layout_alert_dialog_change_password_continue).setOnClickListener((view1) -> {
            alertDialog.dismiss();
            onBackPressed();
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the dialog when the fragment stops, so it does not stay up over another screen.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {

        // The activity is read before goBack, and the refresh runs only when the host is attached,
        // so account info shows the saved preference.
        HomeActivity homeActivity = (HomeActivity) getActivity();

        navigationFragmentsInterface.goBack();
        if (homeActivity != null) {
            homeActivity.updateAccountInfoFragment();
        }

    }

}
