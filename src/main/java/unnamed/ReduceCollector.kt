package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * state must start as the T10.c sentinel. If nothing is emitted, it stays that sentinel.
 */
class ReduceCollector<T>(
    @JvmField val state: Ref.ObjectRef<Any?>,
    @JvmField val operation: suspend (T, T) -> T,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // The first emitted value becomes the accumulator as is
        state.element = if (state.element === T10.c) value else operation.invoke(state.element as T, value)
    }
}
