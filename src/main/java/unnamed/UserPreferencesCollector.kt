/*
 * Adapts a flow of DataStore Preferences into UserPrefs. Each emitted value is cast to
 * Preferences, then read for remote localization overrides, the theme id and the language. The
 * result is forwarded to the upstream collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesCollector<T>(
    val upstream: FlowCollector<UserPrefs>,
    val converter: LocaleDataStore
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if the flow emits anything other than Preferences.
        val preferences = value as Preferences
        val localizations = preferences[stringPreferencesKey("remote_localization")]?.let {
            // A missing key yields an empty map; malformed JSON makes the decode throw and stops
            // the emit.
            JsonDefaults.json.decodeFromString<Map<String, String?>>(it)
        } ?: emptyMap()
        val themeId = preferences[intPreferencesKey("theme_id")]
        // A missing or unknown theme id falls back to SYSTEM.
        val theme = when (themeId) {
            ThemeMode.DARK.id -> ThemeMode.DARK
            ThemeMode.LIGHT.id -> ThemeMode.LIGHT
            else -> ThemeMode.SYSTEM
        }
        val language = converter.toLanguage(preferences[stringPreferencesKey("language")])
        val localizationLanguage = converter.toLanguage(preferences[stringPreferencesKey("language")])
        val localization = LocalizationState(localizations, localizationLanguage)
        val userPrefs = UserPrefs(theme, language, localization)
        upstream.emit(userPrefs)
    }
}
