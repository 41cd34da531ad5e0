package unnamed

import java.util.Locale

/**
 * What the activity needs from the stored settings: whether they are still loading (the splash
 * stays up meanwhile), the appearance (theme mode, language) and the localized strings.
 */
data class MainUiState(
    val isLoading: Boolean = true,
    val appearance: UserPrefs = UserPrefs(),
    val config: LocalizedStringMap = LocalizedStringMap(emptyMap(), Locale.getDefault()),
)
