/*
 * Closed set of bottom-sheet events: open the coin selector with a given coin list, open fast
 * auto-convert enabling, open its coin selection for a merchant, or close the sheet.
 */
package unnamed

internal sealed interface SheetEvent {
    data class ShowPairToCoinSelectBottomSheet(val coins: List<CoinItem>) :
        SheetEvent

    data object ShowFastAutoConvertEnableBottomSheet : SheetEvent
    data class ShowFastAutoConvertSelectCoinBottomSheet(val merchantUuid: String) : SheetEvent
    data object CloseBottomSheet : SheetEvent
}
