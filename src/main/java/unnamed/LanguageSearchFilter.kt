/*
 * Filters the state's language list by its search text and writes the matches back into the view
 * model's filteredLanguages.
 */
package unnamed

import kotlinx.coroutines.flow.update

class LanguageSearchFilter(private val viewModel: LanguageDisplayViewModel) {
    fun filter(state: LanguageDisplayState) {
        val filteredData = mutableListOf<LanguageUiModel>()

        state.languages.forEach { language ->
            when {
                // Case-insensitive substring match on name, key or title. Matches keep their
                // original order, and a language is added once even if several fields match.
                language.name.contains(state.search, ignoreCase = true) ||
                        language.key.contains(state.search, ignoreCase = true) ||
                        language.title.contains(state.search, ignoreCase = true) -> {
                    filteredData.add(language)
                }
            }
        }

        viewModel.state.update {
            it.copy(filteredLanguages = filteredData)
        }
    }
}
