/*
 * Composable body that, unless skipped, draws a Surface-like container through SN2.a. The
 * container uses the given shape, the a color of colors and the elevation, and its content is
 * built from the two slots and content in SurfaceSlotsContent.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SizedSurfaceContent(
    @JvmField val shape: Sw2,
    @JvmField val colors: Hh0,
    @JvmField val elevation: Float,
    @JvmField val primarySlot: FY,
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val secondarySlot: FY,
) : Mc1(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // When the low two bits of changedArg equal 2 and composer.t() is true, composer.y() runs
        // instead of emitting anything.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // Wraps Modifier with i.l using gj0.c, then applies i.g with gj0.a.
            val modifier = androidx.compose.foundation.layout.i.g(
                androidx.compose.foundation.layout.i.l(Modifier, gj0.c), 0.0f, gj0.a, 1
            )
            // The slot lambda is wrapped by GY.c under a fixed key so the composer can tell it
            // apart.
            val slots = GY.c(-1706202235, SurfaceSlotsContent(primarySlot, content, secondarySlot), composer)
            SN2.a(modifier, shape, colors.a, 0L, elevation, 0.0f, null, slots, composer, 12582918, 104)
        }
        return Unit
    }
}
