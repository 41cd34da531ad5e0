package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import java.util.Locale

/**
 * The localized strings that override the bundled ones, provided by MainActivity from the stored
 * settings. Until then no string is overridden.
 */
val LocalLocaleSettings = staticCompositionLocalOf<CollectionFormatter> {
    LocalizedStringMap(emptyMap(), Locale.getDefault())
}
