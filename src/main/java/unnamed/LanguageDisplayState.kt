package unnamed

/**
 * Both lists start as supportedLanguages, so the filtered list first shows every language.
 */
data class LanguageDisplayState(
    val isLoading: Boolean = false,
    val search: String = "",
    val currentLanguage: Language? = null,
    val languages: List<Language> = supportedLanguages,
    val filteredLanguages: List<Language> = supportedLanguages
) {
    /**
     * Prints as "State(...)", not the class name.
     */
    override fun toString(): String {
        return "State(isLoading=$isLoading, search=$search, currentLanguage=$currentLanguage, " +
            "languages=$languages, filteredLanguages=$filteredLanguages)"
    }
}
