package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun getOrCreate(
    t: CoroutineScope,
    l: Long,
    h: StreamOpener = DefaultStreams.zeroSpacing,
    d: LaunchPolicy = LaunchPolicy.SKIP,
    i: CoroutineContext = EmptyCoroutineContext,
    function: suspend CoroutineScope.() -> Unit
): Job =
    when (d) {
        // RESTART always launches a new job and binds it under key l.
        LaunchPolicy.RESTART -> t.launch(i, CoroutineStart.DEFAULT, function).also { h.bindListener(l, it) }
        // SKIP reuses the job stored for l while it runs and launches only when none runs; other
        // policies throw.
        LaunchPolicy.SKIP -> h.getStream(l)?.takeIf { it.isActive } ?: t.launch(i, CoroutineStart.DEFAULT, function).also { h.bindListener(l, it) }
        else -> throw IllegalStateError(0)
    }
