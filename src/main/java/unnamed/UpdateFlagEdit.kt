/*
 * A DataStore edit block that writes the one boolean flag it was built with.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Preferences edit of UserPreferencesStore.updateFlag: stores [flag] under "update_flag". */
class UpdateFlagEdit(val flag: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any value already stored under this key.
        preferences[booleanPreferencesKey("update_flag")] = flag
    }
}
