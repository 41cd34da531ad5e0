/*
 * Handles the result of saving a time zone. On success it stores the zone, clears both loading
 * flags, restarts observation and sends Saved. Loading and failure leave the state unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.update

class SetTimeZoneContinuation2(
    private val viewModel: TimeZoneViewModel,
    private val timeZone: String,
) {

    fun invokeSuspend(result: Resource.ResourceState<*, *>) {
        when (result) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess<*> -> {
                viewModel.mutableState.update {
                    it.copy(userTimeZone = timeZone, isLoading = false, isTimeZoneLoading = false)
                }

                viewModel.observeTimeZone()
                viewModel.sendEffect(TimeZoneEffect.Saved)
            }

            is Resource.ResourceState.Failure -> Unit
        }
    }
}
