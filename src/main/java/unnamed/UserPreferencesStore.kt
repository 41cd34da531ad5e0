/*
 * Reads and writes the user's stored preferences: flows to observe the UserPrefs root, the
 * dark-theme choice and other stored values, and suspending writers that change them.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface UserPreferencesStore {
    fun getRoot(): Flow<UserPrefs>
    val config : Flow<UserPrefs>
    fun darkThemeFlow(): Flow<Boolean?>
    fun getState(): StatePreferenceFlow
    fun getSettings(): SettingsPreferenceFlow
    fun getStore(): Flow<String?>
    suspend fun sendRequest(request: ThemeMode)
    suspend fun setEnabled(enabled: Boolean)
    suspend fun readValue()
    suspend fun writeValues(entries: EntryCategory, handler: Map<*, *>)
    suspend fun fetchItem(id: String?)
    suspend fun updateFlag(flag: Boolean)
}
