package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [UseCase] whose request is written as execute(collector, input), emitting through data (a
 * failure with its error) and value (a result).
 */
abstract class TransformUseCase<R, E, Data> : UseCase<R, E, Data>() {

    abstract suspend fun execute(collector: FlowCollector<Resource.ResourceState<R, E>>, input: Data)

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<R, E>>, params: Data) =
        execute(collector, params)

    suspend fun data(collector: FlowCollector<Resource.ResourceState<R, E>>, error: E?) = emitData(collector, error)

    suspend fun value(collector: FlowCollector<Resource.ResourceState<R, E>>, result: R) = emitValue(collector, result)
}
