/*
 * Implements the user preference store over a Preferences DataStore fetched by
 * preferencesStore(context) on every call. Reads are flows over the store's data, either mapped to
 * single keys or handed to collector and flow classes. Writes are edit transactions, some built
 * from helper edit objects.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DataStoreWrapper(
    private val dataStore: LocaleDataStore
): UserPreferencesStore {

    override fun getRoot(): Flow<UserPrefs> {
        val data = dataStore.preferencesStore(dataStore.context).data
        // Cold flow: nothing is read until it is collected, and each emission goes to a
        // UserPreferencesCollector holding this collector and the store.
        return flow { data.collect(UserPreferencesCollector(this, dataStore)) }
    }

    override val config: Flow<UserPrefs>
        get() = getRoot()

    override fun darkThemeFlow(): Flow<Boolean?> {
        // Emits null until a boolean is stored under this key, which differs from the integer key
        // sendRequest writes.
        return dataStore.preferencesStore(dataStore.context).data.map { it[booleanPreferencesKey("is_theme_id")] }
    }

    override fun getState(): StatePreferenceFlow {
        return StatePreferenceFlow(
            dataStore.preferencesStore(dataStore.context).data,
            1
        )
    }

    override fun getStore(): Flow<String?> {
        return dataStore.preferencesStore(dataStore.context).data.map { it[stringPreferencesKey("device_token")] }
    }

    override fun getSettings(): SettingsPreferenceFlow {
        return SettingsPreferenceFlow(
            dataStore.preferencesStore(dataStore.context).data,
            dataStore,
            1
        )
    }

    override suspend fun updateFlag(
        flag: Boolean
    ) {
        dataStore.preferencesStore(dataStore.context).edit(UpdateFlagEdit(flag))
    }

    override suspend fun setEnabled(
        enabled: Boolean
    ) {
        dataStore.preferencesStore(dataStore.context).edit(EnabledEdit(enabled))
    }

    override suspend fun sendRequest(
        request: ThemeMode
    ) {
        // Stores only the mode's id, as an integer.
        dataStore.preferencesStore(dataStore.context).edit { it[intPreferencesKey("theme_id")] = request.id }
    }

    override suspend fun writeValues(
        entries: EntryCategory,
        handler: Map<*, *>
    ) {
        // The handler map is cast without a check and passed on as String to String entries.
        dataStore.preferencesStore(dataStore.context).edit(
            SetLocalizationMapContinuation(dataStore, entries, handler as Map<String, String>, null)
                as suspend (MutablePreferences) -> Unit
        )
    }

    /**
     * Despite the name, this runs an edit transaction that clears the language, localization and
     * theme, and returns nothing.
     */
    override suspend fun readValue() {
        dataStore.preferencesStore(dataStore.context).edit { ClearUserPreferencesContinuation.clearUserPreferences(it) }
    }

    override suspend fun fetchItem(
        id: String?
    ) {
        dataStore.preferencesStore(dataStore.context).edit {
            // A null id removes the token; any other value overwrites it under the same key
            // getStore reads.
            if (id == null) it.remove(stringPreferencesKey("device_token")) else it[stringPreferencesKey("device_token")] = id
        }
    }

}
