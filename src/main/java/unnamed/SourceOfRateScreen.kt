/*
 * Binds the SourceOfRate screen class to the navigation router through BaseScreenHolder2 and
 * exposes it as a SourceOfRateRouter.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

internal class SourceOfRateScreen(
    navRouter: NavRouter,
    screen: KClass<Screen.SourceOfRate>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SourceOfRate>(navRouter, screen, clearArgsOnRead), SourceOfRateRouter
