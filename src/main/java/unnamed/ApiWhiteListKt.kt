/*
 * Builds the API white list screen. ApiWhiteListScreen gets its view model through Hilt, collects
 * its state, passes view model events to the navigator and calls onStart, then hands the state and
 * callbacks to WhiteListContent. WhiteListContent draws a toolbar and the switch row from
 * ToggleRow. When isAddressesAndButtonVisible is true, it also draws the address list from IpList
 * and an add button. Removal, toggling and the info action go back to the view model, while back
 * and add go to the navigator. When the screen leaves composition, ApiWhiteListBackHandler sends a
 * navigate-back event if SwitchState.isOn accepts the current content state.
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
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

/**
 * Renders the list of IP addresses of the white list.
 */
@Composable
fun IpList(
    modifier: Modifier,
    state: WithdrawalFormState,
    onRemove: (ApiWhitelistItem) -> Unit,
) {

    Column(modifier = modifier) {
        // The loop walks indices rather than items because each row's edge padding depends on its
        // position and the list size.
        for (index in state.items.indices) {

            val item = state.items[index]

            // Keying by composeKey ties each row's composition, such as its swipe state, to its
            // item. Without it, removing an earlier item would shift that state onto the next
            // item.
            key(item.composeKey) {
                // Both layout reversal and enabling follow contentState == SWITCH_ON, so when the
                // switch is off the rows still show but are disabled. The single trash action
                // calls onRemove with the item captured in this iteration.
                ChipRow(
                    modifier = Modifier.withEdgePadding(index, state.items.size),
                    reverseLayout = state.contentState == SwitchState.SWITCH_ON,
                    enabled = state.contentState == SwitchState.SWITCH_ON,
                    firstItems = listOf(
                        SwipeableCardButtonData(
                            iconRes = R.drawable.ic_trash2,
                            iconTint = LocalAppColors.current.onAccent,
                            color = LocalAppColors.current.accent,
                        ) { onRemove(item) },
                    ),
                ) {
                    ApiWhiteListItemContent(item, state)
                }
            }
        }
    }
}

/**
 * Main entry to the API white list screen.
 */
@Composable
fun ApiWhiteListScreen(
    navigator: ApiWhitelistView,
) {

    val viewModel: ApiWhitelistViewModel = hiltViewModel()
    // The State holder itself, not its value, goes to the back handler, so dispose reads the
    // latest state at disposal time instead of a snapshot from the first composition.
    val state = viewModel.state.collectAsState()

    CollectEvents(viewModel.events) { event -> navigator.handleEffect(event) }
    OnStart { viewModel.onStart() }

    WhiteListContent(
        state = state.value,
        onBack = navigator::navigateBack,
        onInfoClick = { viewModel.onInfoClick() },
        onAddClick = navigator::navigateToApiWhiteList,
        onRemove = { viewModel.onRemove(it) },
        onToggle = { viewModel.onToggle(it) },
    )

    // With the Unit key, the effect is created once and disposed only when the screen leaves
    // composition, which is the only time the back handler runs.
    DisposableEffect(Unit) {
        ApiWhiteListBackHandler(viewModel, state)
    }
}

/**
 * Renders white list screen content.
 */
@Composable
fun WhiteListContent(
    state: WithdrawalFormState,
    onBack: () -> Unit,
    onInfoClick: () -> Unit,
    onAddClick: () -> Unit,
    onRemove: (ApiWhitelistItem) -> Unit,
    onToggle: (Boolean) -> Unit,
) {

    val toolbarState = rememberTopAppBarState()
    // The pinned behaviour shares toolbarState with the Toolbar. The nestedScroll on the outer
    // column feeds the inner list's scrolling into it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(toolbarState)

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
    ) {
        Toolbar(
            title = R.string.settings_white_list_apis_whitelist.asStringValue(),
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            actionIcon = R.drawable.ic_question_circled,
            onActionClick = onInfoClick,
            scrollBehavior = scrollBehavior,
            appBarState = toolbarState,
            border = TopBarBorder.Solid(LocalAppColors.current.accent),
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 24.dp)
                .padding(horizontal = ScreenPadding)
                .weight(1f),
        ) {
            ToggleRow(
                switchState = state.contentState,
                title = R.string.settings_white_list_apis_whitelist.asStringValue(),
                function = onToggle,
            )
            if (state.isAddressesAndButtonVisible) {
                IpList(
                    modifier = Modifier.padding(top = 24.dp),
                    state = state,
                    onRemove = onRemove,
                )
            }
            VerticalSpacer(height = 24.dp)
        }
        // This block checks the same flag as the list, but it sits outside the scrolling column,
        // so the button stays visible while the list scrolls.
        if (state.isAddressesAndButtonVisible) {
            Column {
                Separator(color = LocalAppColors.current.divider)
                AppButton(
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 24.dp)
                        .padding(horizontal = ScreenPadding)
                        .fillMaxWidth(),
                    icon = R.drawable.ic_plus,
                    text = R.string.settings_white_list_add_ip_address.asStringValue(),
                    enabled = state.contentState == SwitchState.SWITCH_ON,
                    onClick = onAddClick,
                )
            }
        }
    }
}

/**
 * Renders the switch that turns the white list on or off.
 */
@Composable
fun ToggleRow(
    modifier: Modifier = Modifier,
    switchState: SwitchState,
    title: UiText.Res,
    function: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(LocalAppColors.current.surface)
            .padding(horizontal = ScreenPadding, vertical = 4.dp),
    ) {
        // checked and enabled both come from switchState. Flipping the switch passes the new
        // Boolean straight to function.
        SwitchRow(
            title = title.compose(),
            checked = switchState.checked,
            onCheckedChange = function,
            enabled = switchState.enabled,
        )
    }
}
