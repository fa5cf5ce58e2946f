/*
 * Converts an integer number of cents to a US-formatted decimal string with at least two fraction
 * digits, so 123456 becomes "1,234.56"; null input returns null.
 */
package org.ixvito.sdk.tools;

import java.text.NumberFormat;
import java.util.Locale;

/** Helper class for converting cents to currency strings */
public class CurrencyFormatter {
    public static String priceString(Integer priceCents) {
        if (priceCents == null) {
            return null;
        }
        final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMinimumFractionDigits(2);
        return numberFormat.format(priceCents / 100.0);
    }
}
