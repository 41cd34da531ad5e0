/*
 * Drives a searchable, paged country list and the choice of a country. Pages come from
 * countryRepository.fetch using the cursor and the search text current at load time, and an item
 * is marked selected when its name equals currentCountry, which loadRegions fills from
 * settingsRepository at startup. Search changes trigger a debounced pagination refresh, and
 * selecting a country sends its code to api, turning results into effects and the isLoading flag.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class CountryRegionViewModel(
	private val api: SetRegionUseCase,
	private val countryRepository: DetailsMapper,
	private val settingsRepository: StatusUseCase,
) : BaseEffectViewModel<CountrySearchState, CountrySearchEvent, CountryRegionEffect>(){

	/**
	 * Taken from a shared atomic counter, so each instance passes its own id to
	 * collectFlowWithDelay.
	 */
	private val viewModelId: Long = IdGenerator.counter.getAndIncrement()
	private val _state = MutableStateFlow(CountrySearchState())
	val state: StateFlow<CountrySearchState> = _state.asStateFlow()


	private val pagination = createPagination(
		this,
		PagingConfig(prefetchDistance = 2)
	) { pageKey ->
		val response = countryRepository.fetch(
			GetCountryRegionListData(
			cursor = pageKey,
			search = _state.value.search,
			)
		)

		// A null name is never selected, even when currentCountry is also null; items already
		// loaded keep their flag if currentCountry changes later.
		return@createPagination when (response) {
			is PagingResult.Error -> PagingResult.Error(response.value)
			is PagingResult.Page -> PagingResult.Page(
				items = response.items.map { detailsDto ->
					CountryRegionUiModel(
						code = detailsDto.code,
						isSelected = detailsDto.name != null && detailsDto.name ==
							_state.value.currentCountry,
						name = detailsDto.name,
						iconUrl = detailsDto.iconUrl
					)
				},
				metadata = response.metadata
			)
		}
	}

	val pages = pagination.state

	init {
		launchBlock{
			loadRegions()
		}

		launchBlock {
			// Only search changes pass; a StateFlow also emits its current value when collected,
			// so one refresh runs 300 ms after start, and collectLatest cancels a still-running
			// refresh once newer text arrives.
			_state
					.distinctUntilChangedBy { it.search }
					.debounce(300L)
				.collectLatest {
					pagination.refresh()
				}
		}
	}

	private suspend fun loadRegions(){
		// Waits past Loading states; any non-success result leaves currentCountry unchanged.
		val data = settingsRepository.execute(Unit, scope)
			.first { it !is Resource.ResourceState.Loading }
		if (data is Resource.ResourceState.ResourceSuccess){

			_state.update {
				it.copy(
					currentCountry = data.data.country,
				)
			}
		}
	}


	fun handleEvent(event: CountrySearchEvent) {
		when (event) {
			is CountrySearchEvent.CountrySelected -> {
				val code = event.country.code
				if (code != null) {
						// Nothing runs until collectFlowWithDelay collects; every result passes
						// all three stages, so isLoading returns to false on both success and
						// failure.
						api.execute(
							code,
							scope
						)
							.onEach { result ->
								if (result is Resource.ResourceState.ResourceSuccess) {
									sendEffect(
										CountryRegionEffect.OnFinish(
											CountryRegionEvent.OnCountryRegionChanged(code)
										)
									)
								}
							}
							.onEach { result ->
								if (result is Resource.ResourceState.Failure) {
									sendEffect(CountryRegionEffect.ShowSnackBarState(
										SnackBarStateUiModel
											.Error(result.error))
									)
								}
							}
							.onEach { result ->
								_state.update {
									it.copy(isLoading = result is Resource.ResourceState.Loading)
								}
							}
						.collectFlowWithDelay(viewModelId)
				}
			}

			CountrySearchEvent.RefreshPulled -> {
				pagination.setPaused(false)
			}

			CountrySearchEvent.RetryLoadClicked -> {
				pagination.retry()
			}

			is CountrySearchEvent.ScrollEndReached -> {
				pagination.reset()
			}

			is CountrySearchEvent.SearchChanged -> {
				_state.update {
					it.copy(search = event.value)
				}
			}
		}
	}
}
