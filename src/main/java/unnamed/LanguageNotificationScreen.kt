/*
 * The language list fills a Box, with the loading indicator stacked over it while a request runs.
 * Search edits and choices go to the view model, and back goes to the observer.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

// The notification-language list (Screen.LanguageNotification): the languages the server offers,
// the account's one marked; a chosen one is saved to the account and marked.

@Composable
fun LanguageNotificationScreen(observer: LanguageNotificationObserver) {
    val viewModel = hiltViewModel<LanguageNotificationsViewModel>()
    val state by viewModel.state.collectAsState()
    Box(Modifier.fillMaxSize()) {
        // orEmpty() draws an empty list while filteredLanguages is still null. The selected row is
        // matched by the key of selectedLanguage.
        LanguageSelectContent(
            title = UiText.resource(R.string.settings_timezone_notification_language),
            currentLanguage = state.selectedLanguage,
            languages = state.filteredLanguages.orEmpty(),
            hasNavBack = true,
            search = state.query,
            onNavigateBack = observer::navigateBack,
            onLanguageSelected = viewModel::onLanguageSelected,
            onSearchChange = viewModel::onQueryChange,
        )
        // A null modifier gives a plain 40dp indicator, placed at the Box's top-start because the
        // Box sets no alignment.
        if (state.isLoading) {
            LoadingIndicator(null)
        }
    }
}
