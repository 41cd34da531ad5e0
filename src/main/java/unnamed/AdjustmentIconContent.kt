/*
 * Draws one large pill-shaped icon button with a shadow and calls onClick on tap. The class is
 * itself the composable lambda, taking a ModifierFactory scope, the Composer and change flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

class AdjustmentIconContent(
    val onClick: () -> Unit,
) : (ModifierFactory, Composer, Int) -> Unit {
    override fun invoke(
        scope: ModifierFactory,
        composer: Composer,
        changed: Int,
    ) {
        // If the masked flags equal 16 and composer.t() is true, composer.y() runs instead of
        // drawing.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val modifier = withShadow(4f, 17f, 18f, ColorUtils.withAlpha(Palette.shadow, 0.22f), Modifier)
            AppButton(
                modifier,
                null,
                R.drawable.ic_adjustment_vertical,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                ButtonSize.LARGE,
                null,
                RoundedShapes.pill,
                onClick,
                composer,
                0,
                6,
                3066,
            )
        }
    }
}
