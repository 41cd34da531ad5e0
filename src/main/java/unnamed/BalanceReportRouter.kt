/*
 * Navigation contract for the balance report screen, adding no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface BalanceReportRouter : NavigableView<Screen.BalanceReport>
