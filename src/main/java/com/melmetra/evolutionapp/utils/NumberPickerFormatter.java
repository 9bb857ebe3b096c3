/*
 * Formats number picker values with at least two digits, so 5 shows as "05".
 */
package com.melmetra.evolutionapp.utils;

import android.widget.NumberPicker;

import java.util.Locale;

public class NumberPickerFormatter implements NumberPicker.Formatter {

	@Override
	public String format(int i) {
		return String.format(Locale.getDefault(), "%02d", i);
	}

}
