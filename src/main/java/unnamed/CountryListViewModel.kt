/*
 * Keeps the country picker's state in a MutableStateFlow and exposes it read-only as uiStateFlow.
 * The initially selected country comes from the network country code, read through
 * detectCountryCode while the object is being built. loadCountriesIfEmpty fills the full and
 * filtered lists and clears isLoading. filterCountries then narrows the filtered list from the
 * full one.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CountryListViewModel(
	val context: Context,
) {

	val appSettings = APP_SETTINGS.get()

	val telephonyManager: TelephonyManager = context.getSystemService("phone") as TelephonyManager

	/**
	 * This must stay after telephonyManager, because uiState's initializer reads lazyState during
	 * construction.
	 */
	val lazyState: Country by lazy { CountryCatalog.defaultCountry(detectCountryCode()) }

	val uiState: MutableStateFlow<UiState> =
		MutableStateFlow(
			UiState(
				isLoading = true,
				selectedCountry = lazyState,
				countries = emptyList(),
				filteredCountries = emptyList(),
				search = "",
				helper = PhoneInputState(lazyState.dialCode),
			),
		)

	val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

	/**
	 * Each instance takes two distinct ids from the shared counter, one per launched block.
	 */
	val loadJobId: Long = JobIds.counter.getAndIncrement()

	val searchJobId: Long = JobIds.counter.getAndIncrement()

	fun launchSelection(
		country: Country,
		dispatcher: CoroutineDispatcher,
	) {
		launchBlock(dispatcher, loadJobId) {
			uiState.update { it.copy(selectedCountry = country) }
		}
	}

	fun loadCountriesIfEmpty(
		forceReload: Boolean,
		dispatcher: CoroutineDispatcher,
	) {
		// Only a non-empty list stops the load, so forceReload matters only while the list is
		// still empty, and an empty result lets a later call try again.
		if (uiState.value.countries.isNotEmpty()) {
			return
		}
		launchBlock(dispatcher, searchJobId) {
			val countries = CountryCatalog.loadCountries(context, forceReload)
			uiState.update { it.copy(isLoading = false, countries = countries, filteredCountries = countries) }
		}
	}

	// Network country, unless it is empty or excluded; falls back to "CA".
	fun detectCountryCode(): String =
		(telephonyManager.networkCountryIso.takeIf {
			// Example: "us" becomes "US"; if "US" is in callingCodes, or the code is empty, the
			// result is "CA".
			it.isNotEmpty() && it.uppercase() !in GlobalMerchantSettings.callingCodes
		} ?: "CA").uppercase()

	fun filterCountries(query: String) {
		val trimmedQuery = query.trim()
		uiState.update { current ->
			val filteredCountries =
				current.countries.filter { country ->
					listOfNotNull(country.fullName, country.code).any { value ->
						value.contains(trimmedQuery, ignoreCase = true)
					}
				}
			return@update current.copy(filteredCountries = filteredCountries, search = trimmedQuery)
		}
	}
}
