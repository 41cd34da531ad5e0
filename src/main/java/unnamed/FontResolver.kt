/*
 * Resolves an Android Typeface from a font family and style, optionally with variation settings;
 * either call may return null.
 */
package unnamed

import android.graphics.Typeface

interface FontResolver {
    fun resolveTypeface(fontFamily: FontFamilyRef?, style: Int): Typeface?

    fun resolveTypefaceWithVariation(
        variationSettings: VariationSettings?,
        fontFamily: FontFamilyRef?,
        style: Int,
    ): Typeface?
}
