/*
 * Composable lambda emitting one column that holds a fixed label from
 * R.string.components_transaction_item_comment and then the comment text. Modifier, measure policy
 * and node setup run in the same order as the other row and column lambdas, and skip under the
 * same changed and t() condition. The label reads style B and colour E(), while the comment reads
 * style A and colour D(), both from the FU2.c and FU2.b locals.
 */
package unnamed

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composer
import androidx.compose.ui.c
import androidx.compose.ui.e
import com.belvirel.bundle.R

class TransactionCommentContent(
    val comment: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // The base modifier passes through i.d with 1f, then g.g with HA2.a and 12.
            val modifier = g.g(i.d(e.a.a, 1f), HA2.a, 12)
            val measurePolicy = FW.a(Ao.c, wb.a.m, composer, 0)
            val keyHash = composer.F()
            val localMap = composer.B()
            val materialized = c.c(composer, modifier)
            val factory = Y00.a.b_4
            // Emits the column node that holds the label and the comment.
            if (composer.u() == null) {
                // With no u(), QT2.k() runs and a NullPointerException ends composition before the
                // column is emitted.
                QT2.k()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.C()
            }
            A93.l(composer, measurePolicy, Y00.a.g_3)
            A93.l(composer, localMap, Y00.a.f_3)
            val setKeyHash = Y00.a.j
            if (composer.m() || composer.f() != keyHash) {
                la0.e(keyHash, composer, keyHash, setKeyHash)
            }
            A93.l(composer, materialized, Y00.a.d_3)
            val label = cK2.b(R.string.components_transaction_item_comment, composer)
            val labelStyle = (composer.w(FU2.c) as we0).B
            val labelColor = (composer.w(FU2.b) as te0).E()
            nT2.b(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530)
            val commentStyle = (composer.w(FU2.c) as we0).A
            val commentColor = (composer.w(FU2.b) as te0).D()
            // Only the comment passes a textAlign, qR2(5), so its argument mask differs from the
            // label's.
            val textAlign = qR2(5)
            nT2.b(comment, null, commentColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, commentStyle, composer, 0, 0, 65018)
            composer.J()
        }
        return Unit
    }
}
