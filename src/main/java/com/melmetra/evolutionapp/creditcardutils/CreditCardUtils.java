/*
 * Classifies card numbers by their leading digits, checks each type's allowed length, and
 * validates an MM/YY expiry against the current month. getCardType is used by the length checks
 * behind isValid and by the formatting watcher in this package. isValidDate works on its own.
 * Every member is static, and the private constructor prevents instances.
 */
package com.melmetra.evolutionapp.creditcardutils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;

public class CreditCardUtils {

    /**
     * Type codes returned by getCardType; the formatting watcher passes 0 to mean that no type is
     * known.
     */
    private static final int    NONE = 0;
    public static final int    VISA = 1;
    public static final int    MASTERCARD = 2;
    public static final int    DISCOVER = 3;
    public static final int    AMEX = 4;
    public static final int    OTHER = 5;

    /**
     * Sixteen is written below as MAX_CARD_LENGTH - 3 and fifteen as MAX_CARD_LENGTH - 4.
     */
    private static final int    MAX_CARD_LENGTH = 19;
    private static final int    MIN_CARD_LENGTH = 13;

    private static final String VISA_PREFIX = "4";
    private static final String MASTERCARD_PREFIX = "2";
    /**
     * Lists end each entry with a comma, so a lookup of exactly two digits plus "," can only match
     * a whole entry: "51," is found, while "15," is not.
     */
    private static final String MASTERCARD_PREFIX1 = "22,51,52,53,54,55,";
    private static final String DISCOVER_PREFIX1 = "6011,";
    private static final String DISCOVER_PREFIX2 = "62,64,65,";
    private static final String AMEX_PREFIX = "34,37,";

    private CreditCardUtils(){}

    /**
     * Identify card type by bin range.
     *
     * @return VISA | MASTERCARD | DISCOVER | AMEX | OTHER
     */
    public static int getCardType(String cardNumber){

        try {
            if ((cardNumber == null) || (cardNumber.isEmpty())) {
                return OTHER;
            }

            // The order matters: a leading 4 is VISA and any leading 2 is MASTERCARD before the
            // two-digit lists are consulted.
            if ((cardNumber.substring(0, 1).equals(VISA_PREFIX))) {
                return VISA;
            }

            if ((cardNumber.substring(0, 1).equals(MASTERCARD_PREFIX))) {
                return MASTERCARD;
            }

            // A one-character input that is neither 4 nor 2, such as "5", throws on this
            // substring, and the catch returns OTHER.
            if (MASTERCARD_PREFIX1.contains(cardNumber.substring(0, 2) + ",")) {
                return MASTERCARD;
            }

            if (AMEX_PREFIX.contains(cardNumber.substring(0, 2) + ",")) {
                return AMEX;
            }

            // The four-digit substring is taken first, so a two- or three-character input like
            // "65" throws before the two-digit list is tried and comes back OTHER. From four
            // characters on, "6011" or a 62, 64 or 65 prefix gives DISCOVER.
            if ((DISCOVER_PREFIX1.contains(cardNumber.substring(0, 4) + ",")) || (DISCOVER_PREFIX2.contains(cardNumber.substring(0, 2) + ","))) {
                return DISCOVER;
            }

        } catch (Exception e) {
            return OTHER;
        }

        return OTHER;
    }

    /**
     * Check if card number is valid.
     */
    public static boolean isValid(String cardNumber) {
        // Rejects null, empty and anything shorter than 13 characters, then accepts when a
        // per-type length rule fits. The length counts every character, including spaces added by
        // the formatting watcher.
        return ((!TextUtils.isEmpty(cardNumber)) && (cardNumber.length() >= MIN_CARD_LENGTH) && (isCardValid(cardNumber)));
    }

    private static boolean isCardValid(String cardNumber) {
        // Each helper calls getCardType again, so at most one can match: VISA, MASTERCARD and
        // DISCOVER need 16 characters, AMEX needs 15, and OTHER accepts 13 to 19.
        return visaCardValidation(cardNumber) ||
                masterCardValidation(cardNumber) ||
                discoverCardValidation(cardNumber) ||
                amexCardsValidations(cardNumber) ||
                otherCardsValidations(cardNumber);
    }

    private static boolean visaCardValidation(String cardNumber) {
        return ((getCardType(cardNumber) == VISA) &&
                (cardNumber.length() >= MIN_CARD_LENGTH) &&
                (cardNumber.length() == MAX_CARD_LENGTH - 3));
    }

    private static boolean masterCardValidation(String cardNumber) {
        return ((getCardType(cardNumber) == MASTERCARD) &&
                (cardNumber.length() == MAX_CARD_LENGTH - 3));
    }

    private static boolean discoverCardValidation(String cardNumber) {
        return ((getCardType(cardNumber) == DISCOVER) &&
                (cardNumber.length() == MAX_CARD_LENGTH - 3));
    }

    private static boolean amexCardsValidations(String cardNumber) {
        return ((getCardType(cardNumber) == AMEX) &&
                (cardNumber.length() == MAX_CARD_LENGTH - 4));
    }

    private static boolean otherCardsValidations(String cardNumber) {
        return ((getCardType(cardNumber) == OTHER) &&
                ((cardNumber.length() >= MIN_CARD_LENGTH) && (cardNumber.length() <= MAX_CARD_LENGTH)));
    }

    /**
     * Check if expired date is valid.
     */
    public static boolean isValidDate(String expiryDate) {

        // Expects exactly five characters as MM?YY; the separator character at index 2 is not
        // checked.
        if((!TextUtils.isEmpty(expiryDate)) && (expiryDate.length() == 5)) {
            String monthString = expiryDate.substring(0,2);
            String yearString = expiryDate.substring(3,5);
            int actualMonth;
            int actualYear;
            try {
                // The month is shifted to Calendar's zero-based form. A non-numeric part makes
                // parseInt throw, and the date is then invalid.
                actualMonth = Integer.parseInt(monthString) - 1;
                actualYear = Integer.parseInt(yearString);
            } catch(Exception e){
                return false;
            }
            //Month count starting from zero like Jan is 0. If some one gives
            //greater month or equals to -1 return as invalid date

            Calendar curDate = Calendar.getInstance();
            // Both calendars are pinned to day one at the same time of day, so compareTo can
            // differ only by month and year.
            curDate.set(Calendar.DATE, 1);
            curDate.set(Calendar.HOUR, 12);
            curDate.set(Calendar.MINUTE, 0);
            curDate.set(Calendar.SECOND, 0);
            curDate.set(Calendar.MILLISECOND, 0);

            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(Calendar.DATE, 1);
            selectedDate.set(Calendar.HOUR, 12);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);

            // Rejects month "00" or "13" (shifted to -1 and 12) and a negative year such as "-5".
            if ((actualMonth <= -1) || (actualMonth > 11) || (actualYear <= -1)) {
                return false;
            }
            //Set given month and year to Calendar object

            selectedDate.set(Calendar.MONTH, actualMonth);
            // Two-digit years 00 to 99 map into the 2000s.
            actualYear += 2000;
            selectedDate.set(Calendar.YEAR, actualYear);

            Log.d("Util", "isValidDate: "+curDate.compareTo(selectedDate));

            // Valid when the expiry month is the current month or later; the current month passes
            // because the two calendars compare equal.
            return (curDate.compareTo(selectedDate) <= 0);

        } else {
            return false;
        }
    }

}
