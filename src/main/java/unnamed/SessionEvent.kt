/*
 * Events for a session screen.
 */
package unnamed

sealed interface SessionEvent {
    data class FromValueSync(val convertValue: ConvertValue) : SessionEvent
    data class TabChanged(val tab: ConvertTab) : SessionEvent
    data class WalletChangeRequested(val confirmInput: DateField) : SessionEvent

    data object SwapClicked : SessionEvent
    /**
     * Dismissed and Loading are plain classes, so two instances are equal only if they are the
     * same object.
     */
    class Dismissed : SessionEvent
    class Loading : SessionEvent
}
