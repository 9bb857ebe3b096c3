package com.melmetra.evolutionapp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Inserts dashes as digits are typed, in groups of 3, 3 and the rest; e.g. "5551234567" becomes
 * "555-123-4567".
 */
class PhoneNumberFormattingTextWatcher1 implements TextWatcher {

    private boolean backspacingFlag = false;
    private boolean editedFlag = false;
    private int cursorComplement;
    private final EditText phoneEditText;

    public PhoneNumberFormattingTextWatcher1(EditText phoneEditText) {
        this.phoneEditText = phoneEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
        // Kept as distance from the end so the caret keeps that offset after dashes are inserted
        // before it.
        cursorComplement = s.length() - phoneEditText.getSelectionStart();
        // Treated as backspacing when more characters are removed than added.
        backspacingFlag = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        // The digits that the user has entered.
        String phone = string.replaceAll("[^\\d]", "");

        if (!editedFlag) {
            // There is an edit so we must check for the various modifications.
            // We check that the text is in the format that we expect.
            if (phone.length() >= 6 && !backspacingFlag) {
                // We will edit. Next time this afterTextChanged is going to be called we will skip the part of the if.
                editedFlag = true;
                // There is no upper length bound: all digits after the sixth go into the last
                // group, e.g. twelve digits give "123-456-789012".
                String ans = phone.substring( 0, 3 ) + "-" + phone.substring( 3, 6 ) + "-" + phone.substring( 6 );
                phoneEditText.setText( ans );
                phoneEditText.setSelection( phoneEditText.getText().length() - cursorComplement );
            }
            else if (phone.length()>= 3 && !backspacingFlag) {
                // We will edit. Next time this afterTextChanged is going to be called we will skip the part of the if.
                editedFlag = true;
                // Covers three to five digits, e.g. "5551" becomes "555-1". While backspacing no
                // dashes are added, so typed dashes stay until deleted.
                String ans = phone.substring( 0, 3 ) + "-" + phone.substring( 3 );
                phoneEditText.setText( ans );
                phoneEditText.setSelection( phoneEditText.getText().length() - cursorComplement );
            }
        } else {
            // We only reach this point of the code when we have modified a text not by the user but
            // by the algorithm of the watcher:
            // We start over again the afterTextChanged function (with and editedFlag = false) for
            // the case the user wants to continue the edition of the text.
            editedFlag = false;
        }
    }
}
