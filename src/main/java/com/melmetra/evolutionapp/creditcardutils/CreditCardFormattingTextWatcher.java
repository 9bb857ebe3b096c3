/*
 * Groups a card number into blocks of four separated by spaces as it is typed. It reports the
 * detected card type through an optional callback and limits a companion CCV field to the code
 * length for that type. onTextChanged stores whether the edit removed characters. afterTextChanged
 * first reformats, then classifies with CreditCardUtils.getCardType, then resets the CCV filter
 * from the card field's text as it stands after any reformatting.
 */
package com.melmetra.evolutionapp.creditcardutils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

public class CreditCardFormattingTextWatcher implements TextWatcher {

    private final EditText etCard;
    private final EditText etCcv;
    private final CreditCardType creditCardType;
    private boolean isDelete;

    public CreditCardFormattingTextWatcher(EditText etCard, EditText etCcv, CreditCardType creditCardType) {
        this.etCard = etCard;
        this.etCcv = etCcv;
        this.creditCardType = creditCardType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isDelete = before != 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String currentText = s.toString();
        int cCSize = currentText.trim().length();
        int textLength = currentText.length();
        StringBuilder cardTextBuilder = new StringBuilder();
        cardTextBuilder.append(currentText);
        // Every fifth position is a separator slot. Typing a fifth character inserts a space
        // before it, so "12345" becomes "1234 5". A deletion that leaves length five drops the
        // last character, so "1234 " becomes "1234".
        if (textLength > 0 && textLength % 5 == 0) {
            if (!isDelete) {
                cardTextBuilder.insert(textLength - 1, " ");
            } else {
                cardTextBuilder.deleteCharAt(textLength - 1);
            }
            etCard.setText(cardTextBuilder);
            // The setText above re-enters this watcher, which runs its own pass before this one
            // continues.
            etCard.setSelection(etCard.getText().length());
        }

        // Four characters cover the longest prefix getCardType checks; trimming keeps a trailing
        // space from counting.
        if(cCSize >= 4) {
            if(creditCardType != null) {
                creditCardType.setCardType(CreditCardUtils.getCardType(currentText.trim()));
            }
        }

        // Zero matches CreditCardUtils' private NONE code.
        if(cCSize == 0) {
            if(creditCardType != null) {
                // no card type
                creditCardType.setCardType(0);
            }
        }


        //Filter for CCV
        int ccvCodeSize = 3;
        String curCardNumber = etCard.getText().toString();

        // Under six characters, the CCV filter set by an earlier pass stays in place.
        if((curCardNumber.isEmpty()) || (curCardNumber.length() < 6)) {
            return;
        }
        //Get current card type
        int cardType = CreditCardUtils.getCardType(curCardNumber);
        //Check if card is amex and filter to 4 digits else filter to 3 digits
        boolean isAmex = cardType == CreditCardUtils.AMEX;
        if(isAmex) {
            ccvCodeSize = 4;
        }

        //Assign filter to edit text
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(ccvCodeSize);
        // A length filter limits later edits and does not shorten text already in the field, which
        // is why a long leftover code is cleared below.
        etCcv.setFilters(FilterArray);

        String existingCCV = etCcv.getText().toString();
        //only Amex ccv is 4 digits
        if((!isAmex) && (existingCCV.length() > 3)) {
            etCcv.setText("");
        }
    }

    /**
     * Receives a CreditCardUtils type code, or 0 when the card field is empty.
     */
    @FunctionalInterface
    public interface CreditCardType {
        void setCardType(int cardType);
    }

}
