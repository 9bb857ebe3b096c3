/*
 * Static helpers shared by the app's screens: input checks, text and date formatting, two-decimal
 * rounding, connectivity checks, snackbars, several styled dialogs, authorized image loading and a
 * small key-value store. Most dialog helpers inflate a layout, create and show the dialog, and
 * then make the window background transparent and wire the close or action views, so they need an
 * Activity that can host a dialog. Stored values come from two places: PreferenceUtils, which
 * holds the app token and the user JSON, and a private SharedPreferences file named
 * "Charging-Session-Prefs" that saveString writes and getString reads. The session checks ask
 * HomeActivity whether a charging session is active before showing a blocking dialog.
 */
package com.melmetra.evolutionapp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.melmetra.evolutionapp.EvolutionApplication;
import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.client.ServerConstants;
import com.melmetra.evolutionapp.client.model.ChargingStations;
import com.melmetra.evolutionapp.client.model.ChargingStationsChargers;
import com.melmetra.evolutionapp.client.model.User;
import com.melmetra.evolutionapp.client.model.UserPreferences;
import com.melmetra.evolutionapp.views.home.HomeActivity;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * Private so the class is only used through its static methods.
     */
    private AppUtils() {}

    /**
     * Returns true when the whole string fails Android's e-mail pattern, so callers test for the
     * invalid case; the string must not be null.
     */
    public static boolean isInvalidEmailAddress(String str) {
        return !Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    /**
     * Valid names are 1 to 50 characters long, so an empty string or a 51-character string returns
     * true.
     */
    public static boolean isInvalidUsername(String str) {
        return str.length() < 1 || str.length() > 50;
    }
    /**
     * Joins charger types with ", " and skips any type already listed in the text built so far.
     * For example, [A, B] gives "A, B". It returns "" when there are no chargers.
     */
    public static String getPlugTypeFromChargers(ChargingStations chargingStation){
        StringBuilder plugType = new StringBuilder();
        int cont = 0;
        if(chargingStation.getChargers() != null) {
            int  size = chargingStation.getChargers().size();
            for (ChargingStationsChargers chargers:chargingStation.getChargers()) {
                String name = chargers.getType();

                // Wrapping both sides in ", " makes the check match whole entries only, so type
                // "A" is not mistaken for part of "AB".
                if(!(", " + plugType + ", ").contains(", " + name + ", ") ) {
                    // The separator depends on the list index: the first entry gets ", " only when
                    // there is more than one charger, the last index gets none, and middle entries
                    // always get one.
                    if (cont == 0){
                        if (size > 1){
                            name += ", ";
                            plugType.append(name);
                        } else{
                            plugType.append(name);
                        }

                    } else if (cont == size -1){
                        plugType.append(name);
                    } else {
                        name += ", ";
                        plugType.append(name);
                    }

                }
                // cont counts every charger, skipped duplicates included, so the last-position
                // test refers to the list index and not to the entries actually written.
                cont++;
            }
        }

        // Trimming and then dropping a trailing comma removes the ", " left behind when the final
        // charger was skipped; [A, B, A] builds "A, B, " and returns "A, B".
        String plugTypes = plugType.toString().trim();
        return plugTypes.endsWith(",") ? plugTypes.substring(0, plugTypes.length() - 1) : plugTypes;


    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel; 16 dp at density 2.75
     * gives 44 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Builds "make model - year" and leaves out each null part together with its separator;
     * ("Ford", null, "2020") gives "Ford 2020". It returns the builder, so callers can keep
     * appending.
     */
    public static StringBuilder getVehicleName(String make, String model, String year) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(make != null ? make + " " : "");
        stringBuilder.append(model != null ? model + " - " : "");
        stringBuilder.append(year != null ? year : "");
        return stringBuilder;
    }

    /**
     * Uses the full US English month name, a two-digit day and a four-digit year, in the device's
     * default time zone; the Calendar step keeps the same instant.
     */
    public static String getDateString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Puts the 24-hour time first, then a two-digit month, day and year, using US locale rules.
     */
    public static String getDateStringHistory(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm MM/dd/yy", Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Only checks that the text is bracketed like a JSON array or object; the content is not
     * parsed, and a null string throws.
     */
    public static boolean isValidJson(String jsonInString) {
        return jsonInString.startsWith("[") && jsonInString.endsWith("]") ||
                jsonInString.startsWith("{") && jsonInString.endsWith("}");
    }

    /**
     * lookup must occur in text: indexOf returns -1 otherwise, and the span would get a negative
     * start. Only the first occurrence is made bold and colored; the cast works because SPANNABLE
     * makes getText return a Spannable.
     */
    public static void setForegroundBoldColor(TextView tv, String text, String lookup, int color) {
        tv.setText(text, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) tv.getText();
        int start = text.indexOf(lookup);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + lookup.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), start, start + lookup.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = context.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(context);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds a generic, non-cancelable alert dialog without showing it.
     */
    public static AlertDialog showAlertWithListener(Context context, String mensaje, String okBtn, String retryBtn, DialogInterface.OnClickListener activity, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setMessage(mensaje);

        // The positive button always shows the "yes" string; okBtn only decides whether it
        // appears. In the same way, retryBtn only decides whether the "no" button, bound to
        // listener, appears.
        if (okBtn != null && activity != null)
            alertDialog.setPositiveButton(context.getString(R.string.yes), activity);

        if (retryBtn != null)
            alertDialog.setNegativeButton(context.getString(R.string.no), listener);

        // With no listeners at all, a plain OK button is added so that this non-cancelable dialog
        // can still be closed.
        if (activity == null && listener == null) {
            alertDialog.setNegativeButton(android.R.string.ok, null);
        }

        AlertDialog a = alertDialog.create();
        a.setCanceledOnTouchOutside(false);
        a.setCancelable(false);

        return a;
    }

    /**
     * The buttons do not dismiss the dialog themselves. Yes calls positiveButtonClick, while no
     * and the close icon both call negativeButtonClick, and each hands over the dialog so the
     * listener decides whether to dismiss it.
     */
    public static void showCustomAlertWithListener(Activity activity, String message, String yesButtonText, String noButtonText, CustomAlertListener alertListener){

        View dialogLayout;
        TextView yesButton;
        TextView noButton;
        TextView messageTextView;
        AlertDialog dialog;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.customDialog);

        dialogLayout = activity.getLayoutInflater().inflate(R.layout.layout_generic_alert_dialog,null);

        yesButton = dialogLayout.findViewById(R.id.layout_alert_dialog_yes);
        noButton = dialogLayout.findViewById(R.id.layout_alert_dialog_no);
        messageTextView = dialogLayout.findViewById(R.id.layout_alert_dialog_tv_message);

        yesButton.setText(yesButtonText);
        noButton.setText(noButtonText);

        messageTextView.setText(message);

        dialogBuilder.setView(dialogLayout);
        dialog = dialogBuilder.create();
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

        yesButton.setOnClickListener(v -> {
            alertListener.positiveButtonClick(dialog);
        });

        noButton.setOnClickListener(v -> {
            alertListener.negativeButtonClick(dialog);
        });

        View closeIcon = dialogLayout.findViewById(R.id.closeBtn);
        closeIcon.setOnClickListener(v -> {
            alertListener.negativeButtonClick(dialog);
        });

        // These calls override the earlier setCanceledOnTouchOutside(false), so back or an outside
        // touch cancels the dialog without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }


    /**
     * Builds but does not show an information dialog, so the caller must call show(). The close
     * view dismisses it, and back or an outside touch cancels it as well.
     */
    public static AlertDialog infoAlert(String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams")
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_up_information, null);
        TextView tvMensaje = layout.findViewById(R.id.tv_message);
        tvMensaje.setText(message);
        builder.setView(layout);
        AlertDialog a = builder.create();
        layout.findViewById(R.id.closeBtn).setOnClickListener(v -> {
            a.dismiss();
        });
        a.setCanceledOnTouchOutside(true);
        a.setCancelable(true);
        return a;
    }

    /**
     * Same check as isInternetAvailable, but also shows an error snackbar on template when
     * offline; a null template only skips the snackbar.
     */
    public static boolean isInternetActive(Context context, View template) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (!isConnected) {
            showSnackBar(template, false, context.getString(R.string.validation_internet_connection));

        }
        return isConnected;
    }

    public static void getImage(Context mContext, ImageView imageView, String typeImage, String idObject, String fileName) {
        // Spaces in the path parts are encoded as %20; the other characters are used as given.
        String url = (ServerConstants.BASE_URL + "/EVMobile/generic/images/" + typeImage + "/" + idObject + "/" + fileName).replaceAll(" ", "%20");
        String token = PreferenceUtils.getString("app_token");
        // The stored app token is sent as the Authorization header.
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Authorization", token).build());
        // The disk cache is not used for these images.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // With a null context nothing is loaded and the ImageView is left as it is.
        if (mContext != null)
            Glide.with(mContext)
                    .load(glideUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(imageView);
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Reads the user JSON stored under "user"; a missing user or missing preferences gives false.
     */
    public static boolean isPushNotificationEnabled() {
        boolean enabled = false;
        User user = new Gson().fromJson(PreferenceUtils.getString("user"), User.class);
        if (user != null && user.getPreferences() != null) {
            UserPreferences preferences = user.getPreferences();
            if (preferences != null)
                enabled = preferences.getPush();
        }
        return enabled;
    }

    /**
     * Rounds to two places through String.format, which rounds half up on the exact binary value
     * of the double. 3.14159 becomes 3.14, while 2.675 becomes 2.67 because its stored value is
     * slightly below 2.675. A value whose text has no point, such as NaN or null, is returned
     * unchanged.
     */
    public static Double convertToTwoDecimals(Double number) {
        String numberText = String.valueOf(number);
        if (numberText.contains(".")) {
            try {
                double num = Double.parseDouble(numberText);
                // The formatted text follows the default locale; if it cannot be parsed back, the
                // exception is swallowed and the original value is returned.
                Double truncatedDouble = Double.parseDouble(String.format("%.2f", new BigDecimal(num)));
                return truncatedDouble;
            }catch (Exception e){}

        }
        return number;
    }

    /**
     * Same rounding, but it returns the formatted text, so "12.3" gives "12.30". number must not
     * be null, and text without a point or that is not a number comes back unchanged.
     */
    public static String convertToTwoDecimals(String number) {

        if (number.contains(".")) {
            try {
                double num = Double.parseDouble(number);
                String truncatedString = String.format("%.2f", new BigDecimal(num));
                return truncatedString;
            }catch (Exception e){}

        }
        return number;
    }

    /**
     * True for both null and empty strings; text made only of spaces counts as present.
     */
    public static boolean isNull(String obj){
        if (obj != null)
            return obj.isEmpty();
        else
            return true;
    }

    /**
     * Nothing is shown for a null view or for a null or empty message.
     */
    public static void showSnackBar(View template, boolean hideActionBtn, String message) {
        int colorPrimary=  Color.parseColor("#FF7B23");
        if (template != null && ( message != null && !message.isEmpty()) ) {
            SpannableString ss1 = new SpannableString("OK");
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan colorRedSpan = new ForegroundColorSpan(Color.WHITE);
            ss1.setSpan(boldSpan, 0, ss1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss1.setSpan(colorRedSpan, 0, ss1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The custom duration of 20,000 ms keeps the message up for twenty seconds unless the
            // OK action, whose handler is empty, is tapped.
            Snackbar snackbar = Snackbar.make(template, message, 20000)
                    .setAction(ss1, v -> {
                    });
            snackbar.setActionTextColor(Color.WHITE);
            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(colorPrimary);

            snackbar.setActionTextColor(Color.WHITE );
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            // The message text may wrap to up to five lines.
            textView.setMaxLines(5);

            snackbar.show();
        }
    }


    /**
     * Converts "HH:mm" text to 12-hour form with an AM/PM marker, so "14:05" gives "02:05 PM".
     * Text that does not parse is returned as given, and null gives an empty string.
     */
    public static String getTwelveHourFormat(String hour){
        if (hour != null) {
            try {

                SimpleDateFormat twentyfourHour;
                twentyfourHour = new SimpleDateFormat("HH:mm");
                return new SimpleDateFormat("hh:mm aa")
                        .format(twentyfourHour.parse(hour));

            } catch (ParseException e) {
                e.printStackTrace();
                return hour;
            }
        } else{
            return "";
        }
    }

    /**
     * Parses with the given pattern in the default locale and time zone, and returns null when the
     * text is null or does not parse. format must not be null, because the constructor runs
     * outside the try.
     */
    public static Date dateFormatted(String format, String dateToFormat){
        Date dateFormatted = null;
        DateFormat df = new SimpleDateFormat(format);
        try {
            if (dateToFormat != null)
                dateFormatted = df.parse(dateToFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e1){
            e1.printStackTrace();
        }

        return dateFormatted;
    }

    /**
     * Compares case-insensitively: "session" maps to "min", while "kWh", any other value or null
     * maps to "kWh".
     */
    public static String getCostUnit(String costUnit){
        String costUnitMeasure = "kWh";
        if (costUnit != null){
            switch (costUnit.toUpperCase()){

                case "KWH":
                    costUnitMeasure = "kWh";
                    break;

                case "SESSION":
                    costUnitMeasure = "min";
                    break;
            }
        }

        return costUnitMeasure;
    }

    /**
     * When HomeActivity reports an active session, shows the charging-in-progress dialog and
     * returns true; otherwise returns false without any UI.
     */
    public static boolean isSessionActive(Activity activity){
        EvolutionApplication app = (EvolutionApplication) activity.getApplication();

        if (HomeActivity.isSessionActive()){
            showSessionAlreadyActiveDialog(activity);
            return true;
        }

        return false;
    }

    private static void showSessionAlreadyActiveDialog(Activity activity){
        showChargingInProgressDialog(activity);
    }

    /**
     * The close icon is hidden, so the okay button, back or an outside touch are the only ways to
     * close this dialog.
     */
    public static void showChargingInProgressDialog(Activity activity){
        View dialogLayout;
        TextView dismiss;
        TextView tvPopUpText;
        android.app.AlertDialog dialog;

        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(activity,R.style.customDialog_WhiteBackground);

        LayoutInflater inflater = activity.getLayoutInflater();
        dialogLayout = inflater.inflate(R.layout.layout_alert_dialog_session_error, null);

        dialogBuilder.setView(dialogLayout);
        tvPopUpText = dialogLayout.findViewById(R.id.tv_dialog_text);
        tvPopUpText.setText(activity.getString(R.string.charging_already_in_progress));
        View closeIcon = dialogLayout.findViewById(R.id.closeBtn);
        closeIcon.setVisibility(View.GONE);
        dismiss = dialogLayout.findViewById(R.id.layout_alert_dialog_session_error_continue);
        dismiss.setText(activity.getString(R.string.okay));
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Same check as isSessionActive, but when a session is active it shows the dialog from
     * cancelChargingFirstDialog instead.
     */
    public static boolean cancelActiveSessionFirst(Activity activity){
        EvolutionApplication app = (EvolutionApplication) activity.getApplication();
        if (HomeActivity.isSessionActive()){
            cancelChargingFirstDialog(activity);
            return true;
        }

        return false;
    }

    /**
     * Same layout, style and behavior as showChargingInProgressDialog; only the message string
     * differs.
     */
    public static void cancelChargingFirstDialog(Activity activity){
        View dialogLayout;
        TextView dismiss;
        TextView tvPopUpText;
        android.app.AlertDialog dialog;

        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(activity,R.style.customDialog_WhiteBackground);

        LayoutInflater inflater = activity.getLayoutInflater();
        dialogLayout = inflater.inflate(R.layout.layout_alert_dialog_session_error, null);

        dialogBuilder.setView(dialogLayout);
        tvPopUpText = dialogLayout.findViewById(R.id.tv_dialog_text);
        tvPopUpText.setText(activity.getString(R.string.charging_active_please_cancel_session));
        View closeIcon = dialogLayout.findViewById(R.id.closeBtn);
        closeIcon.setVisibility(View.GONE);
        dismiss = dialogLayout.findViewById(R.id.layout_alert_dialog_session_error_continue);
        dismiss.setText(activity.getString(R.string.okay));
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Writes to the private "Charging-Session-Prefs" file, which is separate from PreferenceUtils;
     * commit writes synchronously and blocks the calling thread until the value is stored.
     */
    public static void saveString(String key, String value, Context context){
        SharedPreferences settings = context.getSharedPreferences("Charging-Session-Prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(key, value);
        editor.commit();


    }

    /**
     * Reads from the same file as saveString; a null key or a key that is not stored gives an
     * empty string.
     */
    public static String getString(String key, Context context){
        SharedPreferences prefs = context.getSharedPreferences("Charging-Session-Prefs", Context.MODE_PRIVATE);
        if (key != null) {
            String retValue = prefs.getString(key, "");
            return retValue;
        } else{
            return "";
        }
    }


    /**
     * context must be an Activity because it is cast. An outside touch does not close the dialog;
     * its action button dismisses it, stores "false" under outdated_version and opens the app's
     * store listing.
     */
    public static void showOutDatedDialog(Context context){
        Activity activity = (Activity) context;
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(activity, R.style.customDialog);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_app_outdated_error, null);

        dialogBuilder.setView(dialogView);

        android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Looked up on the dialog after show(), once its content view has been installed.
        View dismiss = alertDialog.findViewById(R.id.actionButton);

        dismiss.setOnClickListener(v -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                PreferenceUtils.saveString("outdated_version", "false");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.melmetra.evolutionapp"));
                activity.startActivity(intent);

            }
        });
    }


    /**
     * Reads a string from the manifest's application meta-data. It returns "" when the package
     * lookup fails and null when the key is absent.
     */
    public static String getMetaData(Context context, String name){
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String DiAPiKey = bundle.getString(name);
            return DiAPiKey;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return  "";
        }
    }

    /**
     * Reuses the session-error layout with the caller's message and hides the close icon, and the
     * continue button dismisses the dialog. Unlike the two session dialogs, it keeps the layout's
     * own button text and uses the customDialog style.
     */
    public static void showDiscountErrorDialog(Activity activity, String message){
        View dialogLayout;
        View dismiss;
        TextView tvPopUpText;
        android.app.AlertDialog dialog;

        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(activity,R.style.customDialog);

        LayoutInflater inflater = activity.getLayoutInflater();
        dialogLayout = inflater.inflate(R.layout.layout_alert_dialog_session_error, null);

        dialogBuilder.setView(dialogLayout);
        tvPopUpText = dialogLayout.findViewById(R.id.tv_dialog_text);
        tvPopUpText.setText(message);
        dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View closeIcon = dialogLayout.findViewById(R.id.closeBtn);
        closeIcon.setVisibility(View.GONE);
        // Found through the dialog, which works because show() has already run.
        dismiss = dialog.findViewById(R.id.layout_alert_dialog_session_error_continue);
        dismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Unsubscribes from each of the five listed messaging topics whether or not the device joined
     * them, then, when a context is given, clears every notification the app has posted.
     */
    public static void unSubscribeFromAllTopics(Context context){
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Evolution_Production");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Evolution_Integration");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Evolution_Broadcast");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Evolution_QA");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("MobileTeam_Broadcast");

        if (context != null){
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }


}
