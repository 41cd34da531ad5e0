/*
 * Flow that wraps the caller's collector according to op before collecting the upstream flow. With
 * op 0 the wrapper is OnEachTransform, with block used as a suspend callback. Any other op uses
 * ActionCollector, with block used as a CollectorAction. block is cast only when collect runs.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformingFlow(
    private val flow: Flow<Any?>,
    private val block: Any,
    private val op: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (op) {
            0 -> flow.collect(
                OnEachTransform(
                    downstream = collector,
                    onEach = block as suspend (Any?) -> Unit
                )
            )
            else -> flow.collect(
                ActionCollector(
                    downstream = collector,
                    action = block as CollectorAction
                )
            )
        }
    }
}
