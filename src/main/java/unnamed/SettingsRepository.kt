package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

/** The app-wide settings kept in the user preferences store. */
class SettingsRepository(private val dataStore: LocaleDataStore) {

    /** Stores the dark-theme flag under the key UserPreferencesStore.darkThemeFlow reads. */
    suspend fun setDarkTheme(isDark: Boolean) {
        dataStore.preferencesStore(dataStore.context).edit { it[booleanPreferencesKey("is_theme_id")] = isDark }
    }
}
