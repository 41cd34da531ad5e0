/*
 * Marks one country as selected in the view model's state. It unchecks every other country and
 * clears the search query, all in a single state update.
 */
package unnamed

import kotlinx.coroutines.flow.update

class AvailableCountriesSelectionHandler(
    private val viewModel: AvailableCountriesViewModel,
    private val selectedCountry: CountryItem
) {
    fun handleCountrySelected() {
        // update may rerun this lambda if the state changes concurrently, so it must stay free of
        // side effects.
        viewModel.stateFlow.update { state ->
            val blockCountries = state.countries.map { country ->
                if (country.code == selectedCountry.code) {
                    selectedCountry.copy(isSelected = true)
                } else {
                    country.copy(isSelected = false)
                }
            }
            state.copy(
                searchQuery = "",
                countries = blockCountries,
                selectedCountry = selectedCountry
            )
        }
    }
}
