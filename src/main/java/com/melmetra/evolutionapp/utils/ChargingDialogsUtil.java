/*
 * Builds the charge-until time picker dialog and reports the user's actions to a
 * ChargingContract.View. The hour (1–12), minute (0–59) and AM/PM (0 = AM, 1 = PM) pickers start
 * at the values passed in. Start hands those values and the dialog to startChargingUntil, while
 * the close icon, back or an outside touch call resetChargingType. Private helpers hold rules that
 * move the hour or AM/PM picker by comparing picked values with the current clock time.
 */
package com.melmetra.evolutionapp.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmetra.evolutionapp.R;
import com.melmetra.evolutionapp.views.charging.ChargingContract;

/**
 * Extends ContextWrapper so the dialog builder and inflater can use this object as their Context.
 */
public class ChargingDialogsUtil extends ContextWrapper {

    /**
     * Receives the start and reset callbacks from the dialog.
     */
    private final ChargingContract.View view;

    /**
     * Formatter shared by every minute picker this object configures.
     */
    private final NumberPickerFormatter numberPickerFormatter = new NumberPickerFormatter();

    public ChargingDialogsUtil(Context base, ChargingContract.View view) {
        super(base);
        this.view = view;
    }

    /**
     * Expects hoursUntil in 1–12, minutesUntil in 0–59 and amPm as 0 or 1, matching the picker
     * ranges set below.
     */
    public AlertDialog createChargeUntilDialog(int hoursUntil, int minutesUntil, int amPm) {

        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.customDialog);

        View chargingUntilView = LayoutInflater.from(this)
                .inflate(R.layout.layout_alert_dialog_charge_until, null);

        alertBuilder.setView(chargingUntilView);

        final AlertDialog alertDialog = alertBuilder.create();


        View closeIcon = chargingUntilView.findViewById(R.id.closeBtn);
        closeIcon.setOnClickListener(view1 -> {
            alertDialog.dismiss();
            view.resetChargingType();
        });

        alertDialog.setCanceledOnTouchOutside(true);
        // Cancelling resets the charging type just like the close icon, so any close other than
        // start resets the charging type.
        alertDialog.setOnCancelListener(dialogInterface -> view.resetChargingType());
        alertDialog.show();

        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // The pickers are found through the dialog, which works only after show() has installed
        // the layout.
        NumberPicker npHour = alertDialog.findViewById(R.id.layout_alert_dialog_charge_until_np_hour);
        NumberPicker npMinutes = alertDialog.findViewById(R.id.layout_alert_dialog_charge_until_np_minutes);
        NumberPicker npAmPm = alertDialog.findViewById(R.id.layout_alert_dialog_charge_until_np_am_pm);

        TextView startBtn = alertDialog.findViewById(R.id.layout_alert_dialog_charge_until_start);

        // The dialog stays open here; startChargingUntil receives it and decides when to dismiss
        // it.
        startBtn.setOnClickListener(view1 -> {
            int hours = npHour.getValue();
            int minutes = npMinutes.getValue();
            int ampm = npAmPm.getValue();
            view.startChargingUntil(alertDialog, hours, minutes, ampm);
        });

        npMinutes.setFormatter(numberPickerFormatter);

        // Each range is set before the values below, so each starting value fits its picker's
        // range.
        npHour.setMaxValue(12);
        npHour.setMinValue(1);


        // Label index 0 shows "AM" and index 1 shows "PM", matching the 0–1 range.
        npAmPm.setDisplayedValues(new String[]{"AM", "PM"});
        npAmPm.setMinValue(0);
        npAmPm.setMaxValue(1);


        npMinutes.setMaxValue(59);
        npMinutes.setMinValue(0);

        npAmPm.setValue(amPm);
        npHour.setValue(hoursUntil);
        npMinutes.setValue(minutesUntil);

