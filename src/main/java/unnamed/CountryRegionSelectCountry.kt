/*
 * On success, clears the loading flag, applies the country through the settings repository and
 * sends CountrySelectedEvent; failure and loading results do nothing.
 */
package unnamed

internal suspend fun CountryRegionViewModel.selectCountryResult(result: Any) {
    when (val state = result as Resource.ResourceState<*, *>) {
        is Resource.ResourceState.Failure -> Unit
        is Resource.ResourceState.Loading -> Unit
        is Resource.ResourceState.ResourceSuccess<*> -> {
            val response = state.data as Unit
            val stateFlow = uiState
            // Loops until compareAndSet succeeds, so concurrent updates aren't lost.
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(value, value.copy(isLoading = false))) break
            }
            collectFlow(settingsRepository.applyCountry(response, selectedCountry))
            sendEffect(CountrySelectedEvent)
        }
    }
}
