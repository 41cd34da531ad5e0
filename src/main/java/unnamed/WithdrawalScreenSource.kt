/*
 * Fixes NavigableView to the Screen.DevOptions destination type and adds no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface WithdrawalScreenSource : NavigableView<Screen.DevOptions>
