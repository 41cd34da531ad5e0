/*
 * Dispatches Runnable blocks onto a WorkerScheduler built from the pool settings. The scheduler
 * also serves as the executor, and yield dispatch enqueues the block with tail dispatch set.
 */
package unnamed

import java.util.concurrent.Executor

open class ThreadPoolDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    keepAliveTime: Long,
    name: String
) : ExecutorDispatcher() {
    val scheduler = WorkerScheduler(corePoolSize, maxPoolSize, keepAliveTime, name)

    final override val executor: Executor get() = scheduler

    final override fun dispatch(context: ContextNode, block: Runnable) = scheduler.enqueueTask(block)

    final override fun dispatchYield(context: ContextNode, block: Runnable) = scheduler.enqueueTask(block, tailDispatch = true)
}
