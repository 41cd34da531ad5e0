package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Passes a value on, then drops the values that follow within [windowMillis] of it; the first value
 * after the window passes again.
 */
fun <T> Flow<T>.throttleFirst(windowMillis: Long = 300L): Flow<T> = flow {
    var windowStart = 0L
    collect { value ->
        val now = System.currentTimeMillis()
        if (windowStart == 0L || now - windowStart >= windowMillis) {
            windowStart = now
            emit(value)
        }
    }
}
