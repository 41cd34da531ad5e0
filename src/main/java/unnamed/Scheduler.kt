/*
 * Creates ScheduledHandles backed by Request objects from the parent RequestExecutor, all sharing
 * this scheduler's queue. While parent is null, schedule returns NoOpHandle.INSTANCE and
 * IntListener records nothing.
 */
package unnamed

class Scheduler(
    val owner: ResultListener? = null,
    val listener: ((IntCallback) -> Unit)? = null
) {
    var parent: RequestExecutor? = null
    val queue = PacketQueues()
    interface ScheduledHandle {
        fun fire()
        fun cancel()
    }

    inner class IntListener : IntCallback {
        val handles = ArrayList<ScheduledHandle>()
        /**
         * Each accepted delay becomes a Request stamped with ScheduleDefaults.TIMESTAMP and kept
         * in handles; unlike schedule, this does not add it to the parent's pending list.
         */
        override fun accept(delay: Int) {
            val parent = this@Scheduler
            val currentTimeNanos = ScheduleDefaults.TIMESTAMP
            val parent2 = parent.parent
            if (parent2 != null) {
                handles.add(parent2.Request(delay, currentTimeNanos, parent.queue))
            }
        }
    }

    fun schedule(priority: Int, timestamp: Long): ScheduledHandle {
        val currentParent = parent
        val handle: ScheduledHandle
        if (currentParent != null) {
            // Register the new request with the executor's pending requests
            val request = currentParent.Request(priority, timestamp, queue)
            handle = request
            currentParent.pending.add(request)
        } else {
            handle = NoOpHandle.INSTANCE
        }
        return handle
    }
}
