package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: changing the provided value recomposes the whole provided subtree.
 */
object ProviderHolder {

    // Composition local whose default value is null.
    val provider: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(NullProvider)
}
