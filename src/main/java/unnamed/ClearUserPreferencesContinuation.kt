package unnamed

object ClearUserPreferencesContinuation {
    suspend fun clearUserPreferences(preferencesEditor: PreferencesEditor) {
        // Removes each key produced from the stored keys and the language, localization and theme
        // keys.
        for (key in Uv2.x(
            preferencesEditor.a().keys,
            setOf(
                Preferences.Key<Any>("language"),
                Preferences.Key<Any>("remote_localization"),
                Preferences.Key<Any>("theme_id"),
            )
        )) {
            preferencesEditor.remove(key)
        }
    }
}
