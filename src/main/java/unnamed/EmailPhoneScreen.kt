/*
 * Specialises NavigableView to Screen.EmailPhone and adds no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal interface EmailPhoneScreen : NavigableView<Screen.EmailPhone>
