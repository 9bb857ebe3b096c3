/*
 * Shows the signed-in user's profile and keeps it current. initViews binds the toolbar and text
 * views, records the email colours and activation visibility from the layout, starts a
 * UserInfoPresenter fetch, and registers an UpdateUserInfoListenerReceiver for "update_user"
 * broadcasts, which onDestroyView unregisters. Each successful fetch, whether it is the first one
 * or one driven by a broadcast, lands in onSuccess. onSuccess stores the user for the edit and
 * remove actions, fills the fields, merges in associations saved in preferences and sets the
 * member-since line. Clicks go to back navigation or push the edit, change-password or
 * remove-account screens onto the host activity.
 */
package com.melmetra.evolutionapp.views.account.userprofile.userinfo;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.model.Association;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserAddress;
import com.melmetra.evolutionapp.customviews.CustomTextView;
import com.melmetra.evolutionapp.customviews.USPhoneEditText;
import com.melmetra.evolutionapp.utils.AppUtils;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BaseFragment;
import com.melmetra.evolutionapp.views.account.RemoveUserAccountFragment;
import com.melmetra.evolutionapp.views.account.userprofile.editprofile.EditUserProfileFragment;
import com.melmetra.evolutionapp.views.account.userprofile.editprofile.changepassword.ChangePasswordFragment;
import com.melmetra.evolutionapp.views.home.NavigationFragmentsInterface;

import java.util.ArrayList;
import java.util.List;

