/*
 * Builds the auto-convert settings screen in Compose. AutoConvertScreen gets a Hilt view model,
 * collects its state, and sends ScreenStarted with the navigator's config through
 * ScreenEnterEffect. It also turns one-off SheetEvent values from effectFlow into bottom sheets.
 * AutoConvertContent only reads the state it is given and reports each tap through a callback; the
 * screen maps each callback to a MerchantAutoConvertAction passed to viewModel.onEvent, which then
 * feeds back as new state or further sheet events. CoinSelector is the shared bordered row that
 * shows the chosen coin.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * Draws a 48dp-high rounded, bordered row: coin icon, coin code filling the free width, then a
 * down chevron. Border is applied before clip and clickable, so the outline and the click area
 * both follow the same 10dp rounded shape. Because padding comes after clickable, the padded edges
 * are clickable too. When enabled is false the row ignores taps but still draws normally.
 */
@Composable
fun CoinSelector(
    modifier: Modifier,
    enabled: Boolean,
    currency: CoinItem?,
    onClick: () -> Unit
) {
    val border = BorderStroke(1.dp, LocalAppColors.current.border)
    Row(
        modifier = modifier
            .border(border, RoundedCornerShape(10.dp))
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = ContentPadding)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null currency passes a null url, so the icon call must accept the no-coin case.
        CoinIcon(url = currency?.iconUrl, modifier = Modifier.size(24.dp))
        HorizontalSpacer(4.dp)
        // The weight of 1f gives the code all width left over by the fixed 24dp icons, keeping the
        // chevron at the far end; a null currency shows an empty string.
        Text(
            text = currency?.code ?: "",
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body
        )
        DrawableIcon(
            modifier = Modifier.size(24.dp),
            iconRes = R.drawable.ic_chevron_down,
            tint = LocalAppColors.current.textPrimary
        )
    }
}

/**
 * Connects the view model to the stateless content: state flows down, and taps become actions sent
 * to onEvent. Sheet-showing effects arrive separately through effectFlow rather than through
 * state.
 */
@Composable
fun AutoConvertScreen(navigator: AutoConvertSettingsNavigator) {
    val viewModel: MerchantSettingsAutoConvertViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val sheetController = LocalBottomSheetController.current
    ScreenEnterEffect { viewModel.onEvent(MerchantAutoConvertAction.ScreenStarted(navigator.config)) }
    // Each event opens the matching bottom sheet
    CollectEvents(viewModel.effectFlow) { event ->
        when (event) {
            is SheetEvent.ShowFastAutoConvertSelectCoinBottomSheet -> sheetController.show(
                SheetContent {
                    // This list is built from the current state's autoConvertPairs values (their
                    // currency, in map iteration order), not from the event. The pair-to-coin
                    // sheet below instead receives its coins inside the event.
                    CoinListSheet(state.autoConvertPairs.values.map { it.currency }, onSelect = { viewModel.onEvent(MerchantAutoConvertAction.FastAutoConvertCoinSelected(it)) })
                }
            )
            is SheetEvent.ShowPairToCoinSelectBottomSheet -> sheetController.show(
                SheetContent {
                    // The coin chosen here is sent as PairToCoinSelected. The view model must
                    // already know which pair opened this sheet, since the action carries only the
                    // coin.
                    CoinListSheet(event.coins, onSelect = { viewModel.onEvent(MerchantAutoConvertAction.PairToCoinSelected(it)) })
                }
            )
            // This case and CloseBottomSheet are matched without is, so they are singleton values
            // rather than classes carrying data.
            SheetEvent.ShowFastAutoConvertEnableBottomSheet -> sheetController.show(
                SheetContent {
                    AutoConvertOptionsScreen.AutoConvertOptions(onOptionClick = { viewModel.onEvent(MerchantAutoConvertAction.FastAutoConvertOptionSelected(it)) })
                }
            )
            // Dismisses whichever sheet is open, so one event closes any of the three sheets
            // above.
            SheetEvent.CloseBottomSheet -> sheetController.dismiss()
        }
    }
    // Keyed on navigator, so the same bound reference is reused across recompositions and is only
    // rebuilt when a new navigator is passed in.
    val onBack = remember(navigator) {
        navigator::navigateBack
    }
    AutoConvertContent(
        state = state,
        onClose = onBack,
        onHelpClick = {
            sheetController.show(
                SheetContent {
                    // The help sheet is opened directly here, without the view model, because it
                    // shows only two fixed strings under an info prefix.
                    ListItems(
                        prefix = UiText.resource(R.string.info),
                        items = listOf(
                            UiText.resource(R.string.auto_convert_hint_sheet_text),
                            UiText.resource(R.string.auto_convert_hint_sheet_sub_text)
                        )
                    )
                }
            )
        },
        onCurrencyClick = { viewModel.onEvent(MerchantAutoConvertAction.FastAutoConvertSelectCoinClicked) },
        onModeClick = { viewModel.onEvent(MerchantAutoConvertAction.FastAutoConvertEnableClicked) },
        onApplyClick = { viewModel.onEvent(MerchantAutoConvertAction.FastAutoConvertApplyClicked) },
        onPairToggle = { pair, enabled -> viewModel.onEvent(MerchantAutoConvertAction.SwitchChanged(pair, enabled)) },
        onPairClick = { viewModel.onEvent(MerchantAutoConvertAction.ToSelectorClicked(it)) }
    )
}

