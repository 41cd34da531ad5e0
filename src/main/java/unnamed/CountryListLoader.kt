/*
 * Builds the selectable country list for a CountryListViewModel and writes it into that view
 * model's uiState. run takes the supported region codes from the app settings, removes one of two
 * PayoutConstants code sets, turns each remaining code into a Country with a localized name, flag
 * and dialing prefix, then sorts the result.
 */
package unnamed

import com.murgupluoglu.flagkit.FlagKit
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.flow.update

/*
 * Helper class to load the country list into the UI state.
 */
class CountryListLoader(
    val helper: CountryListViewModel,
    val useFullList: Boolean,
) {
    suspend fun run() {
        val appSettings = helper.appSettings
        // toMutableSet below copies this set, so removeAll never changes the settings' own set.
        val enabledCodes = Collections.unmodifiableSet(appSettings.supportedRegions)
        // When useFullList is true the short code set is removed, otherwise the full one.
        val defaultCodes = if (useFullList) PayoutConstants.countryCodesShort else PayoutConstants.countryCodesFull
        
        // Drop the excluded region codes from the supported ones
        val enabledCodesFiltered = enabledCodes.toMutableSet().apply {
            removeAll(defaultCodes)
        }
        
        val newCountries = enabledCodesFiltered.mapNotNull { code ->
            val locale = Locale(AppLocales.current.locale.language, code)
            val flagResId = FlagKit.getResId(helper.context, code)
            
            // Resource ids 0 and 1 count as no flag, so that code is left out.
            if (flagResId == 0 || flagResId == 1) null else Country(
                name = locale.getDisplayCountry(locale),
                countryCode = code,
                isSelected = code == helper.lazyState.value.countryCode,
                phoneCode = "+" + appSettings.countryCodeForRegion(code),
                iconRes = flagResId,
            )
        }.sortedWith(CountryComparator())
        
        // Both lists start equal, so any later filtering begins from the complete list.
        helper.uiState.update { 
            it.copy(
                countries = newCountries, 
                filteredCountries = newCountries
            ) 
        }
    }
}
