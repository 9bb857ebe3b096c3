/*
 * Shared constants for the app: password regexes, date and time patterns, a geofence lifetime, and
 * groups of string values bundled in annotation types. Most groups carry @StringDef, so Android
 * lint flags any annotated String that is assigned a value outside the listed constants. The
 * values double as storage keys, intent extras, navigation origins or asset paths, so changing a
 * value changes what is read back or matched. ResponseStatus has no @IntDef, so its ints get no
 * lint check.
 */
package com.melmetra.evolutionapp.utils;

import androidx.annotation.StringDef;

public class Constants {

  /**
   * Compile-time true, so any branch guarded by this flag is always taken.
   */
  public static final boolean IS_DEBUGGABLE = true;
  /**
   * Milliseconds: 28800000 / 3600000 = 8 hours.
   */
  public static final long GEOFENCE_EXPIRATION_IN_MILLISECONDS = 28800000;
  /**
   * A character class that matches any one of the characters ' " # * & |, so a find on it hits if
   * the password holds at least one of them.
   */
  public static final String PASSWORD_PATTERN_NOT_ALLOWED = "['\"#*&|]";
  /**
   * Requires a lowercase letter, a digit, an uppercase letter and one symbol from the listed set.
   * The length lookahead is anchored at the end, so the input must be 8 to 30 characters long.
   */
  public static final String PASSWORD_PATTERN_ALLOWED = "^(?=.{8,30}$)(?=.*[a-z])(?=.*[0-9])(?=.*[A-Z])" +
          "(?=.*[?@#$%^&+=`~()\\!\\-\\_\\[\\];:,\\{\\}\\<\\>\\/.]).*$";
  /**
   * Name of the SharedPreferences file; changing it starts the app with an empty store.
   */
  public static final String SHARED_PREF_NAME = "evolution_shared_pref";
  public static final String KWH = "kWh";
  /**
   * Date-pattern letters: MMMM is the full month name, so this gives e.g. "March 05, 2021"; MM is
   * the two-digit month.
   */
  public static final String DATE_FORMAT = "MMMM dd, yyyy";
  public static final String DATE_FORMAT_MM_DD_YYYY = "MM/dd/yyyy";
  /**
   * HH is the 24-hour hour, e.g. "14:30 03/05/21".
   */
  public static final String DATE_FORMAT_HISTORY = "HH:mm MM/dd/yy";
  public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
  public static final String SESSION = "SESSION";
  public static final String TIME_FORMAT = "HH:mm:ss";
  /**
   * Quoted 'hr' and 'min' are literal text, so 2 h 5 min formats as "02 hr 05 min".
   */
  public static final String TIME_FORMAT_LABEL = "HH 'hr' mm 'min'";
  /**
   * Twelve-hour clock with an AM/PM marker and no leading zero on the hour, e.g. "2:30 PM".
   */
  public static final String TIME_FORMATT = "h:mm a";


