/*
 * Emits one layout node and runs the wrapped FY content inside it. Unless the bits under mask 3
 * equal 2 and t() holds, it builds a measure policy with FW.a. It writes the policy, the local map
 * and the modifier through A93.l, then calls content with IW.a and flags 6 before J() closes the
 * node.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

public class ContentLambda(
    public val content: FY
) : Mc1(2), Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, intValue: Int) {
        if ((intValue and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val measurePolicy = FW.a(Ao.c, wb.a.m, composer, 0)
            val compositeKeyHash = composer.F()
            val localMap = composer.B()
            val modifier = androidx.compose.ui.c.c(composer, Modifier)
            val constructor = Y00.a.b_4
            if (composer.u() == null) {
                QT2.k()
            }
            composer.s()
            if (composer.m()) {
                composer.l(constructor)
            } else {
                composer.C()
            }
            A93.l(composer, measurePolicy, Y00.a.g_3)
            A93.l(composer, localMap, Y00.a.f_3)
            val setCompositeKeyHash = Y00.a.j
            // The key hash is written only for a new node or when the stored value differs, so
            // unchanged reruns skip the write.
            if (composer.m() || composer.f() != compositeKeyHash) {
                la0.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            A93.l(composer, modifier, Y00.a.d_3)
            content.invoke(IW.a, composer, 6)
            composer.J()
        }
    }
}
