/*
 * Builds the crypto withdrawal form in Jetpack Compose. WithdrawalRoute gets a Hilt view model and
 * collects its state flows. It passes one-shot events to the navigator and sends a single
 * ScreenStarted action. It wires most callbacks to view model actions, directly or through a
 * bottom sheet whose pick is sent back as an action. WithdrawalContent draws only from
 * WithdrawalUiState and three extra values, and it reports each input through the lambdas it is
 * given. Data therefore moves from view model state into the content and back to the view model as
 * actions.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

@Composable
fun WithdrawalRoute(navigator: WithdrawalScreenNavigator) {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so recompositions
    // reuse the same view model and the form state it holds.
    val viewModel: WithdrawalFormViewModel = hiltViewModel()
    // collectAsState triggers a recomposition on each emission. Lambdas below that read uiState
    // call the delegate when they run, so they see the latest value rather than a copy.
    val uiState by viewModel.uiState.collectAsState()
    val bottomSheet = LocalSheetController.current
    // These three values are not used elsewhere in this route. They are handed unchanged to
    // FeeDetails through WithdrawalContent.
    val commissionRequestId by viewModel.fieldsFlow.collectAsState()
    val submitRequestId by viewModel.errorFlow.collectAsState()
    val balance by viewModel.balanceFlow.collectAsState()

    // Each item from viewModel.events is passed to navigator.handleEvent. Navigation is therefore
    // driven by the view model and not by the content.
    CollectEvents(viewModel.events) { event -> navigator.handleEvent(event) }

    // With a Unit key the effect runs once when the route enters composition, not on every
    // recomposition. The cast requires navigator.config to be a Screen.Withdrawal; any other
    // screen type throws ClassCastException.
    LaunchedEffect(Unit) {
        viewModel.handleAction(WithdrawFormAction.ScreenStarted(navigator.config as Screen.Withdrawal))
    }

    WithdrawalContent(
        state = uiState,
        onBack = navigator::navigateBack,
        onScanClick = { navigator.openQrScanner { viewModel.updateAddress(it) } },
        onCurrencyClick = { viewModel.handleAction(WithdrawFormAction.WalletSelectClicked) },
        onAddressChanged = { viewModel.updateAddress(it) },
        onCheckTrustedAddress = { viewModel.handleAction(WithdrawFormAction.SecureRecipientAddressChanged(it)) },
        onNetworkClick = {
            val networks = uiState.networks
            bottomSheet.show {
                // networks was read when the click happened, so this sheet keeps showing that list
                // even if uiState.networks changes while it is open. Closing is passed as a
                // separate callback.
                NetworkList(networks, true, { viewModel.handleAction(WithdrawFormAction.NetworkSelected(it)) }, bottomSheet::close)
            }
        },
        onAmountChanged = { viewModel.handleAction(WithdrawFormAction.AmountChanged(it)) },
        onMemoChanged = { viewModel.handleAction(WithdrawFormAction.MemoEntered(it)) },
        onMaxClick = { viewModel.handleAction(WithdrawFormAction.SendAllClicked) },
        onCommentChanged = { viewModel.handleAction(WithdrawFormAction.CommentEntered(it)) },
        onPriorityClick = {
            bottomSheet.show {
                // Unlike the network sheet, uiState is read inside the sheet content, so the
                // options and currency shown are the values current when the sheet composes.
                PriorityList(
                    uiState.commissionOptions,
                    uiState.wallet?.currency,
                ) { priority ->
                    viewModel.handleAction(WithdrawFormAction.PrioritySelected(priority))
                    // The action is sent before the sheet closes, so the selection is recorded
                    // even though the sheet content leaves composition right after.
                    bottomSheet.close()
                }
            }
        },
        onIncludeFeeChanged = { viewModel.handleAction(WithdrawFormAction.CommissionFromPersonalChanged(it)) },
        onRefreshFeeClick = { viewModel.handleAction(WithdrawFormAction.RefreshCommissionClicked) },
        onSendClick = { viewModel.handleAction(WithdrawFormAction.WithdrawClicked) },
        onDismiss = {},
        commissionRequestId = commissionRequestId,
        submitRequestId = submitRequestId,
        balance = balance,
        onLinkClick = { navigator.openSettingsKycVerification(Screen.SettingsKycVerification(it)) },
        onTravelRuleFieldChanged = { viewModel.handleAction(WithdrawFormAction.AdditionalInputChanged(it)) },
        onWalletTypeClick = {
            bottomSheet.show {
                // Only these two wallet types are offered, in this order. The current
                // uiState.walletType is marked as selected.
                WalletTypeSelector(
                    walletTypes = listOf(TravelRuleWalletType.PRIVATE_WALLET, TravelRuleWalletType.VASP),
                    selected = uiState.walletType,
                    onSelected = { walletType ->
                        viewModel.handleAction(WithdrawFormAction.RecipientsWalletTypeSelected(walletType))
                        bottomSheet.close()
                    }
                )
            }
        },
        onVaspClick = {
            bottomSheet.show {
                // Picking an entry sends VaspNameSelected with it and then closes the sheet, in
                // the same order as the priority sheet.
                VaspList(uiState.vasp) { vasp ->
                    viewModel.handleAction(WithdrawFormAction.VaspNameSelected(vasp))
                    bottomSheet.close()
                }
            }
        },
    )
}

/**
 * Holds no form state of its own apart from scroll and toolbar state. It renders top to bottom:
 * toolbar, notices, currency, network, address, memo, amount, comment, priority, travel rule
 * fields, fees and the send button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawalContent(
    state: WithdrawalUiState,
    onBack: () -> Unit,
    onScanClick: () -> Unit,
    onCurrencyClick: () -> Unit,
    onAddressChanged: (String) -> Unit,
    onCheckTrustedAddress: (Boolean) -> Unit,
    onNetworkClick: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onMemoChanged: (String) -> Unit,
    onMaxClick: () -> Unit,
    onCommentChanged: (String) -> Unit,
    onPriorityClick: () -> Unit,
    onIncludeFeeChanged: (Boolean) -> Unit,
    onRefreshFeeClick: () -> Unit,
    onSendClick: () -> Unit,
    onDismiss: () -> Unit,
    commissionRequestId: Long,
    submitRequestId: Boolean,
    balance: Long,
    onLinkClick: (String?) -> Unit,
    onTravelRuleFieldChanged: (AdditionalInput) -> Unit,
    onWalletTypeClick: () -> Unit,
    onVaspClick: () -> Unit,
) {
    val topAppBarState = rememberTopAppBarState()
    // exitUntilCollapsed makes the toolbar shrink as the content scrolls up. It only reacts
    // because the outer Column attaches scrollBehavior.nestedScrollConnection below.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    // True whenever a block date is present. It disables only the currency selector; the other
    // fields do not read it.
    val isBlocked by rememberUpdatedState(state.blockedUntil != null)
    val linkStyle = SpanStyle(textDecoration = TextDecoration.Underline)

    // The nestedScroll modifier must sit on a parent of the scrolling Column so its scroll deltas
    // reach the toolbar behavior.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        Toolbar(
            size = ButtonSize.MEDIUM,
            containerColor = LocalAppColors.current.background,
            scrolledContainerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.withdrawal_screen_send),
            scrollBehavior = scrollBehavior,
            appBarState = topAppBarState,
            titleColor = LocalAppColors.current.textPrimary,
        )

        // Only this inner column scrolls, so the toolbar stays outside the scrolled content. Items
        // are separated by 16.dp.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ScreenPadding)
                .padding(top = ScreenPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            val blockedUntil = state.blockedUntil
            // At most one notice is shown. If the user is both unverified and blocked, only the
            // blocked warning appears, because the blockedUntil branch is checked first.
            val showNotice by rememberUpdatedState(!state.isKycVerified || blockedUntil != null)
            if (showNotice) {
                if (blockedUntil != null) {
                    Notice(
                        modifier = Modifier.fillMaxWidth(),
                        icon = NoticeIcon.WARNING(),
                        title = UiText.resource(R.string.common_attention),
                        text = UiText.resource(
                            R.string.ui_caption_withdrawal_operations_are_blocked_until,
                            blockedUntil
                        ),
                        containerColor = LocalAppColors.current.noticeBackground,
                    )
                } else if (!state.isKycVerified) {
                    // The part of the text matching the KYC resource string is underlined and
                    // clickable. A click calls onLinkClick(null), which the route turns into
                    // Screen.SettingsKycVerification(null).
                    Notice(
                        modifier = Modifier.fillMaxWidth(),
                        icon = NoticeIcon.INFO(),
                        text = UiText.resource(R.string.withdrawal_kyc_limit_text),
                        spans = mapOf(
                            resourceString(R.string.withdrawal_kyc_limit_text_KYC) to HighlightedSpan(linkStyle, " ")
                        ),
                        spanColor = LocalAppColors.current.textPrimary,
                        containerColor = LocalAppColors.current.noticeBackground,
                        onSpanClick = { onLinkClick(null) },
                    )
                }
            }

            val currency = state.wallet
            // With no wallet chosen, every field passed here except enabled and onClick is false
            // or null, so the selector shows its unselected state.
            CurrencySelector(
                enabled = !isBlocked,
                isSelected = currency != null,
                name = currency?.currencyName,
                code = currency?.currency,
                iconUrl = currency?.currencyIconUrl,
                onClick = onCurrencyClick,
            )

            // isLoading is fixed to false, so this selector never shows a loading state.
            NetworkSelector(
                networks = state.networks,
                selectedNetwork = state.network,
                isLoading = false,
                onClick = onNetworkClick,
            )

            val network = state.network
            // The second argument is whether a network is selected. The field counts as valid
            // exactly when state.address.error is null. take(128) returns shorter input unchanged.
            AddressField(
                null,
                network != null,
                state.address.value,
                0,
                onScanClick,
                // Address input is limited to 128 characters
                { text -> onAddressChanged(text.take(128)) },
                state.address.error == null,
                state.isAddressTrusted,
                onCheckTrustedAddress,
            )

            // The memo field is composed only for a selected network whose memoAvailable flag is
            // set. Otherwise it is not shown at all.
            if (network != null && network.memoAvailable) {
                MemoField(null, state.memo, onMemoChanged)
            }

            val fiatSymbol = currency?.equivalentCurrencySymbol ?: ""
            // fiatAmount is null when there is no wallet, the rate does not parse as a Double, or
            // the amount text is not numeric. Example: rate "0.5", amount "10" and symbol "$" give
            // "≈ $5.0". The same values with "¥" give "≈ 5.0 ¥".
            val fiatAmount = currency?.rate?.toDoubleOrNull()?.let { rate ->
                state.amount.value.toDoubleOrNull()?.let { amount ->
                    // $, € and £ are written before the value, other symbols after it
                    if ("\$\u20ac\u00a3".contains(fiatSymbol)) {
                        "\u2248 $fiatSymbol${rate * amount}"
                    } else {
                        "\u2248 ${rate * amount} $fiatSymbol"
                    }
                }
            }
            // The ninth argument is true only when the network has both min and max and the
            // address field has text. onMaxClick sends SendAllClicked to the view model.
            AmountField(
                OperationType.WITHDRAWAL,
                state.amount,
                0,
                onAmountChanged,
                currency?.currency,
                network?.min,
                network?.max,
                network?.max != null && network.min != null && hasText(state.address.value),
                onMaxClick,
                fiatAmount,
            )

            // The comment field receives true only when a network is selected and the address has
            // text.
            CommentField(null, network != null && hasText(state.address.value), state.comment, onCommentChanged)

            // The priority selector appears only when hasChoice(state.commissionOptions) returns
            // true.
            if (hasChoice(state.commissionOptions)) {
                PrioritySelector(null, state.wallet?.currency, state.priority, onPriorityClick)
            }

            // The travel rule section is composed only when state.travelRuleRequired is set. It
            // receives whether a network is selected, the current inputs, the wallet type and the
            // VASP data.
            if (state.travelRuleRequired) {
                TravelRuleSection(
                    network != null,
                    state.additionalInputs,
                    onTravelRuleFieldChanged,
                    state.walletType,
                    onWalletTypeClick,
                    state.vasp,
                    onVaspClick,
                )
            }

            val priority = state.priority
            // Fee details appear only once the selected priority carries a validUntil value. Until
            // then no fee breakdown or refresh control is shown.
            if (priority.validUntil != null) {
                FeeDetails(
                    null,
                    state.wallet?.currency,
                    priority.commission,
                    priority.total,
                    priority.amount,
                    state.commissionFromPersonal,
                    commissionRequestId,
                    submitRequestId,
                    balance,
                    onIncludeFeeChanged,
                    onRefreshFeeClick,
                )
            }

            // Whether sending is allowed comes entirely from state.isReady, and the button never
            // shows a loading state.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.withdrawal_screen_send),
                enabled = state.isReady,
                isLoading = false,
                onClick = onSendClick,
            )
            // This last item in the scroll column adds navigation bar padding, so the send button
            // can scroll clear of the system bar.
            Spacer(Modifier.navigationBarsPadding())
        }
    }
}
