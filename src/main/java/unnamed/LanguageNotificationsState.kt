package unnamed

/**
 * The notification-language list: the languages the server offers, the account's one, and those
 * the search query matches (null until the list has come).
 */
data class LanguageNotificationsState(
    val isLoading: Boolean = false,
    val query: String = "",
    val languages: List<LanguageUiModel>? = null,
    val selectedLanguage: LanguageUiModel? = null,
    val filteredLanguages: List<LanguageUiModel>? = null,
)
