/*
 * The screen takes two inputs from the view model. uiState supplies the rows and their loading
 * flag, while effectFlow delivers one-off LanguageEffect values that become navigator calls. The
 * toolbar's back arrow calls navigateBack directly, without going through the view model.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

// The language menu (Screen.LanguageMenu, opened from the settings page): the app language and
// the notification language, each row with the current one; a row opens its language list.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageMenuScreen(navigator: LanguageMenuView) {
    // hiltViewModel returns the instance tied to the nearest ViewModelStoreOwner, so it survives
    // recomposition.
    val viewModel = hiltViewModel<LanguageMenuViewModel>()
    val state by viewModel.uiState.collectAsState()
    // The when has a branch for each of LanguageEffect's two objects, so any new effect type must
    // also get a branch here.
    HandleEffects(viewModel.effectFlow) { effect ->
        when (effect) {
            LanguageEffect.OpenLanguageDisplay -> navigator.openLanguageDisplay()
            LanguageEffect.OpenLanguageNotification -> navigator.openLanguageNotification()
        }
    }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        Toolbar(
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = navigator::navigateBack,
            title = UiText.resource(R.string.header_language),
            titleColor = LocalAppColors.current.textPrimary,
        )
        // A 24dp gap under the toolbar, then the shared horizontal screen padding.
        Column(Modifier.padding(top = 24.dp).padding(horizontal = ScreenHorizontalPadding)) {
            // Both the rows and the loading flag come only from state; nothing here changes them.
            SettingsSection(items = state.languages, isLoading = state.isLoading)
        }
    }
}
