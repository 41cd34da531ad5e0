package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A [Flow] that can be rebuilt with another context, buffer capacity and buffer overflow strategy.
 *
 * @param T The type of values this flow emits.
 */
interface BufferedFlow<T> : Flow<T> {
    /**
     * Buffers the flow with the specified context, capacity, and buffer overflow strategy.
     *
     * @param context The coroutine context to use. Defaults to [EmptyCoroutineContext].
     * @param capacity The buffer capacity. Defaults to -3.
     * @param onBufferOverflow Specifies how buffer overflow should be handled. Defaults to [BufferOverflow.SUSPEND].
     * @return A new buffered [Flow].
     */
    fun buffer(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    ): Flow<T>
}
