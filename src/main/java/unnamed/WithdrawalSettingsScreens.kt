/*
 * Compose UI for the auto-withdrawal settings screen, which ties a Hilt view model to a stateless
 * content layout made of a switch row, a list of swipeable address rows and an add button.
 * WithdrawalSettingsScreen collects the view model's state and effect flows and hands plain
 * lambdas down, so the content composables only raise callbacks and never touch the view model.
 * The list and the add button appear only when the UI state allows it, and they are enabled only
 * while the switch is on. When the screen leaves composition, a DisposableEffectResult sends a
 * toggle event if the switch is still on.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

/**
 * Renders one swipeable row for each entry in uiState.items. A row click calls onToggle with that
 * item, and the row's single trash action calls onEdit.
 */
@Composable
fun WithdrawalItems(
    modifier: Modifier,
    uiState: UiState,
    onToggle: (AutoWithdrawalItemUiState) -> kotlin.Unit,
    onEdit: (AutoWithdrawalItemUiState) -> kotlin.Unit,
) {
    Column(modifier = modifier) {
        val items = uiState.items
        items.forEachIndexed { index, kv ->
            androidx.compose.runtime.key(kv.composeKey) {
                // Padding depends on the row's position, so both the index and the list size are
                // passed. With a single item, index 0 is both the first and the last row.
                val itemModifier =
                    Modifier.withEdgePadding(
                        index = index,
                        size = items.size,
                    )

                // reverseLayout and enabled both follow the switch, so only under SWITCH_ON is the
                // row enabled and its layout reversed.
                ChipRow(
                    modifier = itemModifier,
                    onClick = { onToggle(kv) },
                    reverseLayout = uiState.contentState == SwitchState.SWITCH_ON,
                    enabled = uiState.contentState == SwitchState.SWITCH_ON,
                    firstItems =
                        listOf(
                            SwipeableCardButtonData(
                                iconRes = R.drawable.ic_trash2,
                                iconTint = LocalAppColors.current.textPrimary,
                                color = LocalAppColors.current.negative,
                                onClick = { onEdit(kv) },
                            ),
                        ),
                    content = {
                        ComposableRow(kv, style = uiState)
                    },
                )
            }
        }
    }
}

// Sends the toggle event when the screen leaves composition while the switch is on.
class WithdrawalToggleCallback(
    private val viewModel: WithdrawalSettingsViewModel,
    private val state: State<UiState>,
) : DisposableEffectResult {
    /**
     * Reads state.value at disposal time rather than at creation, so the check sees the most
     * recently collected UI state.
     */
    override fun dispose() {
        if (SwitchState.isSwitchedOn(state.value.contentState)) {
            viewModel.handleIntent(WithdrawalSettingsEvent.SwitchToggled)
        }
    }
}

@Composable
fun WithdrawalSettingsScreen(args: WithdrawalSettingsArgs) {
    // hiltViewModel ties the view model to the current ViewModelStoreOwner, so the same instance
    // survives recomposition.
    val viewModel = hiltViewModel<WithdrawalSettingsViewModel>()
    val state = viewModel.state.collectAsState()
    // Effect state is collected separately from the main state, and its inputs feed the
    // confirmation sheet below.
    val effects = viewModel.effectProcessor.uiState.collectAsState()
    OnStart {
        viewModel.startCollecting()
    }
    // Row callbacks map as follows: onEdit goes to onDeleteClick, onToggle opens the address
    // editor, and onCheck forwards the switch's new value as SwitchChanged.
    WithdrawalSettingsContent(
        state.value,
        onBack = args::navigateBack,
        onAdd = { args.openAddAddress() },
        onEdit = { viewModel.onDeleteClick(it) },
        onToggle = { args.openEditAddress(it) },
        onCheck = { viewModel.handleIntent(WithdrawalSettingsEvent.SwitchChanged(it)) },
    )
    // The code sheet shows the codes the switch waits for.
    ConfirmationContent(
        effects.value.inputs.map { (type, input) -> ConfirmResult(type, "", false, input.payload) },
        onEvent = { viewModel.onConfirmationEvent(ConfirmAction.Done) },
        onConfirmClick = { viewModel.onConfirmationResult(it) },
    )
    // With Unit as the key, the effect is created once per entry into composition, and dispose
    // runs only when the screen leaves composition, not on recomposition. The State object itself
    // is passed, not its value, so dispose sees later updates.
    DisposableEffect(Unit) {
        WithdrawalToggleCallback(viewModel, state)
    }
}

