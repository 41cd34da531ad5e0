package unnamed

import kotlinx.coroutines.flow.FlowCollector

abstract class FlowUseCase<R, E, Data> : Resource<R, E>() {

    companion object {
        suspend fun emitData(collector: FlowCollector<Any?>, data: Any?) =
            collector.emit(Resource.ResourceState.Failure(data, null))

        suspend fun emitValue(collector: FlowCollector<Any?>, value: Any?) =
            collector.emit(Resource.ResourceState.ResourceSuccess(value))
    }

    open fun onFinishObserving() {
        SystemLogger.info("onFinishObserving")
        SystemLogger.debug(javaClass.simpleName)
    }

    open fun logError(throwable: Throwable) {
        // Runs first, so every error log also triggers the finish hook, including overrides.
        onFinishObserving()
        SystemLogger.info("FlowUseCase")

        val message = buildString {
            append(throwable.format()).append(" ")
            append("class").append("=").append(this@FlowUseCase::class.simpleName).append(" ")
            append("sourcePolicy").apply {
                // Only CachedFlowProducer and SuspendFunction subclasses are handled. Any other
                // subclass throws here, after onFinishObserving has run, and the message is never
                // logged.
                when (this@FlowUseCase) {
                    is CachedFlowProducer<*> -> {
                        append("=").append("SINGLE_SOURCE")
                    }
                    is SuspendFunction -> {
                        append("=").append("UNIQUE_SOURCE")
                    }
                    else -> throw FailureException(0)
                }
            }

        }
        SystemLogger.error(message)
    }


    /**
     * Null data emits nothing and is only logged, so collectors receive no result for it.
     */
    suspend fun FlowCollector<Any?>.collectData(data: Data?): Unit =
        data?.let { emitValue(this, it) }
            ?: SystemLogger.error("${this@FlowUseCase.javaClass.simpleName} returned null data $data")

    abstract suspend fun execute(
        collector: FlowCollector<Any?>,
        data: Data?
    )

}
