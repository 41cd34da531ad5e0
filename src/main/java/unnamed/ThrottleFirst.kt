package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/**
 * Passes a value on and, while the collector is still handling it, keeps only the first value that
 * arrives; later ones in that time are dropped.
 */
fun <T> Flow<T>.throttleFirst(): Flow<T> = buffer(0, BufferOverflow.DROP_LATEST)
