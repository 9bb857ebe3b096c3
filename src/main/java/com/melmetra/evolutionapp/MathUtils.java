/*
 * Formats a double with exactly two decimals, either cutting off extra digits (1.239 gives 1.23)
 * or rounding them away from zero (1.231 gives 1.24).
 */
package com.melmetra.evolutionapp;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MathUtils {
    public static String formatDown(double value){
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }
    public static String formatUp(double value){
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.UP);
        return df.format(value);
    }
}
