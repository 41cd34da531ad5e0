package unnamed

/** The buy/sell form's one-off effects for its screen. */
internal object BuySellContract {
    sealed interface Event {
        data object ShowTypeOfOrderDialog : Event
        data object CloseTypeOfOrderDialog : Event
        data object ClearInputFocus : Event
        data object ShowSuccess : Event
    }
}
