/*
 * Composable lambda that emits one clickable row for item, wiring item.j and onClick through b.c.
 * A null item.c shows the ui_input_select placeholder. Otherwise it shows, in order of preference,
 * an image from the non-empty URL selected.b, an icon from the non-empty code selected.c, or
 * neither, and then the title text. Every composed run ends the row with ic_arrow_right passed
 * through R21.P with 90f. Placeholder and title read style A from FU2.c and colour D() from FU2.b.
 */
package unnamed

import androidx.compose.foundation.b
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composer
import androidx.compose.ui.c
import androidx.compose.ui.e
import com.belvirel.bundle.R

class SelectFieldContent(
    val item: LV1.b,
    val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Same skip rule as the other lambdas: low bits of changed equal to 2 plus t() true means
        // only y() runs.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val modifier = e.a.a
            val clickableModifier = b.c(modifier, item.j, null, null, onClick, 6)
            val verticalAlignment = wb.a.k
            // Ao.g receives 4f here, unlike the plain Ao.a used by other rows.
            val measurePolicy = wk2.b(Ao.g(4f), verticalAlignment, composer, 54)
            val keyHash = composer.F()
            val localMap = composer.B()
            val materialized = c.c(composer, clickableModifier)
            val factory = Y00.a.b_4
            // Emits the row node that holds the selected value and the arrow.
            if (composer.u() == null) {
                // A null u() stops here with a NullPointerException before the row starts.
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
            val selected = item.c
            // Each branch opens its own L(...) group and closes it with D(), so composer group
            // nesting stays balanced whichever branch runs.
            if (selected == null) {
                composer.L(-1702892449)
                val placeholder = cK2.b(R.string.ui_input_select, composer)
                val placeholderStyle = (composer.w(FU2.c) as we0).A
                val placeholderColor = (composer.w(FU2.b) as te0).D()
                nT2.b(placeholder, null, placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composer, 0, 0, 65530)
                composer.D()
            } else {
                composer.L(-1702563911)
                val imageUrl = selected.b
                // An empty URL counts as missing, so selected.b = "" with selected.c = "usd" draws
                // the icon instead of the image.
                if (imageUrl != null && imageUrl.length != 0) {
                    composer.L(1607652344)
                    Cl1.a(null, null, 0f, imageUrl, 0f, null, x40.a.a, null, null, null, composer, 1572864, 951)
                    composer.D()
                } else {
                    val iconCode = selected.c
                    if (iconCode != null && iconCode.length != 0) {
                        composer.L(1607659642)
                        if0.a(6, 0, composer, i.n(modifier, 24f), iconCode)
                        composer.D()
                    } else {
                        // Opens and closes an empty group when neither image nor icon applies,
                        // keeping the group structure present in that case too.
                        composer.L(-1701966479)
                        composer.D()
                    }
                }
                val title = selected.a
                // A null title still emits a text node, with an empty string.
                val text = title ?: ""
                val textStyle = (composer.w(FU2.c) as we0).A
                val textColor = (composer.w(FU2.b) as te0).D()
                nT2.b(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
                composer.D()
            }
            // Drawn after both branches, so the arrow appears whether or not a value is selected.
            tF2.a(R21.P(i.n(modifier, 16f), 90f), R.drawable.ic_arrow_right, (composer.w(FU2.b) as te0).D(), null, composer, 6, 8)
            composer.J()
        }
        return Unit
    }
}
