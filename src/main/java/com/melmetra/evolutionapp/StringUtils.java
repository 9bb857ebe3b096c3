/*
 * Builds display text: a two-color span string in which the first part is struck through, and a
 * complete HTML page listing password requirements. The page is made from a fixed style header, a
 * content block and a closing tag.
 */
package com.melmetra.evolutionapp;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

public class StringUtils {

    /**
     * The style sets 16px text for the wrapping div, defines a center class, and underlines u
     * elements. Each page from this class is wrapped in this header and HTML_END.
     */
    private static final String HTML_START_HEADER = "<!DOCTYPE html><html> <head><style>\n" +
            "div.a {\n" +
            "  font-size: 16px;" +
            "} .center {\n" +
            "  text-align: center;\n" +
            "}u {" +
            "   text-decoration: underline;" +
            "}" +
            "</style> </head>" +
            "<body> <div class=\"a\">\n";
    private static final String HTML_END = "</div></body> </html>";

    public static Spannable getSpannableString(String prefix, String suffix, int prefixColor, int suffixColor) {
        StrikethroughSpan strike = new StrikethroughSpan();
        ForegroundColorSpan colorPrefix = new ForegroundColorSpan(prefixColor);
        ForegroundColorSpan colorSuffix = new ForegroundColorSpan(suffixColor);
        // The boundary (prefix + suffix).length() - suffix.length() equals prefix.length(). For
        // example, prefix "$10" and suffix " $8" give strike-through and prefixColor over 0..3,
        // and suffixColor over 3..6.
        Spannable spannable = new SpannableString(prefix + suffix);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges outside that span. An empty
        // prefix gives zero-length prefix spans.
        spannable.setSpan(strike, 0, (prefix + suffix).length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorPrefix, 0, (prefix + suffix).length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSuffix, (prefix + suffix).length() - suffix.length(), (prefix + suffix).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static String getPasswordRequirementStr() {
        // This text only describes the rules; nothing here checks a password.
        String HTML_CONTENT = "<center><p><strong>Password Requirements:" +
                "</center></p></strong> \n\n" +
                "1. Password length: <br> &ensp;&ensp; •Minimum 8 characters  <br>  &ensp;&ensp; •Maximum 30 characters. <br>" +
                " <br> 2. Must contain all four character types: <br> \n" +
                "&ensp;&ensp; •Lower case letters: a-z </br>" +
                "&ensp;&ensp; •Upper case letters: A-Z </br>" +
                " &ensp;&ensp; •Numbers: 0-9 </br> &ensp;&ensp; •Special characters:</br>&ensp;&ensp; `~!@$%^()_+-=[]{};:,./<>? </br></br>" +
                "3. The following special characters cannot </br>&ensp;&ensp; " +
                "be used: </br>&ensp;&ensp; •space,  single quote ('),</br>\n" +
                "&ensp;&ensp; •double quote (\"),</br>&ensp;&ensp; •pound sign (#),</br> " +
                "&ensp;&ensp; •asterisk (*),</br>  &ensp;&ensp; •ampersand (&), and pipe (|).</br>";
        // Wrapping the content in the header and HTML_END produces a full document that uses the
        // styles defined above.
        String passwordRequirement = HTML_START_HEADER + HTML_CONTENT + HTML_END;
        return passwordRequirement;
    }

}
