/*
 * Closed set of bottom-sheet commands: hide, or show one of two pickers.
 */
package unnamed

sealed interface BottomSheetEvent {
    data object HideBottomSheet : BottomSheetEvent
    data object ShowSelectWalletTypeBottomSheet : BottomSheetEvent
    data object ShowSelectExchangeBottomSheet : BottomSheetEvent
}
