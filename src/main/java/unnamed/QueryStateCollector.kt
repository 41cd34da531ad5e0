/*
 * Reacts to resource states for a pair query and, on success, switches the view model to that
 * pair. It first requests price levels at scale 0, then atomically replaces the UI state's list,
 * scale and currentPair. Failure and loading states do nothing.
 */
package unnamed

class QueryStateCollector<T>(
    val viewModel: DepthOfMarketViewModel,
    val query: String
) : FlowCollector<Resource.ResourceState<T, *>> {
    override suspend fun emit(value: Resource.ResourceState<T, *>) {
        when (val resource = value) {
            is Resource.ResourceState.Failure, Resource.ResourceState.Loading -> {

            }

            is Resource.ResourceState.ResourceSuccess -> {
                val list = resource.list as List<Doubling>
                val currentPair = viewModel.uiState.value.currentPair
                val pair = query
                // When the query already equals the current pair, nothing happens and the
                // successful list is not stored.
                if (currentPair != pair) {
                    viewModel.requestPriceLevels(pair, 0)

                    // The compare-and-set loop rereads the state on each attempt, so a concurrent
                    // update is not overwritten; with no contention it runs once.
                    do {
                        val currentState = viewModel.uiState.value
                    } while (
                        !viewModel.uiState.compareAndSet(
                            currentState, currentState.copy(
                                scale = 0,
                                list = list,
                                currentPair = pair
                            )
                        )
                    )
                }
            }
        }
    }
}
