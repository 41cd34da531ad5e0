/*
 * Shows a withdrawal summary screen in Jetpack Compose. The route composable collects several
 * flows from a Hilt view model and turns Finish effects into a navigator result. It sends one
 * config event when it enters composition and hands plain values and callbacks to a stateless
 * content composable. The content draws a toolbar above a scrolling column with the amount, the
 * sender, recipient and comment rows, optional travel rule inputs, the commission block and the
 * confirm button. A confirmation layer, driven by its own state from the same view model, is
 * emitted after the content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

@Composable
fun WithdrawalSummaryRoute(
    navigator: WithdrawalSummaryObserver,
) {
    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so
    // recompositions reuse the same instance and its flows.
    val viewModel: WithdrawalSummaryViewModel = hiltViewModel()
    // Each collectAsState call recomposes its readers whenever its flow emits. Loading, amount and
    // fee come from their own flows, not from WithdrawalSummaryState, and reach the content as
    // separate parameters.
    val state: WithdrawalSummaryState by viewModel.state.collectAsState()
    val confirmationState by viewModel.confirmations.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val amount by viewModel.amount.collectAsState()
    val fee by viewModel.fee.collectAsState()

    // Finish is the only effect handled here. Its result goes straight to the navigator, so
    // leaving the screen depends on the view model emitting it.
    HandleEffects(viewModel.effectFlow) { effect ->
        when (effect) {
            is WithdrawalSummaryEffect.Finish -> navigator.onWithdrawalResult(effect.result)
        }
    }

    // With a Unit key the block runs once each time the route enters composition, not on
    // recomposition. The cast throws ClassCastException if navigator.config is not a
    // Screen.WithdrawalSummary.
    LaunchedEffect(Unit) {
        viewModel.handle(
            WithdrawalSummaryEvent.ConfigEvent(navigator.config as Screen.WithdrawalSummary)
        )
    }

    // The method references are bound to this viewModel instance. Only onTravelRuleClick is
    // wrapped in a lambda that passes the tapped input through.
    WithdrawalSummaryContent(
        state = state,
        onBack = navigator::navigateBack,
        onRefreshCommission = viewModel::onRefreshCommission,
        onConfirm = viewModel::onConfirm,
        onTravelRuleClick = { input -> viewModel.onTravelRuleClick(input) },
        isLoading = isLoading,
        amount = amount,
        fee = fee,
    )

    // Emitted after the content. What it shows is driven only by confirmationState, and its
    // confirm click goes to onConfirmClick, which is separate from the summary's onConfirm.
    ConfirmationContent(
        state = confirmationState,
        onEvent = viewModel::onConfirmationEvent,
        onConfirmClick = viewModel::onConfirmClick,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawalSummaryContent(
    state: WithdrawalSummaryState,
    onBack: () -> Unit,
    onRefreshCommission: () -> Unit,
    onConfirm: () -> Unit,
    onTravelRuleClick: (AdditionalInput) -> Unit,
    isLoading: Boolean,
    amount: Long,
    fee: Long,
) {
    // The pinned behaviour keeps the toolbar fixed. The outer nestedScroll lets the inner scroll
    // report to it. Because both toolbar colours are the same background, a scrolled state does
    // not change its look.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    Column(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .background(ThemeHost.colors.background)
            .fillMaxSize()
    ) {
        Toolbar(
            containerColor = ThemeHost.colors.background,
            scrolledContainerColor = ThemeHost.colors.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.components_wallet_send_summary),
            titleColor = ThemeHost.colors.textPrimary,
        )

        // The padding modifiers come after verticalScroll, so the 16dp top and 48dp bottom padding
        // scroll with the content instead of staying fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding)
                .padding(top = 16.dp, bottom = 48.dp)
        ) {
            // A null currency becomes an empty string, so the value still ends in a space, for
            // example "10 " rather than "10 null".
            SummaryItem(
                modifier = Modifier.fillMaxWidth(),
                title = UiText.resource(R.string.amount),
                value = UiText.Str("${formatAmount(state.amount, null)} ${state.currency.orEmpty()}"),
                icon = R.drawable.ic_summary,
                iconTint = ThemeHost.colors.textPrimary,
                valueColor = ThemeHost.colors.textPrimary,
            )
            VerticalSpacer(16.dp)

            // Sender, recipient and, when present, the comment
            SummarySection(
                modifier = Modifier.fillMaxWidth(),
                spacing = SectionSpacing.SPACED_0,
                items = arrayOf<(@Composable () -> Unit)?>(
                    {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Dimens.screenPadding)
                        ) {
                            Text(
                                text = stringResource(R.string.send_from_value_wallet, state.currency.orEmpty()),
                                color = ThemeHost.colors.textPrimary,
                                style = ThemeHost.typography.label,
                            )
                            Text(
                                text = "${formatAmount(state.amount, null)} ${state.currency.orEmpty()}",
                                color = ThemeHost.colors.textPrimary,
                                style = ThemeHost.typography.body,
                            )
                        }
                    },
                    {
                        // Each item after the first draws its own leading divider. The section
                        // therefore has lines between rows but none above the first row.
                        HorizontalDivider(thickness = 1.dp, color = ThemeHost.colors.divider)
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Dimens.screenPadding)
                        ) {
                            Text(
                                text = stringResource(R.string.recipients_wallet_address, state.currency.orEmpty()),
                                color = ThemeHost.colors.textPrimary,
                                style = ThemeHost.typography.label,
                            )
                            Text(
                                text = state.address.orEmpty(),
                                color = ThemeHost.colors.textPrimary,
                                style = ThemeHost.typography.body,
                            )
                        }
                    },
                    if (state.comment.nullIfBlank() == null) null else {
                        {
                            // This lambda exists only when the comment is not blank. Otherwise a
                            // null slot is passed, so SummarySection always gets three entries,
                            // the last possibly null.
                            HorizontalDivider(thickness = 1.dp, color = ThemeHost.colors.divider)
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(Dimens.screenPadding)
                            ) {
                                Text(
                                    text = stringResource(R.string.components_transaction_item_comment),
                                    color = ThemeHost.colors.textPrimary,
                                    style = ThemeHost.typography.label,
                                )
                                // orEmpty here only satisfies the non-null type. The surrounding
                                // check already guarantees a non-blank comment.
                                Text(
                                    text = state.comment.orEmpty(),
                                    color = ThemeHost.colors.textPrimary,
                                    style = ThemeHost.typography.body,
                                )
                            }
                        }
                    },
                ),
            )

            // The whole travel rule block, banner and inputs, is skipped when state.travelRule is
            // null, even if travelRuleInputs holds entries.
            if (state.travelRule != null) {
                val inputs = state.travelRuleInputs
                // Hint is shown only when one of the travel rule inputs asks for sender info
                if (inputs.any { it.required }) {
                    // One banner is shown however many inputs are required. any returns false on
                    // an empty list, so no inputs means no banner.
                    InfoBanner(
                        modifier = Modifier.fillMaxWidth(),
                        icon = NoticeIcon.INFO(),
                        text = UiText.resource(R.string.travel_rule_sender_info),
                        shape = RoundedCornerShape(20.dp),
                        backgroundColor = ThemeHost.colors.surface,
                    )
                }
                // Tapping an input passes that AdditionalInput up to the route, which forwards it
                // to the view model.
                TravelRuleInputs(inputs = inputs, onClick = onTravelRuleClick)
            }
            // This spacer sits outside the travel rule check, so the gap before the commission
            // block is the same with or without it.
            VerticalSpacer(16.dp)

            val commission = state.commission
            // Commission currency and amount come from state.commission. fee, amount and isLoading
            // come from the route's separate flows, so the two sources can differ while a refresh
            // is pending.
            CommissionBlock(
                currency = state.currency,
                receiveAmount = state.receiveAmount,
                totalAmount = state.totalAmount,
                commissionCurrency = commission.currency,
                commissionAmount = commission.amount,
                isLoading = isLoading,
                fee = fee,
                amount = amount,
                onRefresh = onRefreshCommission,
            )
            VerticalSpacer(16.dp)

            // The button is enabled only when both the confirm flag and the commission validity
            // flag are true. Its spinner follows isConfirmLoading, not the commission's isLoading.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.ui_buttons_confirm),
                enabled = state.isConfirmEnabled && state.isCommissionValid,
                isLoading = state.isConfirmLoading,
                onClick = onConfirm,
            )
        }

        // Added as the last child of the outer Column while isScreenLoading is true. It uses the
        // screen background colour behind the loader.
        if (state.isScreenLoading) {
            FullScreenLoader(
                modifier = Modifier.background(ThemeHost.colors.background)
            )
        }
    }
}
