/*
 * Applies a suspend edit to a DataStore in one update: the current preferences are copied into a
 * mutable map, passed to the edit function, and returned as the stored value.
 */
package unnamed

public object PreferencesEditor {
    @JvmStatic
    public suspend fun editPreferences(
        dataStore: DataStore<Preferences>,
        function: suspend (MutablePreferences) -> Unit,
    ): Preferences = dataStore.updateData { current ->
        val map = current.asMap().toMutableMap()
        val editor = MutablePreferences(map, false)
        function(editor)
        editor
    }
}
