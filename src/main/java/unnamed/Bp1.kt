/*
 * Holds seven values and, on invoke, forwards them in order to nP1.a.a with fixed flags, unless
 * the changed check and t() lead to y() instead.
 */
package unnamed

import androidx.compose.runtime.Composer

class Bp1(
    @JvmField val a: Boolean,
    @JvmField val b: Boolean,
    @JvmField val c: KD1,
    @JvmField val d: KR2,
    @JvmField val e: Sw2,
    @JvmField val f: Float,
    @JvmField val g: Float,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val defaults = nP1.a
            // The fourth argument is always null, placed between c and d.
            defaults.a(a, b, c, null, d, e, f, g, composer, 100663296, 8)
        }
    }
}
