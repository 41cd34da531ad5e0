/*
 * Builds the Compose screen that turns an address whitelist on or off and lists, opens, adds and
 * removes its addresses. WhitelistScreen gets a Hilt view model, collects its state and effect
 * flows, and wraps view-model events and delegate navigation calls in remembered lambdas. It
 * passes these lambdas to the stateless WhitelistContent. WhitelistContent shows a collapsing
 * toolbar, a scrolling column with the switch card and address rows, an add button pinned below,
 * and the removal confirmation dialog. Rows and the add button are enabled only while the switch
 * state is SWITCH_ON. AddressWhitelistInfo renders the help text.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun WhitelistScreen(whitelistDelegate: AddressWhitelistView) {
    val viewModel: AddressWhitelistViewModel = hiltViewModel()
    // Reading state through the delegate recomposes this function each time the view model emits a
    // new state.
    val state by viewModel.stateFlow.collectAsState()

    // Effects (the code confirmations) reach the current delegate's dialog host.
    CollectEvents(viewModel.effectFlow) { effect -> whitelistDelegate.handleEffect(effect) }

    // Remembered per view model so OnStart gets the same lambda on every recomposition.
    val onStart = remember(viewModel) { { viewModel.onEvent(AddressWhitelistEvent.ScreenStarted) } }
    OnStart(onStart)

    // Method references are remembered per delegate, so a new delegate instance yields fresh
    // callbacks while recompositions reuse the same ones.
    val navigateBack = remember(whitelistDelegate) { whitelistDelegate::navigateBack }
    // The add button is routed to the delegate's hideDetails.
    val addAddress = remember(whitelistDelegate) { whitelistDelegate::hideDetails }
    val onDetails = remember(viewModel) { { viewModel.onEvent(AddressWhitelistEvent.ShowAddressWhitelistInfo) } }
    val onRemoveConfirmed = remember(viewModel) { { viewModel.onEvent(AddressWhitelistEvent.AddressRemoveConfirmed) } }
    // A remove click only reports the item to the view model; the confirm and cancel callbacks
    // wired to the dialog send AddressRemoveConfirmed or AddressRemoveCanceled.
    val onRemove = remember(viewModel) { { item: SectionModel -> viewModel.onEvent(AddressWhitelistEvent.RemoveAddressClicked(item)) } }
    // Builds the details route from the section, copying its title and mapping each row to an Item
    // of name, value and description, in list order.
    val onItemClick = remember(whitelistDelegate) {
        { item: SectionModel ->
            whitelistDelegate.showDetails(
                Screen.AddressWhitelistDetails(item.title, item.rows.map { Screen.AddressWhitelistDetails.Item(it.name, it.value, it.description) })
            )
        }
    }
    val onSwitch = remember(viewModel) { { checked: Boolean -> viewModel.onEvent(AddressWhitelistEvent.TurnWhitelistSwitch(checked)) } }
    val onCancel = remember(viewModel) { { viewModel.onEvent(AddressWhitelistEvent.AddressRemoveCanceled) } }

    WhitelistContent(
        state = state,
        navigateBack = navigateBack,
        onDetails = onDetails,
        addAddress = addAddress,
        onRemoveConfirmed = onRemoveConfirmed,
        onRemove = onRemove,
        onItemClick = onItemClick,
        onSwitch = onSwitch,
        onCancel = onCancel,
    )

    // Keyed on Unit, this effect is set up once and disposed only when the screen leaves
    // composition. Because state is a delegated property, onDispose reads the latest switch state
    // rather than the one from the first composition.
    DisposableEffect(Unit) {
        onDispose {
            // A switch change still in progress is cancelled when the screen leaves composition
            if (SwitchState.isPending(state.switchState)) {
                viewModel.onEvent(AddressWhitelistEvent.TurningSwitchCanceled)
            }
        }
    }
}

/**
 * Holds no state of its own: everything shown comes from state, and every user action goes out
 * through the callbacks.
 */