@Composable
fun WithdrawalSettingsContent(
    uiState: UiState,
    onBack: () -> Unit,
    onAdd: () -> Unit,
    onEdit: (AutoWithdrawalItemUiState) -> Unit,
    onToggle: (AutoWithdrawalItemUiState) -> Unit,
    onCheck: (Boolean) -> kotlin.Unit,
) {
    // The app bar state is remembered so the pinned scroll behavior keeps its offsets across
    // recompositions. The nestedScroll modifier below feeds content scroll events into it.
    val topBarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topBarState)
    Column(
        modifier =
            Modifier
                .background(LocalAppColors.current.background, RectangleShape)
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            onActionClick = {},
            title = StringResources.fromResId(R.string.settings_sidebar_auto_withdrawal),
            scrollBehavior = scrollBehavior,
            appBarState = topBarState,
            titleColor = LocalAppColors.current.textPrimary,
        )
        // weight(1f) gives this column the height left over after the toolbar and the bottom
        // button block, which keeps the button pinned to the bottom.
        Column(
            modifier =
                Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(top = 24.dp)
                    .padding(horizontal = ScreenHorizontalPadding)
                    .weight(1f),
        ) {
            WithdrawalLabelRow(
                modifier = Modifier,
                switchState = uiState.contentState,
                title = StringResources.fromResId(R.string.settings_sidebar_auto_withdrawal),
                function = onCheck,
            )
            // The same flag gates the bottom button block further down, so the list and the add
            // button appear and disappear together.
            if (uiState.isAddressesAndButtonVisible) {
                WithdrawalItems(
                    modifier = Modifier.padding(top = 24.dp),
                    uiState = uiState,
                    onToggle = {
                        onToggle(it)
                    },
                    onEdit = {
                        onEdit(it)
                    },
                )
            }
            VerticalSpacer(height = 24.dp)
        }
        if (uiState.isAddressesAndButtonVisible) {
            Column(modifier = Modifier) {
                Separator(color = LocalAppColors.current.divider)
                // The add button stays visible but is disabled unless the switch is SWITCH_ON.
                AppButton(
                    modifier =
                        Modifier
                            .padding(top = 12.dp, bottom = 24.dp)
                            .padding(horizontal = ScreenHorizontalPadding)
                            .fillMaxWidth(),
                    icon = R.drawable.ic_plus,
                    enabled = uiState.contentState == SwitchState.SWITCH_ON,
                    text = StringResources.fromResId(R.string.ui_label_add_address),
                    onClick = onAdd,
                )
            }
        }
    }
}

/**
 * Wraps SwitchRow in a rounded surface. The checked and enabled values come straight from the
 * SwitchState, and function receives the new checked value.
 */
@Composable
fun WithdrawalLabelRow(
    modifier: Modifier,
    switchState: SwitchState,
    title: UiText,
    function: (Boolean) -> kotlin.Unit,
) {
    // RoundedCornerShape with an Int argument takes a percentage, so each corner is 16 percent of
    // the shorter side, not 16 dp.
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(16))
                .background(LocalAppColors.current.surface, RectangleShape)
                .padding(horizontal = ScreenHorizontalPadding),
    ) {
        SwitchRow(
            title = title.compose(),
            checked = switchState.checked,
            enabled = switchState.enabled,
            onCheckedChange = function,
        )
    }
}
