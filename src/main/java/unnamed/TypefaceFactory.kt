/*
 * Thin wrapper over the platform Typeface.create overload that takes a base typeface, an int and
 * an italic flag.
 */
package unnamed

import android.graphics.Typeface

internal object TypefaceFactory {
    
    fun createTypeface(typeface: Typeface?, style: Int, italic: Boolean): Typeface {
        return Typeface.create(typeface, style, italic)
    }
}
