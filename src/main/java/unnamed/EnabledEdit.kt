/*
 * Holds one boolean and writes it into DataStore preferences when it is run as an edit block.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Preferences edit of UserPreferencesStore.setEnabled: stores [enabled] under "is_enabled". */
class EnabledEdit(val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    /**
     * The key is built on each call, and equal names give equal keys, so repeated edits overwrite
     * the same entry.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey("is_enabled")] = enabled
    }
}
