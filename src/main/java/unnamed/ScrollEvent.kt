package unnamed

/**
 * ScrollToFirstTicket is the only event this sealed interface allows.
 */
sealed interface ScrollEvent {
    data object ScrollToFirstTicket : ScrollEvent
}
