/*
 * Handles one resource state for ConvertLimitViewModel. Only an unhandled failure acts: it shows
 * its error text and clears the loading flag.
 */
package unnamed

class ConvertLimitFailureHandler(
	@JvmField val result: Resource.ResourceState<*, *>,
	@JvmField val viewModel: ConvertLimitViewModel,
) {
	fun handle() {
		when (result) {
			is Resource.ResourceState.ResourceSuccess<*>, is Resource.ResourceState.Loading -> return

			is Resource.ResourceState.Failure<*> -> if (!result.isHandled) {
				viewModel.showMessage(StringResources.textOrEmpty(result.error as String))
				val state = viewModel.state
				// Compare-and-set retry keeps any state change made between the read and the
				// write.
				while (true) {
					val current = state.value
					if (state.compareAndSet(current, current.copy(isLoading = false))) break
				}
			}
		}
	}
}
