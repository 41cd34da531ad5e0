/*
 * Renders the clear icon as composable content. The icon is tinted with iconTint from
 * ThemeHost.systemBarsStyleLocal, and its modifier goes through overscrollScrollable with a cached
 * supplier that calls onClick with an empty string.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

internal class ClearIconContent(
    val onClick: (String) -> Unit,
) : TriFunction<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: VisibilityScope,
        composer: Composer,
        index: Int
    ) {
        val modifier = androidx.compose.ui.e.a
        composer.L(-1325731813)
        val onClick = this.onClick
        var result = composer.K(onClick)
        var it = composer.f()
        // The supplier is rebuilt and stored only when the check on onClick is true or the stored
        // value equals Composer.a.a; otherwise the stored one is reused.
        if (result || it == Composer.a.a) {
            val resultSupplier = ResultSupplier<Unit> {
                onClick("")
            }
            composer.E(resultSupplier)
            it = resultSupplier
        }
        composer.D()
        TintedIcon(
            overscrollScrollable(
                modifier,
                false,
                0.0f,
                null,
                it as ResultSupplier<Unit>,
                composer,
                31
            ),
            R.drawable.ic_clear,
            composer.w(ThemeHost.systemBarsStyleLocal)
            .iconTint,
            null,
            composer,
            0b0,
            8
        )
    }
}
