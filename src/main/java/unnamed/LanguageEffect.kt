package unnamed

/**
 * Where the language menu sends the user: the app language list or the notification language
 * list (LanguageMenuView's two targets).
 */
sealed interface LanguageEffect {
    data object OpenLanguageDisplay : LanguageEffect
    data object OpenLanguageNotification : LanguageEffect
}
