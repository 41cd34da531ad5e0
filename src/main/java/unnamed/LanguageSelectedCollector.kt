/*
 * Handles the result of a language change. Only on success is the chosen language applied and
 * isLoading cleared; Failure and Loading return with the state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

suspend fun onLanguageSelected(
    result: ResourceState<Unit, Throwable>,
    vm: LanguageDisplayViewModel,
    language: Language
) {
    when (result) {
        is ResourceState.Failure -> return
        is ResourceState.Loading -> return
        is ResourceState.ResourceSuccess -> vm.applySelectedLanguage(language)
    }
    vm.state.update { it.copy(isLoading = false) }
}
