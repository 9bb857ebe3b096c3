/*
 * Binds the fragment_notification_settings layout into one object: an update Button, nine
 * ToggleButtons and a CustomTextView under a LinearLayout root. bind checks the eleven children by
 * id in the same order as the fields are declared, and the constructor takes them in that order
 * too. The first absent id stops the checks and is reported in a NullPointerException. inflate
 * inflates the layout, optionally adds it to a parent, and delegates to bind. Nine adjacent
 * parameters share the type ToggleButton, so only the argument order in bind keeps each toggle
 * field paired with its own view.
 */
package com.melmetra.evolutionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.customviews.CustomTextView;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentNotificationSettingsBtnUpdate;

  /**
   * The nine ToggleButton fields share one type, so the compiler cannot catch two of them being
   * swapped in the constructor call or assignments; each must be matched by name.
   */
  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbBroadcastingTopic;

  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbChargerAvailable;

  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbChargingComplete;

  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbChargingPaused;

  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbChargingStarted;

  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbChargingSummary;

  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbEmail;

  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbPush;

  @NonNull
  public final ToggleButton fragmentNotificationSettingsTbText;

  @NonNull
  public final CustomTextView tvManageNotification;

  private FragmentNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentNotificationSettingsBtnUpdate,
      @NonNull ToggleButton fragmentNotificationSettingsTbBroadcastingTopic,
      @NonNull ToggleButton fragmentNotificationSettingsTbChargerAvailable,
      @NonNull ToggleButton fragmentNotificationSettingsTbChargingComplete,
      @NonNull ToggleButton fragmentNotificationSettingsTbChargingPaused,
      @NonNull ToggleButton fragmentNotificationSettingsTbChargingStarted,
      @NonNull ToggleButton fragmentNotificationSettingsTbChargingSummary,
      @NonNull ToggleButton fragmentNotificationSettingsTbEmail,
      @NonNull ToggleButton fragmentNotificationSettingsTbPush,
      @NonNull ToggleButton fragmentNotificationSettingsTbText,
      @NonNull CustomTextView tvManageNotification) {
    this.rootView = rootView;
    this.fragmentNotificationSettingsBtnUpdate = fragmentNotificationSettingsBtnUpdate;
    this.fragmentNotificationSettingsTbBroadcastingTopic = fragmentNotificationSettingsTbBroadcastingTopic;
    this.fragmentNotificationSettingsTbChargerAvailable = fragmentNotificationSettingsTbChargerAvailable;
    this.fragmentNotificationSettingsTbChargingComplete = fragmentNotificationSettingsTbChargingComplete;
    this.fragmentNotificationSettingsTbChargingPaused = fragmentNotificationSettingsTbChargingPaused;
    this.fragmentNotificationSettingsTbChargingStarted = fragmentNotificationSettingsTbChargingStarted;
    this.fragmentNotificationSettingsTbChargingSummary = fragmentNotificationSettingsTbChargingSummary;
    this.fragmentNotificationSettingsTbEmail = fragmentNotificationSettingsTbEmail;
    this.fragmentNotificationSettingsTbPush = fragmentNotificationSettingsTbPush;
    this.fragmentNotificationSettingsTbText = fragmentNotificationSettingsTbText;
    this.tvManageNotification = tvManageNotification;
  }

  /**
   * Returns the LinearLayout given to bind, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it identifies exactly the view that
    // was not found.
    int id;
    // Leaving this labeled block by break skips the constructor and reaches the throw below; only
    // the return ends it otherwise.
    missingId: {
      id = R.id.fragment_notification_settings_btn_update;
      // findChildViewById searches beneath rootView and returns null when no descendant carries
      // the id.
      Button fragmentNotificationSettingsBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsBtnUpdate == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_broadcasting_topic;
      // Every toggle lookup follows the same pattern; the order of these checks decides which id
      // is reported when several are absent.
      ToggleButton fragmentNotificationSettingsTbBroadcastingTopic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbBroadcastingTopic == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_charger_available;
      ToggleButton fragmentNotificationSettingsTbChargerAvailable = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbChargerAvailable == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_charging_complete;
      ToggleButton fragmentNotificationSettingsTbChargingComplete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbChargingComplete == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_charging_paused;
      ToggleButton fragmentNotificationSettingsTbChargingPaused = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbChargingPaused == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_charging_started;
      ToggleButton fragmentNotificationSettingsTbChargingStarted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbChargingStarted == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_charging_summary;
      ToggleButton fragmentNotificationSettingsTbChargingSummary = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbChargingSummary == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_email;
      ToggleButton fragmentNotificationSettingsTbEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbEmail == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_push;
      ToggleButton fragmentNotificationSettingsTbPush = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbPush == null) {
        break missingId;
      }

      id = R.id.fragment_notification_settings_tb_text;
      ToggleButton fragmentNotificationSettingsTbText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationSettingsTbText == null) {
        break missingId;
      }

      id = R.id.tv_manage_notification;
      // The last check; reaching the return below means all eleven views were found.
      CustomTextView tvManageNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvManageNotification == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Argument order must match the constructor's
      // parameter order exactly, since a swap among the adjacent ToggleButtons would still
      // compile.
      return new FragmentNotificationSettingsBinding((LinearLayout) rootView,
          fragmentNotificationSettingsBtnUpdate, fragmentNotificationSettingsTbBroadcastingTopic,
          fragmentNotificationSettingsTbChargerAvailable,
          fragmentNotificationSettingsTbChargingComplete,
          fragmentNotificationSettingsTbChargingPaused,
          fragmentNotificationSettingsTbChargingStarted,
          fragmentNotificationSettingsTbChargingSummary, fragmentNotificationSettingsTbEmail,
          fragmentNotificationSettingsTbPush, fragmentNotificationSettingsTbText, tvManageNotification);
    }
    // The message carries the qualified name, e.g.
    // "com.melmetra.evolutionapp:id/fragment_notification_settings_tb_push".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both the email and push toggles are absent, the message names
    // fragment_notification_settings_tb_email, since it is checked before push.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
