/*
 * Holds a suspended load's saved cacheKey, repository, result and label. Each resume stores the
 * result, sets label's top bit and calls loader.load again with this continuation.
 */
package unnamed

@CoroutineDebugInfo(
    c = "com.belvirel.bundle.data.FlowCachingRepositoryBaseImpl",
    f = "FlowCachingRepositoryImpl.kt",
    l = [74, 88, 89],
    m = "load"
)
class FlowLoadContinuation(
    val loader: CachedRequestExecutor<Any?, Any, Any?>,
    n: InterceptedContinuation?,
) : InterceptedContinuation(n) {

    var cacheKey: Any? = null
    var repository: CachedRequestExecutor<Any?, Any, Any?>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return loader.load(null, this)
    }
}
