/*
 * Use case that loads once from its source and sends the outcome to the collector: success data
 * through emitValue, the business error through emitData.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class FlowTransformer(
    private val source: FlowSource
) : FlowUseCase<List<ListItem>, String, Unit>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<ListItem>, String>>,
        params: Unit
    ) {
        when (val res = source.load()) {
            is Result2.Success -> emitValue(
                collector,
                res.data
            )

            is Result2.Failed -> emitData(
                collector,
                res.businessError
            )
        }
    }
}
