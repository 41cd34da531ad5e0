/*
 * Binds the LanguageDisplay screen to a router through BaseScreenHolder2 and exposes it as a
 * LanguageDisplayCallback.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

public class LanguageDisplayRoute(
    router: NavRouter,
    screenClass: KClass<Screen.LanguageDisplay>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.LanguageDisplay>(router, screenClass, clearArgsOnRead),
    LanguageDisplayCallback
