/*
 * Marks a view that is navigable to the Screen.CountryRegion destination.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface CountryRegionPicker : NavigableView<Screen.CountryRegion>
