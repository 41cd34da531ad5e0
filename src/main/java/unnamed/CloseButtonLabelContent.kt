/*
 * Draws the left-arrow icon, using the localized close string as its content description and the
 * icon color from the current ThemeHost.LocalSystemBarsStyle as its tint.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.belvirel.bundle.R

object CloseButtonLabelContent : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, int: Int) {
        // Skips when the two low flag bits equal 2 and the composer allows skipping; for example,
        // an int of 6 masks to 2.
        if ((int and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val string = StringValues.stringResource(R.string.close, composer)
            val tint: Long = composer.consume(ThemeHost.LocalSystemBarsStyle).iconColor
            TintedIcon(
                resId = R.drawable.ic_left_arrow,
                tint = tint,
                contentDescription = string,
                modifier = null,
                composer = composer,
                changed = 0,
                defaults = 1
            )
        }
    }
}
