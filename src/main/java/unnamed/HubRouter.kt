/*
 * Marks a navigable view for the Hub screen and declares no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface HubRouter : NavigableView<Screen.Hub>
