/*
 * The two events that open and close the order dialog.
 */
package unnamed

sealed interface OrderDialogEvent {
    data object OpenOrderDialog : OrderDialogEvent
    data object CloseOrderDialog : OrderDialogEvent
}
