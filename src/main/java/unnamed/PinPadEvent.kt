/*
 * Events a PIN pad sends: a digit, clear, backspace or touch ID.
 */
package unnamed

internal sealed interface PinPadEvent {
    data class EnteredDigit(val digit: Int) : PinPadEvent
    data object Clear : PinPadEvent
    data object BackSpace : PinPadEvent
    data object TouchId : PinPadEvent
}
