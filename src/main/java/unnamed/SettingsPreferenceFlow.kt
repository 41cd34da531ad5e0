package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app language stored under "language", each time it changes; the store's default language
 * while none is stored.
 */
class SettingsPreferenceFlow(
    data: Flow<Preferences>,
    dataStore: LocaleDataStore,
    mode: Int,
) : Flow<Language> by data.map({ dataStore.resolveLanguage(it[stringPreferencesKey("language")]) })
