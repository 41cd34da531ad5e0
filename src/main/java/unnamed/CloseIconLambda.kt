/*
 * Shows a 24 dp close icon tinted with the current theme's action colour, unless Compose can skip
 * the group.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import kotlin.jvm.functions.Function2

object CloseIconLambda: Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            // Only the masked value 2 can skip: changed = 2 skips while the composer is skipping,
            // whereas changed = 3 or 0 fails the test and draws the icon.
            composer.skipToGroupEnd()
        } else {
            TintedIcon(
                modifier = Modifier.size(24.dp),
                icon = R.drawable.ic_close,
                tint = ThemeHost.currentSystemBarsStyle.actionColor
            )
        }
    }
}
