package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class FlowTransformer(
    private val source: FlowSource
) : FlowUseCase<List<ListItem>, String, Unit>() {

    /**
     * Each call loads once: success data and business errors go out through the matching emit
     * helper; params are unused.
     */
    override suspend fun produce(
        collector: FlowCollector<Resource.ResourceState<*, *>>,
        params: Unit
    ) {
        when (val res = source.load()) {
            is Result2.Success -> emitSuccess(
                collector,
                res.data
            )

            is Result2.Failed -> emitError(
                collector,
                res.businessError
            )
        }
    }
}
