package unnamed

/** The notification-language list's one-off effect: the chosen language was saved. */
sealed interface LanguageNotificationsEffect {
    data object Saved : LanguageNotificationsEffect
}
