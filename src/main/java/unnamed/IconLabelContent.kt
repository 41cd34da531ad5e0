/*
 * Four-argument composable that emits nothing when label is null. Otherwise it emits one row node
 * holding an optional icon followed by the label text, taking padding, icon, tint and style from
 * config where present and from the constructor values otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composer
import androidx.compose.ui.c
import androidx.compose.ui.e
import com.belvirel.bundle.R

class IconLabelContent(
    val config: Fc1?,
    val hasIcon: Boolean,
    val defaultTint: Long,
    val textStyle: bU2,
) : EN0<Th, aK2?, Composer, Int, Unit> {
    override fun invoke(scope: Th, label: aK2?, composer: Composer, changed: Int): Unit {
        if (label != null) {
            val modifier = e.a.a
            val padding = config?.e
            // With no config or a null config.e, the row uses the base modifier unchanged.
            val rowModifier = if (padding != null) g.e(modifier, padding) else modifier
            val verticalAlignment = wb.a.k
            val measurePolicy = wk2.b(Ao.a, verticalAlignment, composer, 48)
            val keyHash = composer.F()
            val localMap = composer.B()
            val materialized = c.c(composer, rowModifier)
            val factory = Y00.a.b_4
            // Emits the row node that holds the optional icon and the label.
            if (composer.u() == null) {
                // A null u() aborts before any node is started: QT2.k() runs, then a
                // NullPointerException is thrown.
                QT2.k()
                throw NullPointerException()
            }
            composer.s()
            // m() chooses between l(factory) and C(). The same m() check, or f() differing from
            // keyHash, decides whether la0.e runs below.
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
            composer.L(-1327485887)
            val showIcon = hasIcon
            var tint = defaultTint
            // The icon appears if hasIcon is true or config.d is set. For example, hasIcon false
            // with config.d set still shows config.d, while hasIcon true with no config shows
            // ic_alert_circle.
            if (showIcon || config?.d != null) {
                val iconModifier = i.n(modifier, 20f)
                val iconRes = config?.d ?: R.drawable.ic_alert_circle
                // Icon tint follows the same rule as the text tint set below: config.c.a if
                // present, else defaultTint.
                val iconTint = config?.c?.a ?: tint
                tF2.a(iconModifier, iconRes, iconTint, null, composer, 6, 8)
            }
            composer.D()
            // The first float to g.j depends on hasIcon only, so an icon shown only because of
            // config.d still gets 0f here.
            val textModifier = g.j(modifier, if (showIcon) 4f else 0f, 0f, 0f, 0f, 14)
            // For changed = 88, 88 shr 3 = 11 and 11 and 14 = 10, the value passed to label.a.
            val text = label.a(changed shr 3 and 14, composer)
            config?.c?.let { tint = it.a }
            // config.b overrides the constructor style whenever it is non-null.
            val style = config?.b ?: textStyle
            nT2.b(text, textModifier, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)
            composer.J()
        }
        return Unit
    }
}