/**
 * Renders the screen purely from state and callbacks, with no view model access, so it can be
 * previewed or tested with a hand-built AutoConvertState.
 */
@Composable
fun AutoConvertContent(
    state: AutoConvertState,
    onClose: () -> Unit,
    onHelpClick: () -> Unit,
    onCurrencyClick: () -> Unit,
    onModeClick: () -> Unit,
    onApplyClick: () -> Unit,
    onPairToggle: (AutoConvertPair, Boolean) -> Unit,
    onPairClick: (AutoConvertPair) -> Unit
) {
    // The 16dp spacing separates the toolbar from the scrolling list below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onClose,
            actionIcon = R.drawable.ic_help_circled,
            onActionClick = onHelpClick,
            title = UiText.resource(R.string.ui_selectors_auto_convert),
            titleColor = LocalAppColors.current.textPrimary
        )

        LazyColumn(
            contentPadding = PaddingValues(horizontal = ContentPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // This summary card shows how many pairs are on. state.enabledPairCount is the format
            // argument of coins_count.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .background(AppTheme.colors.surface, RoundedCornerShape(16.dp))
                        .padding(ContentPadding)
                ) {
                    Text(
                        text = stringResource(R.string.enabled),
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.caption
                    )
                    Text(
                        text = stringResource(R.string.coins_count, state.enabledPairCount),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.bodyMedium
                    )
                }
            }

            // This card holds the fast auto-convert controls: a coin selector and a mode selector
            // side by side, with the apply button below.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface, RoundedCornerShape(16.dp))
                        .padding(ContentPadding)
                ) {
                    Text(
                        text = stringResource(R.string.merchantsettingsautoconvert_title_fast_auto_convert),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.title
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(R.string.merchantsettingsautoconvert_field_fast_auto_convert),
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.body
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The selector is clickable only once a coin is present and nothing is
                        // loading. For example, while isLoading is true the row is drawn but
                        // ignores taps.
                        CoinSelector(
                            modifier = Modifier.weight(1f),
                            enabled = state.fastAutoConvertCoin != null && !state.isLoading,
                            currency = state.fastAutoConvertCoin,
                            onClick = onCurrencyClick
                        )
                        // This `when` is an expression with no else branch, so a new
                        // FastAutoConvertOption value will not compile until it is mapped to a label
                        // here.
                        val modeRes = when (state.fastAutoConvertOption) {
                            FastAutoConvertOption.Enable -> R.string.merchantsettingsautoconvert_title_fast_auto_convert_option_enable
                            FastAutoConvertOption.Disable -> R.string.merchantsettingsautoconvert_title_fast_auto_convert_option_disable
                        }
                        // No enabled flag is passed here, so the mode selector stays tappable even
                        // while loading or before a coin is set.
                        SelectorField(
                            modifier = Modifier.weight(1f),
                            label = stringResource(modeRes),
                            labelColor = LocalAppColors.current.textPrimary,
                            onClick = onModeClick
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Unlike the coin selector, this button's enabled flag ignores isLoading. The
                    // apply request's progress is passed separately so the button can show it.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = UiText.resource(R.string.merchantsettingsautoconvert_action_fast_auto_convert_apply),
                        enabled = state.fastAutoConvertCoin != null,
                        isLoading = state.isFastAutoConvertInProgress,
                        onClick = onApplyClick
                    )
                }
            }

            // This spacer adds 12dp on top of the list's own 12dp spacedBy gap. The result is a
            // wider break between the fast auto-convert card and the per-pair rows.
            item {
                VerticalSpacer(12.dp)
            }

            // The map is turned into key/value pairs. Each row is keyed by the map key, which is
            // unique by definition, so rows keep their identity and state when entries change or
            // reorder.
            items(state.autoConvertPairs.toList(), key = { it.first }) { pair ->
                val coin = pair.second
                // Here coin is the map value, an AutoConvertPair. That same value is passed to
                // both the toggle and the click callbacks, which the screen turns into
                // SwitchChanged and ToSelectorClicked.
                CoinToggleRow(
                    coin = coin,
                    onCheckedChange = { checked -> onPairToggle(coin, checked) },
                    onClick = { onPairClick(coin) }
                )
            }
        }
    }
}
