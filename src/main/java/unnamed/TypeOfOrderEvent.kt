/*
 * Lists the one-off events for an order type dialog: show it, close it, and clear input focus.
 */
package unnamed

internal sealed interface TypeOfOrderEvent {
    data object ShowTypeOfOrderDialog : TypeOfOrderEvent
    data object CloseTypeOfOrderDialog : TypeOfOrderEvent
    data object ClearInputFocus : TypeOfOrderEvent
}
