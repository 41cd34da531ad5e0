package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The notification-language list's navigator (LanguageNotificationObserver); all arguments go
 * straight to BaseScreenHolder2.
 */
class LanguageNotificationRoute(
    router: NavRouter,
    screen: KClass<Screen.LanguageNotification>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.LanguageNotification>(router, screen, clearArgsOnRead),
    LanguageNotificationObserver
