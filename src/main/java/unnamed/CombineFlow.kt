package unnamed

/**
 * transform reads values at indices 0 to 3, so each emission needs at least four entries.
 */
class CombineFlow(val flows: Array<Flow<Any?>>, val transform: suspend (Any?, Any?, Any?, Any?) -> Any?) : Flow<Any?>
{
    override suspend fun collect(collector: FlowCollector<Any?>)
    {
        // Combines the latest values of all four flows and emits the transformed result
        CoroutineRunner.runSuspend(collector, NullInvoker, { values -> emit(transform(values[0], values[1], values[2], values[3])) }, flows)
    }
}
