/*
 * Builds the receive screen. ReceiveScreen connects ReceiveViewModel to the stateless
 * ReceiveContent, turning each UI callback into a view-model action, a contract navigation call or
 * a bottom sheet shown through the sheet controller. ReceiveContent lays out a collapsing toolbar
 * over a scrolling column with a wallet selector, network selector, type-of-receive selector,
 * address section and actions, all driven by ReceiveScreenState. The selected receive type is the
 * first entry that is both selected and selectable; it colours the address title and is passed to
 * the address section and the actions.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * When receiveScreenContract.config is null, onScreen is never called and the view model keeps
 * whatever state it already holds.
 */
@Composable
internal fun ReceiveScreen(receiveScreenContract: ReceiveScreenContract) {
    // hiltViewModel() returns the component's instance for the nearest ViewModelStoreOwner, so state
    // survives recomposition and the same view model serves every callback below.
    val receiveViewModel: ReceiveViewModel = hiltViewModel()
    // The lambdas below read receiveState when they run, so a click such as opening the networks
    // sheet uses the state current at that moment.
    val receiveState by receiveViewModel.uiState.collectAsState()
    // Both sheets opened here go through this controller, and NetworkListContent receives it so
    // its close callback dismisses the sheet.
    val navigator = LocalSheetController.current

    // The screen's arguments each time it shows: the generate screen comes back with a new address.
    LaunchedEffect(Unit) { receiveScreenContract.config?.let(receiveViewModel::onScreen) }

    // One-off events from the view model are forwarded to the screen contract
    CollectEvents(receiveViewModel.effectFlow) { event -> receiveScreenContract.onEvent(event) }

    // Address and share clicks send the same ShowQrClicked action. The crypto ramp click sends
    // ReceiveViaClicked with the first ramp, or with null when cryptoRamps is null or empty; the
    // networks sheet gets an empty list when networks is null.
    ReceiveContent(
        onBackClick = receiveScreenContract::navigateBack,
        state = receiveState,
        onTypeOfReceiveSelected = receiveViewModel::selectTypeOfReceive,
        onInfoClick = { navigator.show { MinimumAmountInfoContent.Content() } },
        onWalletClick = { receiveViewModel.onAction(WalletAction.WalletSelectClicked) },
        onNetworkClick = {
            navigator.show { NetworkListContent(receiveState.networks.orEmpty(), receiveViewModel, navigator).Content() }
        },
        onAddressClick = { receiveViewModel.onAction(WalletAction.ShowQrClicked) },
        onShareClick = { receiveViewModel.onAction(WalletAction.ShowQrClicked) },
        onRecreateClick = { receiveViewModel.onAction(WalletAction.GenerateNewAddressClicked) },
        onCurrencySelected = { receiveViewModel.onAction(WalletAction.ReceiveViaClicked(it)) },
        onCryptoRampClick = { receiveViewModel.onAction(WalletAction.ReceiveViaClicked(receiveState.cryptoRamps?.firstOrNull())) },
    )
}

/**
 * Renders only from state and reports every interaction through the callbacks, so it needs no view
 * model to be shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReceiveContent(
    state: ReceiveScreenState,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onWalletClick: () -> Unit,
    onNetworkClick: () -> Unit,
    onTypeOfReceiveSelected: (TypeOfReceive) -> Unit,
    onAddressClick: () -> Unit,
    onShareClick: () -> Unit,
    onRecreateClick: () -> Unit,
    onCurrencySelected: (String) -> Unit,
    onCryptoRampClick: () -> Unit,
) {
    val topAppBarState = rememberTopAppBarState()
    // With exit-until-collapsed, scrolling content up collapses the toolbar fully, and it expands
    // again only once the content is scrolled back to the top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)

    // nestedScroll passes the inner column's scroll deltas to scrollBehavior; without it the
    // toolbar would not collapse.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
    ) {
        // The close icon calls onBackClick and the info icon calls onInfoClick, which opens the
        // minimum-amount sheet.
        Toolbar(
            size = ButtonSize.MEDIUM,
            containerColor = LocalAppColors.current.background,
            scrolledContainerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBackClick,
            actionIcon = R.drawable.ic_info,
            onActionClick = onInfoClick,
            title = UiText.resource(R.string.components_control_main_receive),
            scrollBehavior = scrollBehavior,
            appBarState = topAppBarState,
            titleColor = LocalAppColors.current.textPrimary,
        )

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(ScreenContentPadding),
        ) {
            // Read once so the null check and field reads use one value; with no wallet every
            // field is null and isSelected is false.
            val selectedWallet = state.selectedWallet
            WalletSelectorField(
                isSelected = selectedWallet != null,
                icon = selectedWallet?.icon,
                title = selectedWallet?.title,
                subtitle = selectedWallet?.subtitle,
                onClick = onWalletClick,
            )

            VerticalSpacer(16.dp)

            // showNetworksProgress is separate from isLoading, so this row can show progress while
            // the rest of the screen does not.
            NetworkSelector(
                networks = state.networks,
                selectedNetwork = state.selectedNetwork,
                isLoading = state.showNetworksProgress,
                onClick = onNetworkClick,
            )

            VerticalSpacer(16.dp)

            // The title is primary-coloured only once a network is selected; otherwise it uses the
            // secondary colour.
            OptionRow(
                title = UiText.resource(R.string.receive_screen_type_of_receive),
                titleColor = if (state.selectedNetwork != null) {
                    LocalAppColors.current.textPrimary
                } else {
                    LocalAppColors.current.textSecondary
                },
                isExpanded = false,
                isLoading = state.isLoading,
            ) {
                TypeOfReceiveSelector(
                    types = state.typesOfReceive,
                    hint = state.fiatDisabledMessageType,
                    isLoading = state.isLoading,
                    onSelect = onTypeOfReceiveSelected,
                    onCryptoRampClick = onCryptoRampClick,
                )
            }

            VerticalSpacer(16.dp)

            // Primary only when some type is both selected and selectable and nothing is loading;
            // a selected but unselectable type, or a selectable one during loading, leaves it
            // secondary.
            OptionRow(
                title = UiText.resource(R.string.components_wallet_get_share_wallet_address),
                titleColor = if (state.typesOfReceive.firstOrNull { it.isSelected && it.isSelectable }?.type != null && !state.isLoading) {
                    LocalAppColors.current.textPrimary
                } else {
                    LocalAppColors.current.textSecondary
                },
                isExpanded = false,
            ) {
                // The wallet's address is shown formatted; without one it is null.
                WalletAddressSection(
                    typeOfReceive = state.typesOfReceive.firstOrNull { it.isSelected && it.isSelectable }?.type,
                    walletAddress = state.walletAddress,
                    onAddressClick = onAddressClick,
                    address = state.walletAddress?.address?.let { formatAddress(it) },
                    title = state.selectedWallet?.title,
                    isLoading = state.isLoading,
                )
            }

            // The same first selected-and-selectable type is looked up again here, while
            // canRecreate is true whenever an address exists, whatever the type.
            VerticalSpacer(24.dp)

            // Actions get the raw address, unformatted, unlike the display above.
            ReceiveActions(
                typeOfReceive = state.typesOfReceive.firstOrNull { it.isSelected && it.isSelectable }?.type,
                canRecreate = state.walletAddress != null,
                address = state.walletAddress?.address,
                isLoading = state.isLoading,
                onShareClick = onShareClick,
                onRecreateClick = onRecreateClick,
                onCurrencySelected = onCurrencySelected,
            )
        }
    }
}
