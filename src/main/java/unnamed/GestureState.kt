/*
 * Mutable bag of text-layout inputs plus a start time, all starting at null or zero.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.LayoutDirection

class GestureState {
    var layoutDirection: LayoutDirection? = null
    var density: DensityInfo? = null
    var fontFamilyResolver: FontFamily.Resolver? = null
    var constraints: TextStyleHolder? = null
    var inputValue: Any? = null
    var startTime: Long = 0L
}
