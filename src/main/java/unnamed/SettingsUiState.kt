package unnamed

/**
 * The settings page: the profile card, three sections of entries, whether the page is still
 * loading, the logout confirmation and the progress shown while logging out.
 */
data class SettingsUiState(
    val isLoading: Boolean = true,
    val profile: UserHeaderModel = UserHeaderModel(),
    val topItems: List<ActionItem> = emptyList(),
    val middleItems: List<ActionItem> = emptyList(),
    val bottomItems: List<ActionItem> = emptyList(),
    val showLogoutAlert: Boolean = false,
    val isProgressVisible: Boolean = false,
)
