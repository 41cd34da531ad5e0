package unnamed

/** The notification-language list's one-off effects: it sends none yet. */
sealed interface LanguageNotificationsEffect
