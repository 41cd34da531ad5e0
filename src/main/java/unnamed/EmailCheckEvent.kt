package unnamed

/** What the balance report form sends its view model. */
sealed interface EmailCheckEvent {
    data object DateSelectClicked : EmailCheckEvent

    data class EmailChecked(val checked: Boolean) : EmailCheckEvent

    data class EmailChanged(val email: String) : EmailCheckEvent

    data object SendEmail : EmailCheckEvent
}
