/*
 * These are the Compose pieces of a filter bottom sheet. WalletFilterList draws one confirmation
 * code input per entry of the state's inputs map and reports edits and focus changes through
 * confirmedNumber; its button hides the keyboard and hands the state to navigateBack.
 * ConfirmSection shows ConfirmFilterButton inside a bottom sheet only when inputs is non-empty.
 * WalletsSheetContent gets a wallet view model from Hilt and, on close, passes the collected state
 * to onSheetClosed before calling sheetHandler.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun WalletFilterList(
    modifier: Modifier = Modifier,
    filterType: ConfirmationUiState,
    sheetTitle: String?,
    confirmedNumber: (Any?) -> Unit,
    isConfirmed: Boolean = true,
    navigateBack: (Any?) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Spacing.spaced(32)) {
        val focusController = LocalFocusController.current
        // One onNext is shared by every input, so the IME action on any field moves focus onward.
        val onNext = remember(focusController) {
            { _: Any? -> focusController.moveNext() }
        }
        val keyboardActions = InputActions(onNext = onNext)
        val keyboardOptions = InputOptions(autoCorrect = false, keyboardType = 4, imeAction = 6)
        val keyboardController = LocalKeyboardController.current
        for (entry in filterType.inputs.entries) {
            val color = LocalAppColors.current.contentColor
            // Edits arrive as a Pair of the entry's key and the new value, so the receiver can
            // tell which field changed.
            val onValueChange = remember(confirmedNumber, entry) {
                { value: Any? -> confirmedNumber(entry.key to value) }
            }
            // Focus changes send the whole map entry and ignore the focus argument.
            val onFocusChange = remember(confirmedNumber, entry) {
                { _: Any? -> confirmedNumber(entry) }
            }
            ConfirmationCodeInput(
                modifier,
                color,
                entry.value,
                entry.key,
                keyboardActions,
                keyboardOptions,
                isConfirmed,
                onValueChange,
                onFocusChange,
            )
        }
        // The button stays disabled while any input is blank
        val isFieldError = filterType.inputs.any { isBlankText(it.value.text) }
        // When isConfirmed is false, sheetTitle is ignored and the return label is shown instead.
        val buttonText = UiText.Str(sheetTitle).takeIf { isConfirmed } ?: UiText.resource(R.string.ui_button_return)
        // The keyboard is hidden first, and then the current filterType state is passed to
        // navigateBack.
        val onConfirmClick = remember(navigateBack, confirmedNumber, keyboardController, filterType) {
            {
                keyboardController.hide()
                navigateBack(filterType)
            }
        }
        PrimaryButton(
            modifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f),
            text = buttonText,
            enabled = !isFieldError,
            isLoading = filterType.isLoading,
            onClick = onConfirmClick,
        )
        VerticalSpace(Modifier, 16)
    }
}

/**
 * btnText is the state whose inputs decide visibility. text defaults to the content color and goes
 * to both AppBottomSheet and ConfirmFilterButton; onValueChange defaults to the confirm label.
 */
@Composable
fun ConfirmSection(
    sheetTitle: String? = null,
    text: Long = LocalAppColors.current.contentColor,
    btnText: ConfirmationUiState,
    onValueChange: String = resourceString(R.string.ui_buttons_confirm),
    confirmedNumber: (Any?) -> Unit,
    enabled: Boolean = true,
    closeSheet: (Any?) -> Unit,
) {
    // With an empty inputs map nothing is drawn, not even the sheet.
    if (btnText.inputs.isNotEmpty()) {
        // Dismissing the sheet sends null through confirmedNumber rather than any input value.
        val onDismiss = remember(confirmedNumber) {
            { confirmedNumber(null) }
        }
        AppBottomSheet(text, onDismiss) {
            ConfirmFilterButton(
                text,
                confirmedNumber,
                sheetTitle,
                btnText,
                onValueChange,
                closeSheet,
                enabled,
            )
        }
    }
}

@Composable
fun WalletsSheetContent(
    title: FilterScreen.Sheet.Wallets,
    wallets: ArrayList<*>,
    onWalletSelected: (FilterScreen.Sheet.Wallets, ArrayList<*>) -> Unit,
    sheetHandler: () -> Unit,
) {
    val editWalletViewModel: WalletFilterViewModel = hiltViewModel()

    val availableWallets = editWalletViewModel.uiState.collectState()
    // This lambda is the sheet's dismiss handler and is also passed to ParamPickerSection. It
    // reads availableWallets.value when called, so onSheetClosed gets the latest collected state
    // before sheetHandler runs.
    val syncChipsWithSource = remember(sheetHandler, availableWallets, editWalletViewModel) {
        {
            editWalletViewModel.onSheetClosed(availableWallets.value)
            sheetHandler()
        }
    }
    AppBottomSheet(onDismiss = syncChipsWithSource) {
        ParamPickerSection(
            title,
            editWalletViewModel,
            sheetHandler,
            wallets,
            onWalletSelected,
            syncChipsWithSource,
            availableWallets,
        )
    }
}
