package unnamed

import java.util.Locale

/**
 * The override strings for code that runs outside a composition (see [LocalLocaleSettings] for
 * the composition's). Until the stored settings arrive no string is overridden.
 */
object GlobalLocaleSettings {
    @Volatile
    var settings: CollectionFormatter = LocalizedStringMap(emptyMap(), Locale.getDefault())
}
