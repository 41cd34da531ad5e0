package unnamed

/**
 * Effects of the tickets list: ScrollToFirstTicket, and OpenSupportChat (in its own file).
 */
sealed interface ScrollEvent {
    data object ScrollToFirstTicket : ScrollEvent
}
