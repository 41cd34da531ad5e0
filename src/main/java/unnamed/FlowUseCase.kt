package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

abstract class FlowUseCase<R, E, Data> : Resource<R, E>() {

    companion object {
        suspend fun <R, E> emitData(collector: FlowCollector<ResourceState<R, E>>, data: E?) =
            collector.emit(Resource.ResourceState.Failure(data, null))

        suspend fun <R, E> emitValue(collector: FlowCollector<ResourceState<R, E>>, value: R) =
            collector.emit(Resource.ResourceState.ResourceSuccess(value))
    }

    open fun onFinishObserving() {
        Logger.info("onFinishObserving")
        Logger.debug(javaClass.simpleName)
    }

    open fun logError(throwable: Throwable) {
        // Runs first, so every error log also triggers the finish hook, including overrides.
        onFinishObserving()
        Logger.info("FlowUseCase")

        val message = buildString {
            append(throwable.stackTraceToString()).append(" ")
            append("class").append("=").append(this@FlowUseCase::class.simpleName).append(" ")
            append("sourcePolicy").apply {
                // Only CachedFlowProducer and SuspendFunction subclasses get a policy value. Any
                // other subclass logs the key without a value.
                when (this@FlowUseCase) {
                    is CachedFlowProducer<*, *, *> -> {
                        append("=").append("SINGLE_SOURCE")
                    }
                    is SuspendFunction<*, *, *> -> {
                        append("=").append("UNIQUE_SOURCE")
                    }
                    else -> Unit
                }
            }

        }
        Logger.error(message)
    }


    /**
     * Null data emits nothing and is only logged, so collectors receive no result for it.
     */
    suspend fun collectData(collector: FlowCollector<ResourceState<R, E>>, data: R?): Unit =
        data?.let { emitValue(collector, it) }
            ?: Logger.error("${this@FlowUseCase.javaClass.simpleName} returned null data $data")

    abstract suspend fun factory(
        collector: FlowCollector<ResourceState<R, E>>,
        params: Data
    )

    /**
     * The states of the request for [params]; how the flow is shared depends on the source policy.
     * A use case without one makes a new flow for every call.
     */
    open fun execute(params: Data, scope: CoroutineScope): Flow<ResourceState<R, E>> = resultFlow(params)

    /**
     * Emits Loading, then whatever [factory] emits for [params]. An end or a cancellation runs
     * [onFinishObserving]; an error is logged through [logError] (which runs it too) and ends the
     * flow with a Failure carrying the exception.
     */
    protected fun resultFlow(params: Data): Flow<ResourceState<R, E>> =
        flow {
            emit(ResourceState.Loading)
            factory(this, params)
        }.onCompletion { cause ->
            if (cause == null || cause is CancellationException) onFinishObserving()
        }.catch { throwable ->
            logError(throwable)
            emit(ResourceState.Failure(null, throwable))
        }

}
