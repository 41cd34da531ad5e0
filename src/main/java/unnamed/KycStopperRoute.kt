/*
 * Marks a view as navigable to the KycStopper screen, adding no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal interface KycStopperRoute : NavigableView<Screen.KycStopper>
