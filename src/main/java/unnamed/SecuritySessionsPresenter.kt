package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The active sessions' navigator (Screen.SettingsSecurityActiveSessions): back to where it was opened from. */
class SecuritySessionsPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.SettingsSecurityActiveSessions>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SettingsSecurityActiveSessions>(router, screenClass, clearArgsOnRead), SecuritySessionsListener