        return alertDialog;
    }

    /**
     * Resets the minute minimum to 0. When the new minute is below the original minutes while the
     * hour is still the original one, the hour steps back by one, with 1 wrapping to 12, and AM/PM
     * flips from the original amPm; hours 1, minutes 30 and a new value of 15 set the hour to 12.
     */
    private void processNumberPickerMinutesUntil(int hours, int minutes, int amPm, NumberPicker npHour,
                                                 NumberPicker npMinutes, NumberPicker npAmPm,
                                                 int newValue) {

        Time now = new Time();
        now.setToNow();

        int _hours = npHour.getValue();
        if (npMinutes.getMinValue() != 0)
            npMinutes.setMinValue(0);
        if (newValue < minutes && _hours == hours) {
            npHour.setValue(npHour.getValue() == 1 ? 12 : npHour.getValue() - 1);
            npAmPm.setValue(amPm == 0 ? 1 : 0);

        }
    }

    /**
     * Converts the current hour to 0–11 plus an AM/PM flag and acts only when the new choice
     * differs from the current half of the day. At 14:20, switching to AM with hour 3 picked puts
     * the picker back to PM, hour 1 keeps AM, and hour 2 returns to PM when the picked minutes are
     * 20 or more.
     */
    private void processAmPmChargeUntil(NumberPicker npHour, NumberPicker npMinutes, NumberPicker npAmPm, int newValue) {

        Time now = new Time();
        now.setToNow();
        int hours = npHour.getValue();
        int minutes = npMinutes.getValue();

        int hour = now.hour;
        int minute = now.minute;
        //hour is 24
        int currentAmPm = 0;
        if (hour >= 12) { //hour is 12 or more.
            hour = hour - 12;
            currentAmPm = 1;
        }
        if (currentAmPm != newValue) {
            if (hours == hour) { //compare minutes to see if it is enabled to keep the same hour
                if (minute <= minutes) {
                    npAmPm.setValue(toggleAmPm(newValue));
                }
            } else if (hours > hour) {
                if (npMinutes.getMinValue() != 0)
                    npMinutes.setMinValue(0);
                npAmPm.setValue(toggleAmPm(newValue));
            } else {
                if (npMinutes.getMinValue() != 0)
                    npMinutes.setMinValue(0);
                npAmPm.setValue(newValue);
            }
        }
    }

    /**
     * If the hour returns to previousValue with the minutes unchanged, the hour steps back by one
     * and AM/PM flips from amPm; otherwise processHourChargeUntill picks AM/PM from the current
     * time.
     */
    private void processNumberPickerHourChargeUntil(int previousValue, int minutes, int amPm,
                                                    NumberPicker npHour, NumberPicker npMinutes,
                                                    NumberPicker npAmPm, int newValue) {

        int minSelected = npMinutes.getValue();
        Time now = new Time();
        now.setToNow();

        int hour = now.hour;
        //hour is 24
        int currentAmPm = 0;
        if (hour >= 12) { //hour is 12 or more.
            hour = hour - 12;
            currentAmPm = 1;
        }
        if (npMinutes.getMinValue() != 0)
            npMinutes.setMinValue(0);
        if (newValue == previousValue && minSelected == minutes) {
            npHour.setValue(newValue != 1 ? newValue - 1 : 12);
            npAmPm.setValue(amPm == 0 ? 1 : 0);
        } else {
            processHourChargeUntill(npAmPm, newValue, hour, currentAmPm);
        }
    }

    /**
     * hour and amPm are the current time in 0–11 form. A picked hour below it gives AM, 12 flips
     * the current half, an equal hour keeps it, and anything else gives PM; at 14:00, picking 1
     * gives AM, 5 gives PM and 12 gives AM.
     */
    private void processHourChargeUntill(NumberPicker picker, int newValue, int hour, int amPm) {
        if (newValue < hour) {
            picker.setValue(0);
        } else if (newValue == 12 && newValue > hour) {
            picker.setValue(amPm == 0 ? 1 : 0);
        } else if (newValue == hour) {
            picker.setValue(amPm);
        } else {
            picker.setValue(1);
        }
    }

    /**
     * Maps 0 to 1 and any other value to 0.
     */
    private int toggleAmPm(int ampm) {

        return ampm == 0 ? 1 : 0;

    }


}
