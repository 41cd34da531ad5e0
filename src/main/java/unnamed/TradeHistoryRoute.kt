/*
 * Names the NavigableView type bound to the TradeHistory screen, adding no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface TradeHistoryRoute : NavigableView<Screen.TradeHistory>
