package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs [block] in [scope] (so it goes on when the caller's composition leaves) with [progress] set
 * while it runs, and gives its result.
 */
suspend fun <T> launchWithProgress(
    scope: CoroutineScope,
    progress: MutableStateFlow<Boolean>,
    block: suspend (CoroutineScope) -> T,
): T = scope.async {
    progress.value = true
    try {
        block(this)
    } finally {
        progress.value = false
    }
}.await()
