package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun getOrCreate(
    scope: CoroutineScope,
    key: Long,
    jobs: StreamOpener = DefaultStreams.zeroSpacing,
    policy: LaunchPolicy = LaunchPolicy.SKIP,
    context: CoroutineContext = EmptyCoroutineContext,
    function: suspend CoroutineScope.() -> Unit
): Job =
    when (policy) {
        // RESTART always launches a new job and binds it under key.
        LaunchPolicy.RESTART -> scope.launch(context, CoroutineStart.DEFAULT, function).also { jobs.bindListener(key, it) }
        // SKIP reuses the job stored for key while it runs and launches only when none runs; other
        // policies throw.
        LaunchPolicy.SKIP -> jobs.getStream(key)?.takeIf { it.isActive } ?: scope.launch(context, CoroutineStart.DEFAULT, function).also { jobs.bindListener(key, it) }
        else -> throw IllegalStateError(0)
    }
