/*
 * Folds one time-zone fetch result into mutableState. Loading sets the flag and clears the error,
 * failure stores the error's message, and success maps the zones to UI models.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

internal fun TimeZoneViewModel.applyFetchResult(fetchResult: ResourceState<TimeZoneResultModel, *>) {
	when (fetchResult) {
		ResourceState.Loading -> {
			mutableState.update {
				it.copy(
					isLoading = true,
					errorMessage = null
				)
			}
		}
		is ResourceState.Failure -> {
			val error = fetchResult.error as TimeZoneErrorModel?
			mutableState.update {
				it.copy(
					isLoading = false,
					errorMessage = error?.message.textOrEmpty()
				)
			}
		}
		is ResourceState.ResourceSuccess -> {
			// The fetched and available lists both get the same mapped list, so any earlier
			// narrowing of the available zones is reset.
			val uiModels = fetchResult.data.timeZones.map { TimeZoneUiModel(it.id, it.offset) }
			mutableState.update {
				it.copy(
					isLoading = false,
					fetchedTimeZones = uiModels,
					availableTimeZones = uiModels
				)
			}
		}
	}
}
