/*
 * Holds one shared 16:9 Rational constant for width-to-height ratios.
 */
package unnamed;

import android.util.Rational;

public final class AspectRatios {
    public static final Rational ASPECT_16_9 = new Rational(16, 9);
}
