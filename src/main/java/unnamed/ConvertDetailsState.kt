/*
 * Passes the router, screen type and clearArgsOnRead unchanged to BaseScreenHolder2, and offers
 * the result as a ConvertDetailsNavigator.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

internal class ConvertDetailsState(
    router: NavRouter,
    screenType: KClass<Screen.ConvertDetails>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.ConvertDetails>(router, screenType, clearArgsOnRead), ConvertDetailsNavigator
