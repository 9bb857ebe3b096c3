/*
 * Shapes a card expiry EditText into MM/YY while the user types. onTextChanged records whether the
 * edit removed characters. afterTextChanged uses that flag and the current length to pad a
 * one-digit month, split an impossible two-digit month, or add or drop the slash at length three.
 * Each setText here fires the watcher again. A whole-text replace reports a non-zero before count,
 * so in each of these cases the nested pass sees a deletion and leaves the result alone.
 */
package com.melmetra.evolutionapp.creditcardutils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CreditCardExpiryTextWatcher implements TextWatcher {

    private final EditText etCard;
    private boolean isDeleted;

    public CreditCardExpiryTextWatcher(EditText etCar) {
        this.etCard = etCar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any removed character counts as a deletion, even when the same edit also inserts text.
        isDeleted = before != 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String currentText = s.toString();
        int inputLength = currentText.length();
        StringBuilder inputStringBuilder = new StringBuilder();
        inputStringBuilder.append(currentText);
        if (inputLength == 1 && !isDeleted) {
            int month = Integer.parseInt(currentText);
            // A first digit from 2 to 9 cannot begin a two-digit month, so it is padded and "5"
            // becomes "05"; "0" and "1" stay as typed.
            if (month > 1) {
                inputStringBuilder.insert(inputLength - 1, "0");
            }
            etCard.setText(inputStringBuilder);
            // Keeps the cursor after the rewritten text so typing continues at the end.
            etCard.setSelection(etCard.getText().length());
        }
        if (inputLength == 2 && !isDeleted) {
            int month = Integer.parseInt(currentText);
            // A value above 12 is read as a one-digit month followed by the first year digit: "13"
            // becomes "01/3".
            if(month > 12) {
                int[] strArr = new int[currentText.length()];
                for(int i = 0; i < currentText.length(); i++) {
                    strArr[i] = currentText.charAt(i) - '0';
                }
                inputStringBuilder.setLength(0);
                inputStringBuilder.append("0");
                inputStringBuilder.append(strArr[0]);
                inputStringBuilder.append("/");
                inputStringBuilder.append(strArr[1]);
            }
            etCard.setText(inputStringBuilder);
            etCard.setSelection(etCard.getText().length());
        }

        processLengthThree(inputLength, inputStringBuilder);
    }
    /**
     * On typing, a slash goes before the third character, so "123" becomes "12/3". On a deletion
     * that leaves three characters, the last one is removed, so "12/" becomes "12" and "1/3"
     * becomes "1/".
     */
    private void processLengthThree(int inputLength, StringBuilder inputStringBuilder) {
        if (inputLength == 3) {
            if (isDeleted) {
                inputStringBuilder.deleteCharAt(inputLength - 1);
            } else {
                inputStringBuilder.insert(inputLength - 1, "/");
            }
            etCard.setText(inputStringBuilder);
            etCard.setSelection(etCard.getText().length());
        }
    }
}
