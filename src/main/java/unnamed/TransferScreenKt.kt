/*
 * Builds the transfer form screen. TransferScreen gets a Hilt view model, collects its state flow
 * and events, and wires callbacks into TransferContent, which takes no view model. State flows
 * down as a TransferUiState, and actions flow back up as lambdas: wallet picks arrive through
 * WalletSelector sheets, amount edits rewrite the view model's state directly, and the button
 * calls transfer(). The layout is a pinned toolbar over a scrolling column holding the coin,
 * source and destination rows, the amount field and the submit button. Error highlighting for
 * every field comes from comparing that field with state.focusedField.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun TransferScreen(navigation: TransferNavigator) {
    val viewModel: TransferFormViewModel = hiltViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val bottomSheet = LocalSheetController.current

    // Wallet loading is started from the screen-enter effect, and every event from the view model
    // is handed to the navigator.
    ScreenEnterEffect { viewModel.loadWallets() }
    CollectEvents(viewModel.events) { event -> navigation.onEvent(event) }

    TransferContent(
        state = state,
        onNavigateBack = { navigation.navigateBack() },
        onInfoClick = { bottomSheet.show { InternalTransfersInfo.Content() } },
        showBottomSheet = { content -> bottomSheet.show { content.Content() } },
        onFromSelected = viewModel::onFromSelected,
        onToSelected = viewModel::onToSelected,
        onAmountEntered = { amount ->
            viewModel.state.update { current ->
                current.withAmount(amount)
            }
        },
        onTransfer = { viewModel.transfer() },
        onCoinClick = { viewModel.onCoinClick() },
    )
}

/**
 * Draws the form from state alone and reports every user action through the callbacks it receives.
 */
@Composable
fun TransferContent(
    state: TransferUiState,
    onNavigateBack: () -> Unit,
    onInfoClick: () -> Unit,
    showBottomSheet: (SheetContent) -> Unit,
    onFromSelected: (TransferSelectedWalletInfoUiModel?) -> Unit,
    onToSelected: (TransferSelectedWalletInfoUiModel?) -> Unit,
    onAmountEntered: (String) -> Unit,
    onTransfer: () -> Unit,
    onCoinClick: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val toolbarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(toolbarState)
    val colors = LocalAppColors.current
    val secondaryTextColor = colors.textSecondary
    val currencyCode = state.currency?.code
    // The suffix transformation is rebuilt only when the currency code changes; a null currency
    // gives an empty suffix.
    val amountTransformation = remember(currencyCode) {
        CurrencySuffixTransformation(state.currency?.code ?: "", secondaryTextColor)
    }
    val horizontalPadding = Modifier.padding(horizontal = ScreenHorizontalPadding)
    // A field counts as in error exactly when it is the focused field, e.g. focusedField =
    // ENTER_AMOUNT marks only the amount field; any other value leaves it unmarked.
    val isFieldError: (TransferField) -> Boolean = { field -> state.focusedField == field }
    // Turns the error predicate into per-field colors that the rows, the wallet cells and the
    // amount field share.
    val fieldColor = FieldColorResolver(isFieldError)

    Column(
        modifier = Modifier
            .background(colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .fillMaxSize()
    ) {
        Toolbar(
            size = ButtonSize.MEDIUM,
            containerColor = colors.background,
            scrolledContainerColor = colors.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onNavigateBack,
            actionIcon = R.drawable.ic_info,
            onActionClick = onInfoClick,
            title = UiText.resource(R.string.ui_buttons_transfer),
            scrollBehavior = scrollBehavior,
            appBarState = toolbarState,
            titleColor = colors.textPrimary,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The coin row has empty text and subtitle; its slot shows the chosen currency, and a
            // click hands coin selection to the view model.
            OptionRow(
                modifier = horizontalPadding.padding(top = ScreenHorizontalPadding),
                title = UiText.resource(R.string.transfer_label_coin),
                leadingIcon = null,
                text = "",
                subtitle = "",
                onClick = onCoinClick,
            ) {
                SelectedCurrency(state.currency)
            }

            val from = state.from
            // A missing balance falls back to a localized zero string; the row text then appends
            // the code, e.g. balance "12.5" with code "BTC" gives "12.5 BTC", and no currency
            // leaves a trailing space.
            val fromBalance = from.balance ?: UiText.resource(R.string.zero_amount).compose()
            OptionRow(
                modifier = horizontalPadding,
                title = UiText.resource(R.string.components_transaction_item_from),
                color = fieldColor(TransferField.SELECT_WALLET).color,
                isError = isFieldError(TransferField.SELECT_WALLET),
                text = fromBalance + " " + (state.currency?.code ?: ""),
                onClick = {
                    showBottomSheet(
                        WalletSelector(
                            R.string.components_transaction_item_from,
                            state.currency?.code.orEmpty(),
                            onFromSelected
                        )
                    )
                },
            ) {
                SelectedWallet(state.from, fieldColor)
            }

            val to = state.to
            val toBalance = to.balance ?: UiText.resource(R.string.zero_amount).compose()
            // Mirrors the source row and uses the same SELECT_WALLET field, so both rows are
            // highlighted together.
            OptionRow(
                modifier = horizontalPadding,
                title = UiText.resource(R.string.components_transaction_item_to),
                color = fieldColor(TransferField.SELECT_WALLET).color,
                isError = isFieldError(TransferField.SELECT_WALLET),
                text = toBalance + " " + (state.currency?.code ?: ""),
                onClick = {
                    showBottomSheet(
                        WalletSelector(
                            R.string.components_transaction_item_to,
                            state.currency?.code.orEmpty(),
                            onToSelected
                        )
                    )
                },
            ) {
                SelectedWallet(state.to, fieldColor)
            }

            // The resolver's color is rewrapped in FieldColor for FormField; the trailing actions
            // receive the same state, predicate and resolver and can write amounts through
            // onAmountEntered.
            val amountColor = fieldColor(TransferField.ENTER_AMOUNT)
            val amount = state.amount
            FormField(
                modifier = horizontalPadding.padding(bottom = 8.dp),
                value = amount.value,
                onValueChange = onAmountEntered,
                label = R.string.ui_label_enter_amount_to_be_send,
                color = FieldColor(amountColor.color),
                error = amount.error,
                hint = state.hint,
                trailingContent = {
                    AmountActions(state, isFieldError, fieldColor, onAmountEntered)
                },
                isError = isFieldError(TransferField.ENTER_AMOUNT),
                visualTransformation = amountTransformation,
            )

            PrimaryButton(
                modifier = horizontalPadding.fillMaxWidth(),
                text = UiText.resource(R.string.ui_buttons_transfer),
                enabled = from.wallet != null && to.wallet != null &&
                    amount.isValid && amount.value.isNotEmpty(),
                isLoading = state.isLoading,
                onClick = onTransfer,
            )
        }
    }
}
