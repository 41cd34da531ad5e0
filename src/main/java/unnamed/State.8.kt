package unnamed

/**
 * Every field has a default, so State() is the starting, not-loading state.
 */
data class State(
    val isLoading: Boolean = false,
    val hubInfo: HubInfoVariantsUiModel? = null,
    val iconPlaceHolder: String? = null,
    val unreadNotificationsCount: String? = null
)