@Composable
fun WhitelistContent(
    state: AddressWhitelistState,
    navigateBack: () -> Unit,
    onDetails: () -> Unit,
    addAddress: () -> Unit,
    onRemoveConfirmed: () -> Unit,
    onRemove: (SectionModel) -> Unit,
    onItemClick: (SectionModel) -> Unit,
    onSwitch: (Boolean) -> Unit,
    onCancel: () -> Unit,
) {
    val toolbarState = rememberTopAppBarState()
    // The scroll behavior shares toolbarState, and the outer column's nestedScroll hands it the
    // inner column's scroll deltas, which lets the toolbar collapse as the list scrolls.
    val scrollBehavior = toolbarScrollBehavior(toolbarState)
    Column(
        Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = navigateBack,
            actionIcon = R.drawable.ic_question_circled,
            onActionClick = onDetails,
            title = StringValues.resourceValue(R.string.settings_white_list_addressess_whitelist),
            scrollBehavior = scrollBehavior,
            appBarState = toolbarState,
            titleColor = LocalAppColors.current.accent,
        )

        // weight(1f) gives the scrolling column whatever height is left, which keeps the
        // add-button block fixed at the bottom rather than scrolled with the list.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 24.dp)
                .padding(horizontal = HorizontalPadding)
                .weight(1f),
        ) {
            StatusBadge(
                switchState = state.switchState,
                title = StringValues.resourceValue(R.string.settings_white_list_addressess_whitelist),
                onCheckedChange = onSwitch,
            )

            // The same showAddresses flag gates both the list here and the add button below, so
            // they appear and disappear together.
            if (state.showAddresses) {
                AddressList(
                    Modifier.padding(top = 24.dp),
                    state = state,
                    onItemClick = onItemClick,
                    onRemove = onRemove,
                )
            }

            VerticalSpacer(24.dp)
        }

        if (state.showAddresses) {
            Column {
                Separator(color = LocalAppColors.current.divider)
                // Adding is allowed only in SWITCH_ON; every other switch state, pending ones
                // included, disables the button.
                PrimaryButton(
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 24.dp)
                        .padding(horizontal = HorizontalPadding)
                        .fillMaxWidth(),
                    icon = R.drawable.ic_plus,
                    text = StringValues.resourceValue(R.string.ui_label_add_address),
                    enabled = state.switchState == SwitchState.SWITCH_ON,
                    onClick = addAddress,
                )
            }
        }
    }

    // The dialog sits outside the Column and is driven only by removeDialogState, so it can appear
    // over the whole screen.
    ConfirmationDialog(
        state.removeDialogState,
        onCancel,
        onRemoveConfirmed,
        R.string.addresses_whitelist_remove_addresses_title,
        R.string.addresses_whitelist_remove_addresses_description,
    )
}

/**
 * Draws a rounded card with a single switch row; checked and enabled both come from the
 * SwitchState value, and toggles go straight to onCheckedChange.
 */
@Composable
fun StatusBadge(
    modifier: Modifier = Modifier,
    switchState: SwitchState,
    title: UiText.Res,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.card)
            .padding(horizontal = HorizontalPadding, vertical = 4.dp),
    ) {
        SwitchRow(
            title = title.compose(),
            checked = switchState.checked,
            onCheckedChange = onCheckedChange,
            enabled = switchState.enabled,
        )
    }
}

@Composable
fun AddressList(
    modifier: Modifier,
    state: AddressWhitelistState,
    onItemClick: (SectionModel) -> Unit,
    onRemove: (SectionModel) -> Unit,
) {
    Column(modifier) {
        val addresses = state.addresses
        addresses.fastForEachIndexed { index, item ->
            key(item.id) {
                // The row's index and the list size are passed together, so each row's padding can
                // depend on where it sits in the list.
                val itemModifier = Modifier.withEdgePadding(index, addresses.size)
                // Keys on both the callback and the item, so the lambda is rebuilt whenever either
                // changes and never calls a stale item.
                val onClick = remember(onItemClick, item) { { onItemClick(item) } }
                val switchState = state.switchState
                val actionBackground = LocalAppColors.current.actionBackground
                val actionTint = LocalAppColors.current.accent
                val onRemoveClick = remember(onRemove, item) { { onRemove(item) } }
                // Enabled and reverseLayout both follow SWITCH_ON, and the single trash action
                // sends this item to onRemove.
                ChipRow(
                    modifier = itemModifier,
                    onClick = onClick,
                    enabled = switchState == SwitchState.SWITCH_ON,
                    reverseLayout = switchState == SwitchState.SWITCH_ON,
                    firstItems = listOf(SwipeableCardButtonData(R.drawable.ic_trash2, actionTint, actionBackground, onRemoveClick)),
                ) {
                    AddressItem(item, state)
                }
            }
        }
    }
}

/**
 * Shows the whitelist help: an "info" title and two explanatory paragraphs passed to
 * TextListContent in display order.
 */
object AddressWhitelistInfo {

    @Composable
    fun render() {
        val title = UiText.resource(R.string.info)
        TextListContent(
            listOf(
                UiText.resource(R.string.addresses_whitelist_this_is_a_list_of_allowed_addresses_which_you_can_use),
                UiText.resource(R.string.addresses_whitelist_when_whitelist_enabled_withdrawals_from_personal),
            ),
            title,
        )
    }
}
