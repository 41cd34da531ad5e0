/*
 * Holds the state of a searchable language list. Both the full and the filtered list start as
 * supportedLanguages, and search starts empty.
 */
package unnamed

data class LanguageDisplayState(
    val isLoading: Boolean = false,
    val search: String = "",
    val currentLanguage: LanguageUiModel? = null,
    val languages: List<LanguageUiModel> = supportedLanguages,
    val filteredLanguages: List<LanguageUiModel> = supportedLanguages
) {
    /**
     * Prints under the name State rather than the class name.
     */
    override fun toString(): String {
        return "State(isLoading=$isLoading, search=$search, currentLanguage=$currentLanguage, " +
            "languages=$languages, filteredLanguages=$filteredLanguages)"
    }
}
