package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * Each instance acts by its kind. The members of the other classes that share this name (a
 * composable, a matcher, view and JSON helpers, ...) are in AppUtils.2.java.
 */
public final class AppUtils {
    public static final AppUtils DEFAULT_KIND = new AppUtils(1);
    public final int kind;

    public AppUtils(int i) {
        this.kind = i;
    }

    /**
     * Truncates toward zero to maxScale, drops trailing zeros and never uses exponent form.
     * Examples: 12.3456 with scale 2 gives "12.34", 1200 gives "1200" and -0.004 with scale 2
     * gives "0". A null input throws.
     */
    public static final String formatDecimalPlain(BigDecimal bigDecimal, int maxScale) {
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        BigDecimal scale = bigDecimal.setScale(maxScale, RoundingMode.DOWN);
        // A result that truncates to zero is rebuilt as plain 0, so it prints "0" and not "0.00".
        return (scale.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : scale.stripTrailingZeros()).toPlainString();
    }

    /**
     * valueOf goes through Double.toString, so 0.1 prints "0.1" and 1e20 prints in full without an
     * exponent. NaN and infinities throw NumberFormatException.
     */
    public static final String formatDouble(double d) {
        return BigDecimal.valueOf(d).toPlainString();
    }
}
