/*
 * Marks a chosen country in the country list state and writes the new state back in a single run,
 * with no suspension point. It rebuilds the country list once. It then stores the chosen country,
 * a phone input seeded with its dial code, the rebuilt list as both the full and the filtered
 * list, and an empty search query.
 */
package unnamed

import kotlin.coroutines.Continuation

class ChooseCountryCoroutine(
    val repository: CountryListViewModel,
    val country: Country,
    completion: Continuation<in ChooseCountryCoroutine>?
) : jO2(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ChooseCountryCoroutine(repository, country, completion as Continuation<in ChooseCountryCoroutine>) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as ChooseCountryCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        Wi2.b(result)
        // Matching compares whole countries regardless of their selected flag, so only the chosen
        // country is marked as selected.
        val repository = this.repository
        // only the chosen country stays selected
        val copyOfCountries = (repository.uiState.value as CountryListState).countries.map { item: Country ->
            if (item.withSelected(false) == country.withSelected(false)) item.withSelected(true) else item.withSelected(
                false
            )
        }
        // The list comes from the state read before the loop, so a retry reuses that list and
        // copies only the other fields from the fresh state.
        while (true) {
            val uiState = repository.uiState
            val current = uiState.value
            val updated = (current as CountryListState).copy(
                selectedCountry = country,
                phoneInputState = PhoneInputState(country.dialCode),
                countries = copyOfCountries,
                filteredCountries = copyOfCountries,
                searchQuery = ""
            )
            // The loop ends only when uiState.b returns true.
            if (uiState.b(current, updated)) {
                break
            }
        }
        return Unit
    }
}
