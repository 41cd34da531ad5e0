/*
 * Makes the time zone and language settings view navigable to its screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface TimeZoneAndLanguageSettingsScreen : NavigableView<Screen.TimeZoneAndLanguageSettings>
