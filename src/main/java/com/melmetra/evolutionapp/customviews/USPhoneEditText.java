/*
 * EditText for US phone numbers masked as "(123) 456-7890". initProps, run by every constructor,
 * caps input at 14 characters (the full mask), accepts only digits and mask symbols, and attaches
 * the inner watcher. That watcher adds "(", ") " and "-" as digits reach fixed positions, and
 * trims back across a separator on backspace. Static helpers strip or build the mask for any
 * string, and the instance methods do the same for the field's own text.
 */
package com.melmetra.evolutionapp.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class USPhoneEditText extends AppCompatEditText {

    private static final int TEXT_LENGTH = 14;
    public static final int PHONE_NO_DIGIT_COUNT = 10;

    public USPhoneEditText(Context context) {
        super(context);
        initProps();
    }

    public USPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProps();
    }

    public USPhoneEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProps();
    }

    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Valid when exactly 10 characters remain after removing parentheses, dashes and spaces.
        String requiredPhoneNumber = getUnMaskedText(phoneNumber);
        return (requiredPhoneNumber.length() == PHONE_NO_DIGIT_COUNT);
    }

    public static String getUnMaskedText(String phoneNumber) {
        return phoneNumber.replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", "").
                replaceAll(" ", "");
    }

    /**
     *  Returns formatted phone number with brackets and proper spacing
     */
    public static String getFormattedString(String phoneNumber) {
        String formattedText = phoneNumber;
        String unMaskedText = getUnMaskedText(phoneNumber);
        try {
            int count = unMaskedText.length();
            // Needs at least six digits: "1234567890" becomes "(123) 456-7890" and "1234567"
            // becomes "(123) 456-7". With fewer digits, substring throws and the input is returned
            // unchanged.
            formattedText  = "(" + unMaskedText.substring(0, 3) + ") " +  unMaskedText.substring(3,6) + "-" + unMaskedText.substring(6, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedText;
    }

    void initProps() {
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        this.setKeyListener(DigitsKeyListener.getInstance("0123456789()- "));
        this.addTextChangedListener(new USPhoneFormatterWatcher());
    }

    public boolean isValidPhoneNumber() {
        String phoneNumber = getUnMaskedText();
        return (phoneNumber.length() == PHONE_NO_DIGIT_COUNT);
    }

    public String getUnMaskedText() {
        return getText().toString().replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", "").
                replaceAll(" ", "");
    }

    public void setPhoneNumber(String number) {
        // Null or empty input leaves the current text untouched. The setText that follows reaches
        // the watcher with start 0, so a value of two or more characters is kept as set.
        if (number != null && !number.isEmpty()) {
            setText(getFormattedString(number));
        }
    }

    public class USPhoneFormatterWatcher implements TextWatcher {

        private boolean isBackPressed;
        /**
         * Set in onTextChanged and read in afterTextChanged for the same edit.
         */
        private int start;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.start = start;
            // A count of 0 means the edit only removed text.
            if (count == 0) {
                isBackPressed = true;
            }
            if (count > 0) {
                isBackPressed = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // remove one character  before 5th, 9th and 1st index.
            if (isBackPressed) {
               // A backspace at the first digit (1), the space after ")" (5) or the "-" (9) also
               // removes the digit or symbol before it and drops everything after it. With start
               // 9, "(123) 456" becomes "(123) 45"; with start 5, "(123)" becomes "(12"; with
               // start 1, "(" becomes empty.
               if(this.start == 9 || this.start == 5 || this.start == 1) {
                   String formattedText = s.toString();
                   // remove two characters before the point on which backspace is pressed.
                   if(this.start == 5) {
                       formattedText = formattedText.substring(0, this.start - 2);
                   }
                   else {
                       formattedText = formattedText.substring(0, this.start - 1);
                   }
                   setText(formattedText);
                   setSelection(formattedText.length());
               }
            }
            else {
                // The first digit gets "(" before it, with the cursor after the digit; the nested
                // pass from setText sees start 0 and changes nothing.
                if (s.length() == 1) {
                    setText("(" + s.toString());
                    setSelection(2);
                }
                // start is where the new character landed. The third area-code digit at index 3
                // gets ") " and the third exchange digit at index 8 gets "-". The append fires the
                // watcher again with a start past these positions.
                if (this.start == 3) {
                    append(")" + " ");
                }
                if (this.start == 8) {
                    append("-");
                }
            }
        }
    }
}
