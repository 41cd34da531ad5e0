/*
 * Turns each UserPrefs into a MainUiState. It casts the localization pair to a string map and a
 * Language, builds the Locale from the language code tag, then emits the result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class LocaleMapEmitter(
    private val collector: FlowCollector<MainUiState>
) : FlowCollector<UserPrefs> {
    override suspend fun emit(value: UserPrefs) {
        val localization = value.localization
        @Suppress("UNCHECKED_CAST")
        val strings = localization.first as Map<String, String>
        val locale = Locale.forLanguageTag((localization.second as Language).code)
        val settings = LocalizedStringMap(strings, locale)
        // The global is set before emit, so collectors already see the new settings.
        GlobalLocaleSettings.settings = settings
        collector.emit(MainUiState(false, value, settings))
    }
}
