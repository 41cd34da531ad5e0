/*
 * Open holder class whose only state is the given Android ColorFilter.
 */
package unnamed

import android.graphics.ColorFilter

open class TintedColorFilter(val colorFilter: ColorFilter)
