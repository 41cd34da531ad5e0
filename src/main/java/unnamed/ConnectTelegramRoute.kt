/*
 * Ties a navigable view to the Screen.ConnectTelegram destination and adds no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface ConnectTelegramRoute : NavigableView<Screen.ConnectTelegram>
