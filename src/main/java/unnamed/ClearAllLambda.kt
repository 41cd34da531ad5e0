/*
 * Shows the localized clear-all label as a lazy list item, using the current theme's action colour
 * and medium title style, unless Compose can skip the group.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

object ClearAllLambda: TriFunction<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Only the masked value 16 can skip: changed = 16 gives 16 and skips while the
            // composer is skipping, whereas changed = 17 gives 17 and draws the text.
            composer.skipToGroupEnd()
        } else {
            Text(
                text = StringValues.stringResource(R.string.clear_all),
                color = ThemeHost.currentSystemBarsStyle.actionColor,
                style = ThemeHost.currentTypography.titleMedium
            )
        }
    }
}
