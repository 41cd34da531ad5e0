/*
 * Holder for the TradeHistory screen, passing its arguments straight to BaseScreenHolder2 and
 * exposed as TradeHistoryRoute.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

internal class TradeHistoryHandler(
    navRouter: NavRouter, screenClass: KClass<Screen.TradeHistory>, clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.TradeHistory>(navRouter, screenClass, clearArgsOnRead), TradeHistoryRoute
