/*
 * Builds the coin settings screen. The route gets the view model, collects its state, forwards its
 * effects to the navigator, seeds the state from the navigator's config and starts loading
 * currencies. Each loaded result passes first through a failure handler and then a success mapper.
 * CoinSettingsContent holds no state of its own: it draws a toolbar, a summary card, a set-for-all
 * button, one row per currency, and a confirmation dialog shown while showDisableAlert is true.
 * Every user callback either updates the view model's mutable state directly or sends a
 * ChangeCurrencyParams effect for the navigator to handle.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@Composable
internal fun MerchantSettingsCoinSettingsRoute(navigator: CoinSettingsNavigator) {
    val flow = hiltViewModel<MerchantCoinSettingsViewModel>()
    // Reading state.value here makes the route recompose on every new state emission.
    val state = flow.stateFlow.collectAsState()
    val settings = state.value
    val helpController = LocalHelpController.current
    // Every one-off effect, including the ChangeCurrencyParams sent below, ends up in
    // navigator.handleEffect.
    CollectEvents(flow.effectFlow) { navigator.handleEffect(it) }
    // Seeds the state from the screen config, then starts loading the currencies.
    LaunchedEffect(Unit) {
        // A null config leaves the seeded limits and uuid unchanged.
        val screen = navigator.config
        val mutable = flow._state
        if (screen != null) {
            mutable.update { currentVal ->
                currentVal.copy(
                    uuid = screen.uuid,
                    maxDiscount = screen.maxDiscount,
                    maxCommission = screen.maxCommission,
                )
            }
        }

        // Without a config the uuid already in the state is used; if both are null, no currencies
        // are requested at all.
        val uuid = screen?.uuid ?: mutable.value.uuid
        uuid?.let { it ->
            with(flow) {
                // The two onEach stages run in order for each emitted result, so the failure
                // handler always sees a result before the success mapper does.
                router.getCurrencies(it, viewModelScope)
                    .onEach { state -> MerchantSettingsCoinFailureHandler(viewModel = flow).handle(state) }
                    .onEach { state -> OnScreenStartedSuccessMapper(viewModel = flow).map(state) }
                    .collectFlow()
            }
        }
    }
    // Dismissing the dialog clears both the alert flag and the selected item, so no selection
    // stays behind once the dialog has closed.
    CoinSettingsContent(
        settings = settings,
        onBack = navigator::navigateBack,
        onChangeSwitch = flow::changeSwitch,
        onDismissDialog = {
            flow._state.update { value ->
                value.copy(showDisableAlert = false, currentSelectedItem = null)
            }
        },
        onHelp = remember(helpController, state) { { helpController.show(state) } },
        onSetForAll = {
            val value = flow._state.value
            if (value.uuid != null) {
                // Both limits must parse as integers and the uuid must be set; e.g. maxDiscount
                // "10" with maxCommission "abc" sends nothing.
                val maxDiscount = value.maxDiscount
                if (maxDiscount?.toIntOrNull() != null) {
                    val maxCommission = value.maxCommission
                    if (maxCommission?.toIntOrNull() != null) {
                        val parseInt = maxCommission.toInt()
                        val i = maxDiscount.toInt()
                        // With isSetForAll true and null network, currency and discount, the
                        // effect targets every coin rather than a single one.
                        flow.sendEffect(
                            ChangeCurrencyParams(
                                Screen.MerchantCurrencyParams(
                                    maxCommission = parseInt,
                                    maxDiscount = i,
                                    uuid = value.uuid,
                                    network = null,
                                    currency = null,
                                    isSetForAll = true,
                                    discount = null,
                                )
                            )
                        )
                    }
                }
            }
        },
        onCheckChange = {
            val mutable = flow._state
            if (it.isEnabled == false) {
                // Turning a disabled item on needs no confirmation; the item is stored as the
                // current selection before changeSwitch is called.
                mutable.update { value -> value.copy(currentSelectedItem = it) }
                flow.changeSwitch()
            } else {
                // Turning an enabled item off only opens the dialog, whose confirm calls
                // changeSwitch; when isEnabled is null the item is selected but no dialog appears.
                mutable.update { value ->
                    value.copy(
                        showDisableAlert = it.isEnabled == true,
                        currentSelectedItem = it
                    )
                }
            }
        },
        onCurrencyClick = {
            val value = flow._state.value
            if (it.currencyCode != null && it.networkCode != null) {
                // A row click needs currency and network codes, both limits as integers and a
                // uuid; if any is missing, the click does nothing.
                val maxDiscount = value.maxDiscount
                if (maxDiscount?.toIntOrNull() != null) {
                    val maxCommission = value.maxCommission
                    if (maxCommission?.toIntOrNull() != null) {
                        val uuid = value.uuid
                        if (uuid != null) {
                            val parseInt = maxCommission.toInt()
                            // The discount is the percent as text, e.g. a percent of -3 is sent as
                            // "-3".
                            flow.sendEffect(
                                ChangeCurrencyParams(
                                    Screen.MerchantCurrencyParams(
                                        maxCommission = parseInt,
                                        maxDiscount = maxDiscount.toInt(),
                                        uuid = uuid,
                                        network = it.networkCode,
                                        currency = it.currencyCode,
                                        isSetForAll = false,
                                        discount = it.percent.toString(),
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Draws only from settings and reports every interaction through callbacks; the dialog is placed
 * after the column, outside the list.
 */
@Composable
internal fun CoinSettingsContent(
    settings: CoinSettingsState,
    onBack: () -> Unit,
    onHelp: () -> Unit,
    onCurrencyClick: (CoinSetting) -> Unit,
    onCheckChange: (CoinSetting) -> Unit,
    onChangeSwitch: () -> Unit,
    onDismissDialog: () -> Unit,
    onSetForAll: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.backgroundPrimary, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = UiText.resource(R.string.ui_title_coin_settings),
            titleColor = LocalColors.current.textPrimary,
            containerColor = LocalColors.current.backgroundPrimary,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            actionIcon = R.drawable.ic_help_circled,
            onActionClick = onHelp,
        )
        val commonModifier = Modifier.padding(start = Dimens.SmallSpacing, end = Dimens.SmallSpacing)
        val arrangement = Arrangement.spacedBy(12.dp)
        // Three fixed items (summary, spacer, set-for-all button) come before the currency rows.
        LazyColumn(modifier = commonModifier, verticalArrangement = arrangement) {
            item { CurrencyCountSummary(settings) }
            item { SpacerContent() }
            item { SetForAllButton(onSetForAll) }
            val currencies = settings.currencies
            // Compose requires each key to be unique in the list, so two currencies sharing a key
            // would fail; stable keys keep row identity when the list changes.
            items(
                currencies.size,
                key = ItemKeyProvider(currencies),
                contentType = ItemProvider(currencies)
            ) { index ->
                CurrencyItemRenderer(
                    item = currencies[index],
                    onCheck = onCheckChange,
                    onChange = onCurrencyClick
                )
            }
        }
    }
    // Confirming calls the same changeSwitch as onChangeSwitch; visibility follows
    // showDisableAlert alone.
    ConfirmationDialog(
        visible = settings.showDisableAlert,
        onDismiss = onDismissDialog,
        onConfirm = onChangeSwitch,
        titleRes = R.string.turn_of,
        messageRes = R.string.turn_of_message_dialog,
    )
}
