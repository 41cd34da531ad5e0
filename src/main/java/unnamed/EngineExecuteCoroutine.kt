/*
 * Suspend function object that calls engine.produceResult with the refs' values read when it runs,
 * not when it is built, together with the stored options, data and chain.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EngineExecuteCoroutine(
    private val engine: EngineInterceptor,
    private val requestRef: Ref<EngineRequest>,
    private val resultRef: Ref<EngineResult>,
    private val options: EngineOptions,
    private val data: Any?,
    private val sizeRef: Ref<EngineSize>,
    private val chain: EngineChain,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws ClassCastException unless the request ref holds a SourceEngineRequest.
        return engine.produceResult(
            requestRef.value as SourceEngineRequest,
            resultRef.value,
            options,
            data,
            sizeRef.value,
            chain,
        )
    }
}
