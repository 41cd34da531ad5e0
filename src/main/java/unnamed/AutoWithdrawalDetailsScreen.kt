/*
 * Shows the details of one auto-withdrawal payout setup and lets the user edit it, delete it or
 * copy a value. AutoWithdrawalDetailsRoute gets a Hilt view model and passes its events to the
 * navigator. On first composition it turns navigator.config into display rows plus an edit target
 * and writes both into the view model's mutable state. AutoWithdrawalDetailsContent draws a
 * toolbar with an overflow menu above DetailItems, which renders one row per state item. Data
 * moves from config to state to rows, and user actions go back out through the callbacks to the
 * navigator or view model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.corenavigation.Screen
import com.belvirel.bundle.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.update

@Composable
fun AutoWithdrawalDetailsRoute(navigator: AutoWithdrawalNavigator) {
    val viewModel: ServiceListViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers
    // recomposition of this route.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current

    CollectEvents(viewModel.events) { event -> navigator.handleEvent(event) }

    // onEdit does nothing while state.task is null, which holds until the LaunchedEffect below has
    // filled it in. onCopy receives the row's UiText, not a resolved string.
    AutoWithdrawalDetailsContent(
        state = state,
        onEdit = { state.task?.let { navigator.navigateToAddEditAddress(it) } },
        onDelete = { viewModel.deletePayoutTask() },
        onCopy = { WalletSettingsUtils.copyToClipboard(context, it) },
        onBack = { navigator.navigateBack() }
    )

    // The Unit key makes this run once when the route enters composition, so navigator.config is
    // read a single time and later changes to it are not reflected.
    LaunchedEffect(Unit) {
        // A null config leaves the state untouched.
        val config = navigator.config
        if (config != null) {
            // update applies the lambda to the current state and retries if the state changed
            // concurrently, so the lambda may run more than once and must stay side-effect free.
            viewModel.mutableUiState.update { current ->
                val currency = config.currency
                // A null frequency yields no frequency row at all.
                val frequencyItem = config.frequency?.let { frequency ->
                    // The frequency is stored in minutes and shown in whole hours
                    val hours = runCatching {
                        // Example: "240" becomes 240 minutes, then 4 whole hours, then "4". "90"
                        // truncates to "1". Non-numeric text gives null, and so does any exception
                        // caught by runCatching.
                        frequency.toIntOrNull()?.let { minutes ->
                            minutes.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.HOURS).toString()
                        }
                    }.getOrNull()
                    // The hour string is parsed back to an Int to choose a label, and a null at
                    // any step drops the row.
                    hours?.toIntOrNull()?.let { count ->
                        ServiceListViewModel.detailItem(
                            R.string.ui_label_frequency_of_withdrawals,
                            when (count) {
                                // Only 1, 4 and 24 have dedicated strings. Any other count, such
                                // as 12, renders as "12 " followed by the generic hour label.
                                1 -> UiText.resource(R.string.common_time_1_hour)
                                4 -> UiText.resource(R.string.common_time_4_hours)
                                24 -> UiText.resource(R.string.common_time_24_hours)
                                else -> UiText.Str("$count ") + UiText.resource(R.string.common_time_hour)
                            }
                        )
                    }
                }
                // listOfNotNull drops null entries, such as a missing address or frequency. The
                // order here is the order shown on screen.
                val items = listOfNotNull(
                    ServiceListViewModel.detailItem(
                        R.string.receive_screen_network,
                        config.network?.let { UiText.Str(it) }
                    ),
                    config.address?.let { PayoutDetailItem(R.string.ui_input_address, UiText.Str(it), true) },
                    ServiceListViewModel.detailItem(
                        R.string.settings_auto_withdrawal_amount_withdrawal,
                        config.amount?.let { UiText.Str(it) + UiText.Str(" $currency") }
                            ?: UiText.resource(R.string.settings_auto_withdrawal_maximum_available)
                    ),
                    frequencyItem,
                    ServiceListViewModel.detailItem(
                        R.string.settings_auto_withdrawal_minimum_amount_on_the_wallet,
                        config.minimumBalance?.let { UiText.Str(it) + UiText.Str(" $currency") }
                            ?: UiText.resource(R.string.tickets_no)
                    ),
                    ServiceListViewModel.detailItem(
                        R.string.ui_label_notification_on_email,
                        StringValues.resourceValue(
                            if (config.notifyOnEmail == true) R.string.settings_auto_withdrawal_yes
                            else R.string.settings_auto_withdrawal_no
                        )
                    )
                )
                // Every config field is carried into the edit-screen target. It becomes
                // state.task, which both onEdit and the toolbar title read.
                val task = Screen.AddEditAddressAutoWithdrawal(
                    config.uuid,
                    config.walletUuid,
                    config.currencyId,
                    config.networkId,
                    config.network,
                    config.currency,
                    config.address,
                    config.frequency,
                    config.minimumBalance,
                    config.amount,
                    config.notifyOnEmail,
                    config.isEnabled
                )
                // copy is called by position, and a missing uuid is stored as an empty string.
                current.copy(false, false, config.uuid ?: "", items, task)
            }
        }
    }
}

@Composable
fun AutoWithdrawalDetailsContent(
    state: PayoutDetailsState,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onCopy: (UiText) -> Unit,
    onBack: () -> Unit
) {
    // Shared by the toolbar action, which opens the menu, and by the menu's dismiss callback and
    // item clicks, which close it.
    val menuExpanded = remember { mutableStateOf(false) }
    // Read outside remember because remember's calculation block cannot read composition locals.
    val menuBackground = LocalAppColors.current.menuBackground
    // Remembered without keys, so the menu and its click lambdas are built once. Later changes to
    // onEdit, onDelete or the menu colour do not reach it.
    val menu = remember {
        TopBarMenu(
            Modifier.width(190.dp),
            DpOffset(0.dp, 32.dp),
            menuExpanded,
            { menuExpanded.value = false },
            menuBackground
        ) {
            Box(
                modifier = Modifier
                    .clickable {
                        // The menu is closed before the edit action runs, so it is not left open
                        // behind the next screen.
                        menuExpanded.value = false
                        onEdit()
                    }
                    .padding(horizontal = ScreenHorizontalPadding, vertical = 12.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.settings_ui_edit),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body
                )
            }
            Box(
                modifier = Modifier
                    .clickable {
                        // The menu closes first and then deletion is requested from the view
                        // model. Any navigation after deletion arrives through the collected
                        // events.
                        menuExpanded.value = false
                        onDelete()
                    }
                    .padding(horizontal = ScreenHorizontalPadding, vertical = 12.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.ui_buttons_delete),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body
                )
            }
        }
    }

    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is the task's currency, so it stays empty until the config has been applied.
        Toolbar(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            actionIcon = R.drawable.ic_menu,
            onActionClick = { menuExpanded.value = true },
            title = state.task?.currency?.let { UiText.Str(it) },
            titleColor = LocalAppColors.current.textPrimary,
            menuConfig = menu
        )

        Spacer(modifier = Modifier.height(24.dp))

        DetailItems(state, onCopy)
    }
}

@Composable
fun DetailItems(state: PayoutDetailsState, onCopy: (UiText) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = ScreenHorizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppCard(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(0.dp)
        ) {
            // One row is drawn per item in list order. An empty list leaves the card with no rows.
            state.detailsItems.forEach { item ->
                Row(
                    modifier = Modifier.padding(horizontal = ScreenHorizontalPadding, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 lets the text column take all width not used by the spacer and the
                    // optional copy icon.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(item.title),
                            color = LocalAppColors.current.textSecondary,
                            style = LocalAppTypography.current.caption
                        )
                        // Long values such as addresses are cut to three lines with an ellipsis.
                        Text(
                            text = item.value.compose(),
                            color = LocalAppColors.current.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = LocalAppTypography.current.body
                        )
                    }
                    // The 24 dp gap is present even on rows without a copy icon.
                    HorizontalSpacer(24.dp)
                    // Only items flagged copyable show the icon, such as the address row built
                    // with true above. A tap passes that item's UiText to onCopy.
                    if (item.copyable) {
                        DrawableIcon(
                            modifier = Modifier.clickableNoRipple(onClick = { onCopy(item.value) }),
                            iconRes = R.drawable.ic_copy,
                            tint = LocalAppColors.current.textPrimary
                        )
                    }
                }
            }
        }
    }
}
