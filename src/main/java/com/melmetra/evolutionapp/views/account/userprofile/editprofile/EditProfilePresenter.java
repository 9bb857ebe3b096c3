/*
 * Checks the edited first name, last name and phone, then builds a UserUpdate and sends it to
 * UserApi.updateUser, with this presenter as both the success and the error listener. Field errors
 * go to the view through its callbacks before any request is made, and the loader is shown only
 * after every check passes. The update also carries over the charging type preference read from
 * the user JSON cached in preferences. A success response hides the loader, keeps only
 * associations with a non-empty company code and calls onSuccess. An error shows its message in a
 * snackbar and then runs the base error handling.
 */
package com.melmetra.evolutionapp.views.account.userprofile.editprofile;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.client.api.UserApi;
import com.melmetra.evolutionapp.client.model.Association;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserAddress;
import com.melmetra.evolutionapp.client.model.UserUpdate;
import com.melmetra.evolutionapp.customviews.USPhoneEditText;
import com.melmetra.evolutionapp.utils.Log;
import com.melmetra.evolutionapp.utils.PreferenceUtils;
import com.melmetra.evolutionapp.views.BasePresenter;

import java.util.ArrayList;
import java.util.List;

class EditProfilePresenter extends BasePresenter

        implements EditUserProfileContract.Presenter,

        Response.Listener<User> {

    private final EditUserProfileContract.View mView;

    private final Context mContext;


    EditProfilePresenter(Context context, EditUserProfileContract.View view) {

        super(context, view);

        mView = view;

        mContext = context;

    }


    public void mergeCodes(User user) {



    }


    @Override

    public void saveUserInfo(String firstName, String lastName, String phone, UserAddress address, UserAddress address2) {

        // The && short-circuits, so when isInternetActive returns false the name checks never run
        // and no field errors are shown.
        if (isInternetActive() && validationNames(firstName, lastName))

        {

            if (!validPhoneNumber(phone))

                return;



            mView.showLoader();

            UserUpdate userUpdate = new UserUpdate();

            // The phone is stored in the formatted form produced by USPhoneEditText, not as typed.
            userUpdate.setPhone(USPhoneEditText.getFormattedString(phone));

            userUpdate.setFirstName(firstName);

            userUpdate.setLastName(lastName);


            List<UserAddress> userAddresses = new ArrayList<>();

            userAddresses.add(address);



                userAddresses.add(address2);


            userUpdate.setAddress(userAddresses);

            Gson gson = new Gson();

            // Gson returns null when the stored string is null, and the null checks on the next
            // line cover that case.
            User user = gson.fromJson(PreferenceUtils.getString("user"), User.class);
            if (user != null && user.getPreferences() != null && user.getPreferences().getChargingTypePreference() != null) {
              String  defaultChargingType = user.getPreferences().getChargingTypePreference().toString();
                Log.e("default charge type "+defaultChargingType);
                // Matching ignores case, so a stored "upto" maps to UpTo; any value other than the
                // four names leaves the preference unset in the update.
                if (defaultChargingType.equalsIgnoreCase("Max")) {
                    userUpdate.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Max);
                }
                else if (defaultChargingType.equalsIgnoreCase("Duration")) {
                    userUpdate.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Duration);
                }

                else if (defaultChargingType.equalsIgnoreCase("UpTo")) {
                    userUpdate.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.UpTo);
                }else if (defaultChargingType.equalsIgnoreCase("Until")) {
                    userUpdate.setChargingTypePreference(UserUpdate.ChargingTypePreferenceEnum.Until);
                }
            }

            // The token and user id come from preferences, and this object receives either the
            // User response or the VolleyError.
            new UserApi().updateUser(PreferenceUtils.getString("app_token"),

                    PreferenceUtils.getString("user_id"),

                    userUpdate,


                    this, this

            );

        }

    }


    /**
     * An empty phone counts as valid; phone must be non-null because length() is called on it.
     */
    private boolean validPhoneNumber(String phone) {

        if (phone.length() == 0)

            return true;

        if (USPhoneEditText.isValidPhoneNumber(phone))

            return true;

        else {

            mView.onPhoneValidationError(false);

            return false;

        }

    }


    /**
     * Both names are checked before returning, so each empty field gets its own callback; with
     * both empty the view receives onEmptyFirstName, onEmptyLastName and then a single
     * onEmptyFieldError, and the result is false.
     */
    private boolean validationNames(String firstName, String lastName) {

        boolean isError = false;

        if (firstName.isEmpty()) {

            mView.onEmptyFirstName();

            isError = true;

        }


        if (lastName.isEmpty()) {

            mView.onEmptyLastName();

            isError = true;

        }


        if (isError)

            mView.onEmptyFieldError();


        return !isError;

    }


    // Returns true when the home address has an empty field; non-home addresses give false.
    private boolean validateAddress(UserAddress address) {

        boolean isError = false;

        if (address.getType().equals(UserAddress.TypeEnum.Home)) {

            //Home address check

            if (address.getAddress1().isEmpty()) {

                mView.onEmptyHomeAddress();

                isError = true;

            }


            if (address.getCity().isEmpty()) {

                mView.onEmptyHomeCity();

                isError = true;

            }


            if (address.getState() == null) {

                mView.onEmptyHomeState();

                isError = true;

            }


            if (address.getZipcode().isEmpty()) {

                mView.onEmptyHomeZipCode();

                isError = true;

            }

        }


        return isError;

    }


    @Override

    public void onResponse(User response) {

        mView.hideLoader();





        List<Association> associationList = new ArrayList<>();

        // Associations are filtered only when the list exists; each company code must be non-null
        // because isEmpty is called on it.
        if (response.getAssociation() != null) {

            for (Association association : response.getAssociation()) {

                if (!association.getCompanyCode().isEmpty())

                    associationList.add(association);

            }

            response.setAssociation(associationList);

        }


        mView.onSuccess();

    }


    /**
     * Company codes are compared ignoring case, so "ABC" and "abc" count as the same association.
     */
    boolean containsAssociation(List<Association> associations, Association association) {

        for (Association association1 : associations) {

            if (association.getCompanyCode().equalsIgnoreCase(association1.getCompanyCode()))

                return true;

        }


        return false;

    }


    @Override

    public void onErrorResponse(VolleyError error) {

        String message = error.getMessage();

        mView.showSnackBar(true, message);

        super.onErrorResponse(error);

    }

}
