package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
    // hiltViewModel returns the same view model instance across recompositions, so regenerate
    // calls and the state collected below act on one shared instance.
    val viewModel = hiltViewModel<MerchantApiIntegrationViewModel>()
    // Collection pauses while the lifecycle is below STARTED, so the UI does not receive state
    // updates in the background.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Navigation events are delivered once each and handed to the navigator rather than stored in
    // uiState.
    ReceiveOneTimeEvents(flow = viewModel.navigationEvents, collect = { navigator.handleNavigationEvent(it) })

    // Payment regeneration is handled by the view model directly, while payout regeneration
    // navigates to a separate screen first.
    ProjectFormContent(
        uiState = uiState,
        onPaymentRegenerate = { viewModel.regeneratePaymentSecretKey() },
        onPayoutRegenerate = navigator::navigateToRegeneratePayout,
        onClose = navigator::navigateBack,
    )

    // The navigator is passed in so view model effects can trigger navigation.
    ScreenEffect { viewModel.handleEffect(navigator) }
}

@Composable
fun ProjectFormContent(
    uiState: ProjectState,
    onPaymentRegenerate: () -> Unit,
    onPayoutRegenerate: () -> Unit,
    onClose: () -> Unit,
) {
    // The top bar sits inside the scrolling column, so it scrolls away with the cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CmsTheme.colors.backgroundPrimary)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CmsTopBar(
            backgroundColor = CmsTheme.colors.backgroundPrimary,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onClose,
            title = UiText.resource(R.string.ui_submenu_settings_api_integration),
            titleColor = TopBarTint.Custom(CmsTheme.colors.textPrimary),
        )

        CmsCard(titleRes = R.string.components_settings_create_project_project_name) {
            // A null project name renders as empty text rather than hiding the card.
            CmsText(
                text = uiState.projectName ?: "",
                color = CmsTheme.colors.textPrimary,
                style = CmsTheme.typography.body,
            )
        }

        CmsCard(titleRes = R.string.components_settings_api_integration_create_project) {
            Row(
                modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
            ) {
                CmsText(
                    text = uiState.domain ?: "",
                    modifier = Modifier.weight(1f),
                    color = CmsTheme.colors.textPrimary,
                    style = CmsTheme.typography.body,
                )
                // The copy button receives the raw nullable domain, not the empty-string fallback
                // shown above.
                CopyButton(text = uiState.domain)
            }
        }

        CmsCard(titleRes = R.string.components_settings_create_project_merchant_id) {
            Row(
                modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                CmsText(
                    text = uiState.merchantId ?: "",
                    modifier = Modifier.weight(1f),
                    color = CmsTheme.colors.textPrimary,
                    style = CmsTheme.typography.body,
                )
                CopyButton(text = uiState.merchantId)
            }
        }

        // The payment card appears only when a key exists; the null check also lets paymentApiKey
        // be passed as non-null text below.
        if (uiState.paymentApiKey != null) {
            CmsCard(spacing = 12.dp) {
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        CmsText(
                            text = localizedString(R.string.components_settings_create_project_payment_api_key),
                            color = CmsTheme.colors.textSecondary,
                            style = CmsTheme.typography.caption,
                        )
                        CmsText(
                            text = uiState.paymentApiKey,
                            modifier = Modifier,
                            color = CmsTheme.colors.textPrimary,
                            style = CmsTheme.typography.body,
                        )
                    }

                    // The copied value is fullPaymentApiKey, which may differ from the
                    // paymentApiKey shown in the text above.
                    CopyButton(
                        text = uiState.fullPaymentApiKey,
                        modifier = Modifier.align(Alignment.Bottom),
                    )
                }

                CmsButton(
                    text = UiText.resource(R.string.components_settings_create_project_regenerate),
                    size = ButtonSize.SMALL,
                    type = ButtonType.Caution,
                    onClick = onPaymentRegenerate,
                )
            }
        }

        // Unlike the payment card, the payout card has no copy button, only the displayed key and
        // a regenerate action.
        if (uiState.payoutApiKey != null) {
            CmsCard(spacing = 12.dp) {
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        CmsText(
                            text = localizedString(R.string.components_settings_create_project_payout_api_key),
                            color = CmsTheme.colors.textSecondary,
                            style = CmsTheme.typography.caption,
                        )
                        CmsText(
                            text = uiState.payoutApiKey,
                            modifier = Modifier,
                            color = CmsTheme.colors.textPrimary,
                            style = CmsTheme.typography.body,
                        )
                    }
                }

                CmsButton(
                    text = UiText.resource(R.string.components_settings_create_project_regenerate),
                    size = ButtonSize.SMALL,
                    type = ButtonType.Caution,
                    onClick = onPayoutRegenerate,
                )
            }
        }
    }
}
