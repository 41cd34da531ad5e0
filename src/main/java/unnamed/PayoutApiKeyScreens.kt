/*
 * Shows the payout API key flow, which can either generate a key or show a key for saving.
 * ApiKeyScreen is the only stateful entry point. It collects the view model's state and the
 * sessions repository's flow, then passes plain values and callbacks down to stateless content
 * composables. ApiKeyContent picks one of two layouts from state.screen. Both layouts use the same
 * structure: a full-size background Box, a transparent toolbar with a shadow, and a column
 * centered in the whole screen. ConfirmationContent is composed alongside either layout and is
 * driven by the sessions state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import unnamed.ApiKeyUiState.ApiKeyScreenKind.GENERATE_KEY
import unnamed.ApiKeyUiState.ApiKeyScreenKind.SAVE_KEY

@Composable
fun ApiKeyScreen(
    navigator: PayoutNavigator
) {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so recompositions reuse
    // the same view model instead of creating a new one.
    val viewModel: PayoutApiKeyViewModel = hiltViewModel()
    // Reading state.value below makes this composable recompose on every emission of the view
    // model's state.
    val state = viewModel.state.collectAsState()
    // This reads the repository's flow directly rather than through state, so ConfirmationContent
    // follows sessions emissions independently of the key screen state.
    val sessions = viewModel.sessionsRepository.stateFlow.collectAsState()
    // The Context is captured here because the save callback runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    ApiKeyContent(
        state = state.value,
        onBack = { navigator.navigateBack() },
        onGenerate = { viewModel.onGenerateKeyClick() },
        onSave = { apiKey -> viewModel.onCopyApiKeyClick(context, apiKey) }
    )
    // This is composed on every recomposition, whatever the screen kind. Both callbacks only
    // forward to the view model, and the second passes on the ids it receives unchanged.
    ConfirmationContent(
        sessions.value,
        { viewModel.onConfirmationEvent() },
        { ids -> viewModel.onConfirmClick(ids) }
    )
}

@Composable
fun ApiKeyContent(
    state: ApiKeyUiState,
    onBack: () -> Unit,
    onGenerate: () -> Unit,
    onSave: (String) -> Unit
) {
    // Each screen kind maps to exactly one layout. Only the save layout receives state, because
    // the generate layout needs nothing but callbacks.
    when (state.screen) {
        GENERATE_KEY -> GenerateKeyContent(onGenerate, onBack)
        SAVE_KEY -> SaveKeyContent(state, onSave, onBack)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenerateKeyContent(
    onGenerate: () -> Unit,
    onBack: () -> Unit
) {
    // Box children overlap, so the toolbar sits over the top of a column that fills the whole box.
    // The centered content is therefore centered on the full screen, not on the area below the
    // toolbar.
    Box(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
    ) {
        // Transparent container colors let the Box background show through behind the toolbar, and
        // the shadow alone separates it from the content.
        Toolbar(
            modifier = Modifier.shadow(2.dp),
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.settings_generate_api_payout_api_key),
            titleColor = LocalAppColors.current.textPrimary
        )
        Column(
            modifier = Modifier
                .padding(horizontal = ScreenHorizontalPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircleIcon(
                iconRes = R.drawable.ic_key_filled,
                iconSize = 28.dp,
                backgroundColor = LocalAppColors.current.iconBackground,
                tint = LocalAppColors.current.iconTint,
                contentPadding = 20.dp
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.settings_generate_api_generate_a_payout_api_key_to_withdraw_funds_from_your_business_balance_to_your_wallet_address_using_api_requests__note_that_the_payout_api_key_is_the_same_for_all_merchants),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
            Spacer(Modifier.height(24.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // fillMaxWidth takes the maximum width the inner column allows, which is the outer
                // width minus ScreenHorizontalPadding, so the button spans the padded screen
                // width.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = UiText.resource(R.string.settings_generate_api_generate_api_key),
                    onClick = onGenerate
                )
                Text(
                    text = stringResource(R.string.settings_business_settings_note_that_the_payout_api_key_is_the_same_for_all_merchants),
                    color = LocalAppColors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption
                )
            }
        }
    }
}

/**
 * Same layout as GenerateKeyContent, but the toolbar uses a close icon, and the body shows the key
 * with a copy button instead of an icon and a generate button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SaveKeyContent(
    state: ApiKeyUiState,
    onSave: (String) -> Unit,
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
    ) {
        // The close icon still calls onBack, the same callback the generate screen's back arrow
        // uses.
        Toolbar(
            modifier = Modifier.shadow(2.dp),
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.settings_sidebar_api_key),
            titleColor = LocalAppColors.current.textPrimary
        )
        Column(
            modifier = Modifier
                .padding(horizontal = ScreenHorizontalPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.settings_generate_api_your_api_key),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
            Spacer(Modifier.height(8.dp))
            // A null apiKey becomes an empty string, so the title Text renders nothing instead of
            // needing a null check.
            val key = state.apiKey.orEmpty()
            Text(
                text = key,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )
            Spacer(Modifier.height(24.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The click re-reads state.apiKey, so onSave gets the key from the state captured
                // in this composition, or an empty string when it is null.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    icon = R.drawable.ic_copy,
                    text = UiText.resource(R.string.settings_business_settings_copy_api_key),
                    onClick = { onSave(state.apiKey.orEmpty()) }
                )
                // The caption sits under the copy button with the 16 dp spacing of the inner
                // column.
                Text(
                    text = stringResource(R.string.settings_generate_api_attention__save_your_api_key__it_will_be_shown_to_you_only_once),
                    color = LocalAppColors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption
                )
            }
        }
    }
}
