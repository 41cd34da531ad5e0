package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

private val Context.environmentPreferences: DataStore<Preferences> by preferencesDataStore(name = "environment")

/**
 * Where the chosen server environment is kept: the name of an [Environment] under [key]. Nothing
 * stored means production.
 */
class EnvironmentSource(context: Context) {
    val dataStore: DataStore<Preferences> = context.environmentPreferences
    val key: Preferences.Key<String> = stringPreferencesKey("environment")

    companion object
}
