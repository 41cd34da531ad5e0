/*
 * A NavigableView bound to Screen.AddCoinRequest that adds no members of its own.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface AddCoinRequestHandler : NavigableView<Screen.AddCoinRequest>
