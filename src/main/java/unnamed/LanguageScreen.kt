/*
 * Builds the language selection screen. LanguageScreen gets a Hilt view model scoped to the
 * current ViewModelStoreOwner, collects its state and sends one-off effects to the callback. It
 * then hands state and handlers to the stateless LanguageContent. Search text and selections go
 * back to the view model, while back navigation goes to the callback.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.belvirel.bundle.R

@Composable
fun LanguageScreen(
    callback: LanguageDisplayCallback
) {
    // Fails fast when no ViewModelStoreOwner is in composition, because hiltViewModel needs one to
    // scope the view model.
    val vm = LocalViewModelStoreOwner.current?.let { hiltViewModel<LanguageDisplayViewModel>(it, null) }
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val state by vm.state.collectAsState()
    // One-off effects go to callback rather than into state.
    HandleEffects(vm.effectFlow) { callback.onEffect(it) }
    LanguageContent(
        state = state,
        onNavigateBack = callback::navigateBack,
        onSearchChange = vm::onSearchChange,
        onLanguageSelected = vm::onLanguageSelected
    )
}

@Composable
fun LanguageContent(
    state: LanguageDisplayState,
    onNavigateBack: () -> Unit,
    onLanguageSelected: (LanguageUiModel) -> Unit,
    onSearchChange: (String) -> Unit
) {
    val modifier = Modifier.fillMaxSize()
    Box(modifier) {
        val title = StringValues.withDefault(R.string.header_language)
        // hasNavBack is fixed to false here, even though onNavigateBack is still passed through.
        LanguageSelectContent(
            title = title,
            currentLanguage = state.currentLanguage,
            languages = state.filteredLanguages,
            hasNavBack = false,
            search = state.search,
            onNavigateBack = onNavigateBack,
            onLanguageSelected = onLanguageSelected,
            onSearchChange = onSearchChange
        )
        // Drawn after the list inside the Box, so it sits on top of the list while loading.
        if (state.isLoading) {
            LoadingIndicator(null)
        }
    }
}
