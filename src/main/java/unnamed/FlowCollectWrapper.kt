/*
 * A flow that creates new state with vd2() on each collect and collects upstream through a
 * DropWhileCollector holding that state, the downstream collector and the stored action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FlowCollectWrapper(
    val upstream: Flow<Any?>,
    function: Function2<*, *, *>,
) : Flow<Any?> {

    val action = function as SuspendLambda

    override suspend fun collect(v: FlowCollector<Any?>) {
        val state = vd2()
        upstream.collect(DropWhileCollector(state, v, action as Function2<*, *, *>))
    }
}
