/*
 * Stores the dark-theme flag as a boolean preference when run against a preferences editor.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey

class SetAppThemeIsDarkAction(val isDark: Boolean) : PreferencesAction {
    override suspend fun edit(editor: PreferencesEditor) {
        // Readers must use this same key name and boolean type to see the value.
        editor.set(booleanPreferencesKey("is_theme_id"), isDark)
    }
}
