/*
 * Binds the BalanceReport screen class to the navigation router through BaseScreenHolder2 and
 * exposes it as a BalanceReportRouter, passing clearArgsOnRead through unchanged.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

internal class BalanceReportScreen(
    navRouter: NavRouter,
    screen: KClass<Screen.BalanceReport>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.BalanceReport>(navRouter, screen, clearArgsOnRead), BalanceReportRouter
