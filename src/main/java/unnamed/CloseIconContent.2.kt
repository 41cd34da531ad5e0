package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

object CloseIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // If the low two bits equal 2, nothing changed, so the group is skipped when the composer
        // allows it.
        if ((int and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tint: Long = ThemeHost.currentSystemBarsStyle(composer).iconColor
            TintedIcon(
                resId = R.drawable.ic_close,
                tint = tint,
                contentDescription = null,
                modifier = null,
                composer = composer,
                changed = 0,
                defaults = 9
            )
        }
    }
}
