package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object ClearUserPreferencesContinuation {
    suspend fun clearUserPreferences(preferences: MutablePreferences) {
        // Removes each of the stored keys that is one of the language, localization and theme
        // keys.
        for (key in preferences.asMap().keys.intersect(
            setOf(
                stringPreferencesKey("language"),
                stringPreferencesKey("remote_localization"),
                intPreferencesKey("theme_id"),
            )
        )) {
            preferences.remove(key)
        }
    }
}
