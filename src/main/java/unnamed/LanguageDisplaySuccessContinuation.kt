/*
 * Handles a user-preferences load result. Only a success changes state, setting the view model's
 * selected language from the stored language tag; loading and failure are ignored.
 */
package unnamed

import java.util.Locale

class LanguageDisplaySuccessContinuation(
    private val viewModel: LanguageDisplayViewModel
) {

    suspend fun invokeSuspend(result: Resource.ResourceState<UserPrefs, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> {
                // Do nothing
            }

            is Resource.ResourceState.ResourceSuccess -> {
                val userPrefs = result.data
                val stateFlow = viewModel.uiState
                // Compare-and-set retry loop. The new state is built from the value read in this
                // pass, and if another writer changed uiState in the meantime, it rereads and
                // tries again so that their updates to other fields are kept.
                while (true) {
                    val current = stateFlow.value
                    // Passing the tag through Locale normalizes it before lookup, and an unmatched
                    // tag falls back to ENGLISH_USA.
                    val language = Locale.forLanguageTag(userPrefs.languageSetting.value.languageTag).toLanguageTag()
                    val languageDisplayState =
                        LanguageDisplayState.fromLanguageTag(language) ?: LanguageDisplayState.ENGLISH_USA
                    if (stateFlow.compareAndSet(
                            current,
                            current.copy(selectedLanguages = Selections.of(languageDisplayState))
                        )
                    ) {
                        break
                    }
                }
            }

            is Resource.ResourceState.Failure -> {
                // Do nothing
            }
        }
    }
}