public class UserProfileFragment extends BaseFragment implements View.OnClickListener,
        UserInfoContract.View,
        UpdateUserInfoListenerReceiver.UpdateUserInfoListener {

    /**
     * Host activity, cast in onAttach; back presses are handed to its goBack.
     */
    private NavigationFragmentsInterface navigationFragmentsInterface;
    private CustomTextView tvFirstLastName;
    private CustomTextView tvFirstName;
    private CustomTextView tvLastName;
    private CustomTextView tvPhone;
    private CustomTextView tvEmail;
    private CustomTextView tvActivation;
    private CustomTextView tvEmailLabel, tvMemberSince;
    /**
     * Layout colours are captured in initViews before any user is shown, so onSuccess can undo the
     * inactive highlight when a later fetch finds the user active again.
     */
    private ColorStateList defaultEmailColors, defaultEmailLabelColors;
    private int defaultActivationVisibility;
    /**
     * Last user passed to onSuccess. It is null until then, and while it is null the edit and
     * remove actions do nothing.
     */
    private User userInfo;
    private UpdateUserInfoListenerReceiver userInfoListenerReceiver;
    /**
     * These are matched case-sensitively by the switch in addCompanyInView; any other status
     * string keeps the default text colour and gets no icon.
     */
    public static final String AP_STATUS_APPROVED = "Approved";
    public static final String AP_STATUS_PENDING = "Pending";
    public static final String AP_STATUS_DENIED = "Denied";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationFragmentsInterface, or this cast throws
        // ClassCastException when the fragment attaches.
        navigationFragmentsInterface = (NavigationFragmentsInterface) getActivity();
    }

    @Override
    public void onBackPressed() {
        navigationFragmentsInterface.goBack();
    }

    @Override
    public void initViews() {
        // The request goes out before the views below are bound; its result comes back through
        // onSuccess on this fragment.
        new UserInfoPresenter(baseActivity, this).fetchUserInfo();
        ((TextView) view.findViewById(R.id.toolbar_tv_header)).setText(getString(R.string.user_profile));
        view.findViewById(R.id.toolbar_iv_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_back).setOnClickListener(this);
        view.findViewById(R.id.toolbar_iv_edit).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_ll_edit_del).setVisibility(View.VISIBLE);
        view.findViewById(R.id.toolbar_iv_edit).setVisibility(View.GONE);
        // The delete button is redrawn with the edit icon just below and opens the edit screen in
        // onClick, while the separate edit icon ends up hidden after being shown two lines above.
        view.findViewById(R.id.toolbar_iv_delete).setOnClickListener(this);
        view.findViewById(R.id.frag_user_view_change_password).setOnClickListener(this);
        view.findViewById(R.id.tv_remove_account).setOnClickListener(this);



        ((ImageView) view.findViewById(R.id.toolbar_iv_delete)).setImageDrawable(baseActivity.getDrawable(R.drawable.ic_edit));
        tvFirstLastName = view.findViewById(R.id.frag_user_profile_tv_name);
        tvFirstName = view.findViewById(R.id.frag_user_profile_tv_first_name);
        tvLastName = view.findViewById(R.id.frag_user_profile_tv_last_name);
        tvPhone = view.findViewById(R.id.frag_user_profile_tv_phone);
        tvEmail = view.findViewById(R.id.frag_user_profile_tv_email);
        tvEmailLabel = view.findViewById(R.id.frag_user_profile_tv_email_label);
        tvActivation = view.findViewById(R.id.frag_user_profile_tv_account_activation);
        tvMemberSince=view.findViewById(R.id.frag_user_profile_tv_member_date);
        defaultEmailColors = tvEmail.getTextColors();
        defaultEmailLabelColors = tvEmailLabel.getTextColors();
        defaultActivationVisibility = tvActivation.getVisibility();
        // From here on, any broadcast with action "update_user" triggers onUserUpdateListener and
        // a fresh fetch, until onDestroyView unregisters the receiver.
        userInfoListenerReceiver=new UpdateUserInfoListenerReceiver(this);
        IntentFilter intentFilter=new IntentFilter("update_user");
        baseActivity.registerReceiver(userInfoListenerReceiver,intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Balances the registerReceiver call in initViews, so that no refetch reaches this
        // fragment once its views are gone.
        baseActivity.unregisterReceiver(userInfoListenerReceiver);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_iv_delete) {
            if (userInfo != null) {
                // Editing needs a loaded user, so taps made before the first onSuccess do nothing.
                baseActivity.addFragment(EditUserProfileFragment.getInstance(userInfo));
            }
        } else if (v.getId() == R.id.toolbar_iv_back) {
            onBackPressed();
        }else if (v.getId() == R.id.frag_user_view_change_password) {
            baseActivity.addFragment(new ChangePasswordFragment());
        } else if (v.getId() == R.id.tv_remove_account) {
            // As the edit screen's delete icon, once a user has been loaded.
            if (userInfo != null) {
                baseActivity.addFragment(RemoveUserAccountFragment.getInstance(userInfo));
            }
        }
    }

    @Override
    public void onSuccess(User userInfo) {
        // The user is stored even when it is null, which turns the edit and remove actions off
        // again.
        this.userInfo = userInfo;
        if (userInfo != null) {
            // The status check ignores case. The highlight and activation notice are turned on
            // for inactive users and restored to the layout defaults otherwise.
            if (userInfo.getStatus() != null && "inactive".equalsIgnoreCase(userInfo.getStatus())) {
                tvEmail.setTextColor(ContextCompat.getColor(context, R.color.colorOrangee));
                tvEmailLabel.setTextColor(ContextCompat.getColor(context, R.color.colorOrangee));
                tvActivation.setVisibility(View.VISIBLE);
            } else {
                tvEmail.setTextColor(defaultEmailColors);
                tvEmailLabel.setTextColor(defaultEmailLabelColors);
                tvActivation.setVisibility(defaultActivationVisibility);
            }
            tvFirstName.setText(this.userInfo.getFirstName());
            StringBuilder builder = new StringBuilder();
            // Builds the initials badge: "Jane" and "Doe" give "JD".
            builder.append(this.userInfo.getFirstName().charAt(0));
            builder.append(this.userInfo.getLastName().charAt(0));
            tvFirstLastName.setText(builder);
            tvLastName.setText(this.userInfo.getLastName());
            tvEmail.setText(this.userInfo.getEmail());
            // A null phone becomes "" before formatting. Any exception from the formatter is
            // logged and skipped, so the phone view keeps its old text while the remaining fields
            // are still filled.
            try {
                String phoneNumber = this.userInfo.getPhone();
                if (phoneNumber == null) {
                    phoneNumber = "";
                }
                String formattedNumber = USPhoneEditText.getFormattedString(phoneNumber);
                tvPhone.setText(formattedNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sample associations, disabled
            if (Boolean.FALSE) {
                List<Association> testAssociationList = new ArrayList<>();
                // This would give company codes "1230", "1231" and "1232", network ids "0" to "2",
                // and the statuses Approved, Pending and Denied in that order.
                for (int i = 0; i < 3; i++) {
                    Association tempAssociation = new Association();
                    tempAssociation.setCompanyCode("123" + i);
                    if (i == 0)
                        tempAssociation.setStatus(AP_STATUS_APPROVED);
                    if (i == 1)
                        tempAssociation.setStatus(AP_STATUS_PENDING);
                    if (i == 2)
                        tempAssociation.setStatus(AP_STATUS_DENIED);
                    tempAssociation.setNetworkId(String.valueOf(i));
                    testAssociationList.add(tempAssociation);
                }
                this.userInfo.setAssociation(testAssociationList);
            }


            // Append stored associations whose company code the user does not already have
            List<Association> preferenceAssociations = new ArrayList<>(PreferenceUtils.getAssociations());
            // A second copy kept in step with preferenceAssociations. Both start equal and lose
            // the same index together, so an index found in preAs stays valid for removal from the
            // other list.
            List<Association> preAs = new ArrayList<>(PreferenceUtils.getAssociations());
            // Merging happens only when the user already has an association list and preferences
            // hold at least one association.
            if (this.userInfo.getAssociation() != null && PreferenceUtils.getAssociations().size() > 0) {
                for (Association a : this.userInfo.getAssociation()) {
                    String cc = a.getCompanyCode();
                    // Each user association removes at most the first stored entry with the same
                    // company code, ignoring case. Example: stored [A1, B2, C3] and user [b2]
                    // leave [A1, C3], which are then appended, so the user ends with [b2, A1, C3].
                    for (int i = 0; i < preAs.size(); i++) {
                        if (cc.equalsIgnoreCase(preAs.get(i).getCompanyCode())) {
                            preferenceAssociations.remove(i);
                            preAs.remove(i);
                            break;
                        }
                    }

                }

                // Remaining stored associations are appended after the user's own entries, in
                // stored order.
                for (Association a : preferenceAssociations) {
                    if (this.userInfo.getAssociation() != null) {
                        this.userInfo.getAssociation().add(a);
                    } else {
                        this.userInfo.setAssociation(new ArrayList<>());
                        this.userInfo.getAssociation().add(a);
                    }
                }

            }
            this.userInfo.getAssociation();
        }


        // The member-since line is set only when the user has an address list; otherwise it keeps
        // its previous text.
        if (userInfo != null && userInfo.getAddress() != null) {
            for (UserAddress userAddress : this.userInfo.getAddress()) {
                // Addresses with no type are skipped, so inflateValues always receives a non-null
                // type.
                if (userAddress.getType() != null) {
                    inflateValues(userAddress);
                }
            }
            String joinedDate= AppUtils.getDateString(userInfo.getCreationTime());
            // The formatted creation date is passed as the format argument of the member_since
            // string.
            tvMemberSince.setText(getString(R.string.member_since,joinedDate));
        }
    }

    /**
     * Builds a company code row for one association, with colour and icon chosen by status. The
     * status must not be null, because switching on a null String throws NullPointerException.
     */
    public void addCompanyInView(Association association) {
        View createVew = LayoutInflater.from(getContext()).inflate(R.layout.company_code_view, null);
        TextView companyTasks = createVew.findViewById(R.id.companyCodeCTV);
        ImageView companyIV = createVew.findViewById(R.id.companyCodeIV);
        Drawable drawable = null;
        String status = association.getStatus();
        int colorApproved = companyTasks.getCurrentTextColor();
        // Approved gives black text and no icon. Pending gives yellow text and the pending icon.
        // Denied gives orange text and the denied icon. Any other value keeps the text view's
        // current colour.
        switch (status) {
            case AP_STATUS_APPROVED:
                colorApproved = getResources().getColor(R.color.colorBlack);
                break;
            case AP_STATUS_PENDING:
                drawable = getResources().getDrawable(R.drawable.ic_company_pending);
                colorApproved = getResources().getColor(R.color.colorYellowPending);
                break;
            case AP_STATUS_DENIED:
                drawable = getResources().getDrawable(R.drawable.ic_company_denied);
                colorApproved = getResources().getColor(R.color.colorOrangeDenied);
        }

        companyTasks.setText(association.getCompanyCode());
        companyTasks.setTextColor(colorApproved);
        companyIV.setImageDrawable(drawable);
        // The icon is only ever made visible here; without a drawable it keeps the layout's
        // visibility.
        if (drawable != null)
            companyIV.setVisibility(View.VISIBLE);
        companyIV.setOnClickListener(null);



        // Wrap-content parameters with a 5-pixel top margin, since setMargins takes pixels.
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        margin.setMargins(0, 5, 0, 0);

    }

    private void inflateValues(UserAddress userAddress) {
        // Callers pass only addresses with a non-null type, which this equals call needs.
        userAddress.getType().equals(UserAddress.TypeEnum.Home);
    }

    /**
     * Joins the address parts with spaces and puts a comma after the city. Example: "12 Main", no
     * second line, "Austin", "TX", "US" and "78701" give "12 Main Austin, TX US78701". If the
     * trimmed result equals the comma string resource, the address counts as empty and "" is
     * returned.
     */
    private String fetchCompleteAddress(UserAddress userAddress) {

        StringBuilder fetchedValue = new StringBuilder();
        fetchedValue.append(userAddress.getAddress1() != null ? userAddress.getAddress1() + " " : "");
        fetchedValue.append(userAddress.getAddress2() != null ? userAddress.getAddress2() + " " : "");
        fetchedValue.append(userAddress.getCity() != null ? userAddress.getCity() + ", " : " ");
        fetchedValue.append(userAddress.getState() != null ? userAddress.getState() + " " : " ");
        fetchedValue.append(userAddress.getCountry() != null ? userAddress.getCountry() : "");
        fetchedValue.append(userAddress.getZipcode() != null ? userAddress.getZipcode() : "");
        if (fetchedValue.toString().trim().equalsIgnoreCase(getString(R.string.comma)))
            return "";
        else
            return fetchedValue.toString();
    }

    @Override
    public void onUserUpdateListener() {
        // The broadcast path: a new presenter refetches, and onSuccess redraws the screen,
        // restoring the default colours if the user is no longer inactive.
        new UserInfoPresenter(baseActivity, this).fetchUserInfo();
    }

    @Override
    public void showSnackBar(boolean isError, String message) {
        // The snackbar is anchored to the fragment's root view, taken from getView.
        AppUtils.showSnackBar(getView(), isError, message);
    }

}
