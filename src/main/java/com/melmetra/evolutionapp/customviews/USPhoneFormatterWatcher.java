/*
 * Standalone watcher that applies the same "(123) 456-7890" masking to any EditText. The
 * constructor installs the 14-character limit and the digit-and-symbol key listener on that field
 * but does not add itself as a listener, so the caller must register it with
 * addTextChangedListener. onTextChanged records where the edit happened and whether it only
 * removed text. afterTextChanged then inserts or trims mask characters from those values.
 */
package com.melmetra.evolutionapp.customviews;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.melmetra.evolutionapp.utils.Log;

public class USPhoneFormatterWatcher implements TextWatcher {

    private static final int TEXT_LENGTH = 14;
    final EditText editText;
    private boolean isBackPressed = false;

    private int start = 0;
    private int before = 0;

    public USPhoneFormatterWatcher(EditText editText) {
        this.editText = editText;
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        this.editText.setKeyListener(DigitsKeyListener.getInstance("0123456789()- "));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Pure deletions set the flag and the position; edits that insert text update the position
        // and clear the flag.
        if (count == 0) {
            isBackPressed = true;
            this.before = before;
            this.start = start;
        }
        if (count > 0) {
            this.start = start;
            isBackPressed = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isBackPressed) {
            Log.e("Back Pressed");
            Log.e("start = " + start);
            // Cuts two characters back at start 5 and one elsewhere, dropping the rest. Deleting
            // the space in "(123) " leaves "(123)", which becomes "(12"; deleting "-" leaves
            // "(123) 456", which becomes "(123) 45".
            if(start == 9 || start == 5 || start == 1) {
                String formattedText = s.toString();
                // remove two characters before the point on which backspace is pressed.
                formattedText = formattedText.substring(0, start == 5 ? start - 2 : start - 1);
                Log.e("after Editing =" + formattedText);
                editText.setText(formattedText);
                editText.setSelection(formattedText.length());
            }
        }
        else {
            Log.e("Not a Back Pressed");
            // The first digit becomes "(" plus the digit; the nested pass from setText has start 0
            // and changes nothing.
            if (s.length() == 1) {
                editText.setText("(" + s.toString());
                editText.setSelection(2);
            }
            // The third area-code digit (index 3) is followed by ") " and the third exchange digit
            // (index 8) by "-".
            if (start == 3) {
                editText.append(")" + " ");
            }
            if (start == 8) {
                editText.append("-");
            }
        }
    }

    public String getUnMaskedText() {
        return editText.getText().toString().replaceAll("\\(","").replaceAll("\\)","").replaceAll("-","").
                replaceAll(" ","");
    }

    public void setPhoneNumber(String number) {
        String formattedText = "";
        // Text that already holds all four mask symbols is used as given.
        if(number.contains("(") && number.contains(")") && number.contains("-") && number.contains(" ")) {
            formattedText = number;
        }
        else {
            // Plain digits are masked as far as they reach; shorter input gets a partial mask.
            int n = number.length();
            // For example, "1234567890" gives "(123) 456-7890", "12345" gives "(123) 45", and
            // empty input gives an empty field.
            if (n > 0) formattedText = "(" + number.substring(0, Math.min(n, 3));
            if (n > 3) formattedText += ")" + " " + number.substring(3, Math.min(n, 6));
            if (n > 6) formattedText += "-" + number.substring(6, n);
        }
        // This setText reaches the watcher with start 0 and a non-zero count, so any masked value
        // is left as set.
        editText.setText(formattedText);
    }

}
