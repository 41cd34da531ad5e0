/*
 * Maps each buy/sell form effect to one UI action on the type sheet, the sheet controller or
 * focus.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager

/** What the buy/sell form does with its view model's effects. */
internal fun onBuySellEffect(
    effect: BuySellContract.Event,
    typeSheet: Sheet,
    sheetController: SheetController,
    focusManager: FocusManager,
) {
    when (effect) {
        BuySellContract.Event.ShowTypeOfOrderDialog -> typeSheet.show()
        BuySellContract.Event.CloseTypeOfOrderDialog -> sheetController.close()
        // A success also only clears input focus here.
        BuySellContract.Event.ClearInputFocus, BuySellContract.Event.ShowSuccess -> focusManager.clearFocus()
    }
}
