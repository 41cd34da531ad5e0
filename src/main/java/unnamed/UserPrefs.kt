package unnamed

/** The stored user preferences: theme mode, app language and the remote localization. */
data class UserPrefs(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val language: Language? = null,
    val localization: LocalizationState = LocalizationState(emptyMap(), null),
)
