/*
 * Adds a dash as the user types forward into a phone EditText, after the third and seventh
 * characters, and keeps the cursor at the end. beforeTextChanged records whether the edit is a
 * deletion, and onTextChanged uses that to decide whether to add a dash.
 */
package com.melmetra.evolutionapp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class UserProfilePhoneFormat implements TextWatcher {
  private final EditText phoneEditText;
  private boolean backspacingFlag = false;
  private boolean editedFlag = false;

  public UserProfilePhoneFormat(EditText editText) {
    phoneEditText = editText;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    String phone = s.toString().replaceAll("[^\\d]-","");
    phoneEditText.setSelection(phoneEditText.getText().length());
    if (!editedFlag) {
      if (phone.length() == 3 && !backspacingFlag) {
        // The flag is set before setText because setText calls onTextChanged again. That nested
        // call only resets the flag, so it cannot add a second dash: "555" becomes "555-", which
        // has length 4 anyway.
        editedFlag = true;
        phoneEditText.setText(phone + "-");
        phoneEditText.setSelection(phoneEditText.getText().length());
      } else if (phone.length() == 7 && !backspacingFlag) {
        editedFlag = true;
        phoneEditText.setText(phone + "-");
        phoneEditText.setSelection(phoneEditText.getText().length());
      }
    } else {
      editedFlag = false;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // count > after means characters were replaced by fewer ones, i.e. a deletion. Dashes are then
    // never re-added, so backspacing past "555-" does not restore it.
    backspacingFlag = count > after;
    phoneEditText.setSelection(phoneEditText.getText().length());
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
