/*
 * Composes the title text of a lazy list item from the string resource ui_submenu_settings_coins.
 * It uses the btn style from ThemeHost.materialTypography and passes labelLarge from
 * ThemeHost.systemBarsStyleLocal as the third Text argument.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

object SettingsTitleContent : TriFunction {
    val instance: TriFunction = SettingsTitleContent
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        p1 as LazyItemScope
        p2 as Composer
        // Same skip test as DividerContent: skip only when (changed and 17) is 16 and the composer
        // is skipping.
        if (((p3 as Number).toInt() and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val text = StringValues.stringResource(R.string.ui_submenu_settings_coins, p2)
            // Both consume results are cast, so a provider holding another type throws
            // ClassCastException.
            val style = (p2.consume(ThemeHost.materialTypography) as TypographySet).btn
            TextElements.Text(
                text,
                null,
                (p2.consume(ThemeHost.systemBarsStyleLocal) as ThemeColors2).labelLarge,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                p2,
                0,
                0,
                65530,
            )
        }

        return Unit
    }

}
