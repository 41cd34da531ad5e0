/*
 * Shows a project's API integration settings: its name, URL and merchant ID, plus payment and
 * payout API key cards when their masks are present. ApiIntegrationScreen gets a Hilt view model,
 * collects its UI state, forwards the view model's navigation events to the navigator and passes
 * the state to ProjectFormContent along with callbacks. Regenerating the payment key is handled by
 * the view model, while regenerating the payout key and closing the screen go straight to the
 * navigator. ProjectFormContent keeps no state of its own apart from its scroll position, so
 * everything it shows comes from the state it is given.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R

@Composable
fun ApiIntegrationScreen(
    navigator: ApiIntegrationNavigator,
) {
    // hiltViewModel ties the view model to the current ViewModelStoreOwner, so the same instance
    // and its state survive recomposition.
    val viewModel = hiltViewModel<MerchantApiIntegrationViewModel>()
    // The flow is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes the content below.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Each event emitted by the view model is handed to the navigator, so navigation decisions
    // stay out of the content composable.
    CollectEvents(viewModel.navigationEvents) { navigator.handleNavigationEvent(it) }

    // The two regenerate callbacks differ: the payment key is regenerated in the view model, but
    // the payout one is routed through the navigator's selectPayoutApi.
    ProjectFormContent(
        uiState = uiState,
        onPaymentRegenerate = { viewModel.regeneratePaymentSecretKey() },
        onPayoutRegenerate = navigator::selectPayoutApi,
        onClose = navigator::navigateBack,
    )

    // The view model starts on the navigator's arguments (the settings' merchant and its keys).
    ScreenEffect { viewModel.handleEffect(navigator) }
}

@Composable
fun ProjectFormContent(
    uiState: ProjectState,
    onPaymentRegenerate: () -> Unit,
    onPayoutRegenerate: () -> Unit,
    onClose: () -> Unit,
) {
    // Because of fillMaxSize, the background covers the whole screen even when there are few
    // cards, and verticalScroll lets all the cards scroll together when they overflow.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundPrimary)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Toolbar(
            containerColor = AppTheme.colors.backgroundPrimary,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onClose,
            title = UiText.resource(R.string.ui_submenu_settings_api_integration),
            titleColor = AppTheme.colors.textPrimary,
        )

        // A null project name is shown as empty text, so the card and its title still appear.
        SectionCard(titleRes = R.string.components_settings_create_project_project_name) {
            Text(
                text = uiState.projectName ?: "",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
        }

        SectionCard(titleRes = R.string.components_settings_api_integration_create_project) {
            Row(
                modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
            ) {
                // Weight 1f gives the URL all the width left over after the copy button, so a long
                // URL wraps instead of pushing the button off the row.
                Text(
                    text = uiState.projectUrl ?: "",
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                // The button receives the nullable URL itself, not the empty-string fallback shown
                // in the text.
                CopyIconButton(text = uiState.projectUrl)
            }
        }

        SectionCard(titleRes = R.string.components_settings_create_project_merchant_id) {
            Row(
                modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // This row matches the URL row but adds 12dp between the text and the copy button.
                Text(
                    text = uiState.merchantId ?: "",
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                CopyIconButton(text = uiState.merchantId)
            }
        }

        // The payment card appears only when a key exists; the null check also lets its mask be
        // passed as non-null text below.
        if (uiState.paymentApiKeyMask != null) {
            // There is no titleRes here; the label is drawn inside the card as a caption above the
            // mask.
            SectionCard(titleSpacing = 12.dp) {
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        Text(
                            text = localizedString(R.string.components_settings_create_project_payment_api_key),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption,
                        )
                        Text(
                            text = uiState.paymentApiKeyMask,
                            modifier = Modifier,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )
                    }

                    // The copied value is the full paymentApiKey, while the text above shows its
                    // mask.
                    CopyIconButton(
                        text = uiState.paymentApiKey,
                        modifier = Modifier.align(Alignment.Bottom),
                    )
                }

                // The Danger style marks regeneration as a destructive action.
                AppButton(
                    text = UiText.resource(R.string.components_settings_create_project_regenerate),
                    size = ButtonSize.SMALL,
                    style = ButtonStyle.Danger,
                    onClick = onPaymentRegenerate,
                )
            }
        }

        // Unlike the payment card, the payout card has no copy button, so only its mask is shown.
        if (uiState.payoutApiKeyMask != null) {
            SectionCard(titleSpacing = 12.dp) {
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        Text(
                            text = localizedString(R.string.components_settings_create_project_payout_api_key),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption,
                        )
                        Text(
                            text = uiState.payoutApiKeyMask,
                            modifier = Modifier,
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body,
                        )
                    }
                }

                // This button calls onPayoutRegenerate, which is the navigator's selectPayoutApi,
                // not a view model call.
                AppButton(
                    text = UiText.resource(R.string.components_settings_create_project_regenerate),
                    size = ButtonSize.SMALL,
                    style = ButtonStyle.Danger,
                    onClick = onPayoutRegenerate,
                )
            }
        }
    }
}
