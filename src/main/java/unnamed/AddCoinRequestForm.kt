/*
 * Ties the Screen.AddCoinRequest route type to BaseScreenHolder2 and AddCoinRequestHandler, with
 * no members of its own.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class AddCoinRequestForm(
    owner: NavRouter,
    routeClass: KClass<Screen.AddCoinRequest>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.AddCoinRequest>(owner, routeClass, clearArgsOnRead), AddCoinRequestHandler