  /**
   * A new key must be added both as a field below and to this list, or lint rejects its use
   * wherever the annotation is applied.
   */
  @StringDef({PreferenceKeys.KEY_SESSION, PreferenceKeys.KEY_REMEMBER_ME, PreferenceKeys.KEY_USER_TOKEN, PreferenceKeys.KEY_PHONE,
      PreferenceKeys.KEY_USER_ID, PreferenceKeys.KEY_USER_SIGN_UP_TOKEN, PreferenceKeys.KEY_APP_TOKEN, PreferenceKeys.KEY_IS_CARD_ADDED,
      PreferenceKeys.KEY_IS_VEHICLE_ADDED, PreferenceKeys.KEY_RECEIVER_CARD, PreferenceKeys.KEY_RECEIVER_GARAGE,
      PreferenceKeys.KEY_RECEIVER_USER, PreferenceKeys.KEY_LAT, PreferenceKeys.KEY_WEBSITE, PreferenceKeys.KEY_PREF_FILTER,
      PreferenceKeys.KEY_GARAGE_DEFAULT, PreferenceKeys.KEY_LNG, PreferenceKeys.KEY_RECEIVER_DELETE_CARD_PRIMARY,
      PreferenceKeys.KEY_RECEIVER_DELETE_VEHICLE_PRIMARY, PreferenceKeys.KEY_USER_ACTIVATED, PreferenceKeys.KEY_DISCOUNT_APPLIED,
      PreferenceKeys.KEY_CHARGING_SESSION_TYPE, PreferenceKeys.KEY_CHARGING_SESSION_TYPE_SUMMARY, PreferenceKeys.CHARGE_TRANS_ID,
      PreferenceKeys.IS_ACTIVE_SESSION, PreferenceKeys.KEY_USER_ENV, PreferenceKeys.KEY_USER_MODEL,
      PreferenceKeys.USER_ID_FOR_WELCOME, PreferenceKeys.OUTDATED_VERSION, PreferenceKeys.KEY_STATION_DESCRIPTION})
  public @interface PreferenceKeys {

    String KEY_SESSION = "session";
    String KEY_REMEMBER_ME = "remember_me";
    String KEY_USER_TOKEN = "user_token";
    String KEY_USER_ID = "user_id";
    String KEY_PHONE = "phone";
    String KEY_USER_SIGN_UP_TOKEN = "sign-up-token";
    String KEY_APP_TOKEN = "app_token";
    // The stored key is just "card", so it must stay unique among these values to avoid
    // overwriting another entry.
    String KEY_IS_CARD_ADDED = "card";
    String KEY_IS_VEHICLE_ADDED = "vehicle";
    String KEY_DISCOUNT_APPLIED = "appliedDiscountCode";
    String KEY_RECEIVER_CARD = "update_card";
    String KEY_RECEIVER_GARAGE = "update_garage";
    String KEY_RECEIVER_USER = "update_user";
    // Holds a JSON array of PlugTypeModel that CustomClusterRenderer.getSelectedPlugTypes parses
    // to find the chosen plug filters.
    String KEY_PREF_FILTER = "pref_filter";
    String KEY_WEBSITE = "website";
    String KEY_GARAGE_DEFAULT = "make_default_garage";
    String KEY_LAT = "key_lat";
    String KEY_LNG = "key_lng";
    String KEY_RECEIVER_DELETE_CARD_PRIMARY = "delete_card_primary";
    String KEY_RECEIVER_DELETE_VEHICLE_PRIMARY = "delete_vehicle_primary";
    String KEY_USER_ACTIVATED = "user_activated";
    String KEY_CHARGING_SESSION_TYPE = "charging_session_type";
    String KEY_CHARGING_SESSION_TYPE_SUMMARY = "cstypesummaryvar";
    String CHARGE_TRANS_ID = "CHARGE_TRANS_ID";
    String IS_ACTIVE_SESSION = "is_active_session";
    String KEY_USER_ENV = "envPrefixString";
    String KEY_USER_MODEL = "user";
    String USER_ID_FOR_WELCOME = "useridforwelcome";
    String KEY_STATION_DESCRIPTION = "station_description";
    String OUTDATED_VERSION = "outdated_version";
  }

  /**
   * Plain int constants with no value check; 401 matches the HTTP Unauthorized status code.
   */
  public @interface ResponseStatus {
    int STATUS_SUCCESS = 0;
    int STATUS_ERROR = 1;
    int STATUS_UN_AUTHORIZED = 401;

  }

  @StringDef({SpinnerType.YEARS, SpinnerType.MAKERS, SpinnerType.MODELS, SpinnerType.STATES})
  @interface SpinnerType {
    String YEARS = "years";
    String MAKERS = "makers";
    String MODELS = "models";
    String STATES = "states";
  }

  @StringDef({ErrorTypes.CVV, ErrorTypes.NUMBERS})
  public @interface ErrorTypes {
    String CVV = "cvv";
    String NUMBERS = "number";
  }

