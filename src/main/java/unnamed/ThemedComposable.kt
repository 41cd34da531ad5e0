/*
 * Captures every argument of an Op.a call so it can be replayed as a two-argument composable
 * lambda. Invoking it forwards the stored values with the supplied composer and ignores the
 * incoming changed value.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class Np(
    @JvmField val l: Up,
    @JvmField val m: String,
    @JvmField val n: Modifier,
    @JvmField val o: Function1<Any?, Any?>,
    @JvmField val p: rb3,
    @JvmField val q: wb,
    @JvmField val r: x40,
    @JvmField val s: Float,
    @JvmField val t: eW,
    @JvmField val u: Int,
    @JvmField val v: Boolean,
    @JvmField val w: Int,
    @JvmField val x: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the stored w before passing it through U44.u; x is passed without that
        // change.
        val changedFlags = U44.u(w or 1)
        val changedFlags1 = U44.u(x)
        Op.a(
            l,
            m,
            n,
            o,
            p,
            q,
            r,
            s,
            t,
            u,
            v,
            composer,
            changedFlags,
            changedFlags1
        )
    }
}