  @StringDef({NavigationToAddCard.SIGN_UP, NavigationToAddCard.PAYMENT_OPTIONS, NavigationToAddCard.STATION_DETAIL})
  public @interface NavigationToAddCard {
    String SIGN_UP = "sign_up";
    String PAYMENT_OPTIONS = "payment_options";
    String STATION_DETAIL = "station_detail";
  }

  @StringDef({NavigationToAddVehicle.GARAGE_LIST, NavigationToAddVehicle.STATION_DETAIL, NavigationToAddVehicle.VEHICLE_DETAIL})
  public @interface NavigationToAddVehicle {
    String GARAGE_LIST = "garage_list";
    // Same string as NavigationToAddCard.STATION_DETAIL, so the value alone does not tell the two
    // flows apart.
    String STATION_DETAIL = "station_detail";
    String VEHICLE_DETAIL = "vehicle_detail";
  }

  @StringDef({NavigationToShowSummary.FROM_HOME_SCREEN, NavigationToShowSummary.FROM_CHARGE_HISTORY, NavigationToShowSummary.FROM_SESSION_SCREEN})
  public @interface NavigationToShowSummary {
    String FROM_HOME_SCREEN = "FROM_HOME_SCREEN";
    String FROM_CHARGE_HISTORY = "FROM_CHARGE_HISTORY";
    String FROM_SESSION_SCREEN = "FROM_SESSION_SCREEN";
  }

  @StringDef({CardTypes.KEY_AMEX, CardTypes.KEY_MASTER, CardTypes.KEY_DISCOVER, CardTypes.KEY_VISA})
  public @interface CardTypes {
    String KEY_AMEX = "American Express";
    String KEY_MASTER = "mastercard";
    String KEY_DISCOVER = "discover";
    String KEY_VISA = "visa";
  }

  @StringDef({ImageTypes.KEY_THUMBNAIL, ImageTypes.KEY_FULL})
  public @interface ImageTypes {
    String KEY_THUMBNAIL = "thumbnail";
    String KEY_FULL = "full";
  }

  @StringDef({ImagesReferTo.KEY_STATIONS, ImagesReferTo.KEY_VEHICLES})
  public @interface ImagesReferTo {
    String KEY_VEHICLES = "vehicle";
    String KEY_STATIONS = "station";

  }

  @StringDef({IntentType.VEHICLE_ID, IntentType.TRANSACTION_ID, IntentType.CHARGING_HISTORY,IntentType.CHARGING_SUMMARY, IntentType.IS_NOTIFICATION_PRESSED})
  public @interface IntentType {
    String VEHICLE_ID = "vehicle-id";
    String TRANSACTION_ID = "transaction_id";
    String IS_NOTIFICATION_PRESSED = "is-notification-pressed";
    String CHARGING_HISTORY = "C_HISTORY";
    String CHARGING_SUMMARY = "C_SUMMARY";
  }

  @StringDef({FontName.FONT_REGULAR, FontName.FONT_LIGHT, FontName.FONT_ITALIC, FontName.FONT_BOLD, FontName.FONT_BOLD_ITALIC, FontName.FONT_EXTRA_BOLD, FontName.FONT_SEMI_BOLD})
  @interface FontName {

    String FONT_REGULAR = "fonts/OpenSans-Regular.ttf";
    String FONT_LIGHT = "fonts/OpenSans-Light.ttf";
    String FONT_ITALIC = "fonts/OpenSans-Italic.ttf";
    String FONT_BOLD = "fonts/OpenSans-Bold.ttf";
    String FONT_BOLD_ITALIC = "fonts/OpenSans-BoldItalic.ttf";
    String FONT_EXTRA_BOLD = "fonts/OpenSans-ExtraBold.ttf";
    String FONT_SEMI_BOLD = "fonts/OpenSans-Semibold.ttf";
  }

}
