package unnamed

abstract class TaskLoop : ParentScope() {

    /** Tasks waiting to be run by [runNextTask]. */
    @JvmField
    var taskQueue: RingBuffer<ResumableTask<*>>? = null

    /**
     * Use count: strong uses are counted in steps of [refCountStep],
     * other uses in steps of one.
     */
    @JvmField
    var refCount = 0L

    /** Set once a non-strong use was acquired; [shutdown] then runs when the count drops to zero. */
    @JvmField
    var closeWhenIdle: Boolean = false

    /** Called when the use count drops to zero after a non-strong use. */
    open fun shutdown() {}

    fun enqueueTask(task: ResumableTask<*>) {
        // The queue is created on the first enqueue.
        val queue = taskQueue ?: RingBuffer<ResumableTask<*>>().also { taskQueue = it }
        queue.addLast(task)
    }

    fun acquireRef(strong: Boolean) {
        refCount += if (strong) Companion.refCountStep else 1L
        if (!strong) {
            closeWhenIdle = true
        }
    }

    fun hasStrongRefs(): Boolean {
        // True while at least one strong use is held, whatever the count of other uses.
        return refCount >= Companion.refCountStep
    }

    fun releaseRef(strong: Boolean) {
        refCount -= if (strong) Companion.refCountStep else 1L
        // Shutdown runs only when the count reaches zero or below, and only after a non-strong use
        // was acquired.
        if (refCount > 0L) return

        if (closeWhenIdle)
            shutdown()
    }

    /** Run one pending task. Returns true if there was one to run. */
    fun runNextTask(): Boolean {
        // A missing queue and an empty one both mean no task.
        val task = taskQueue?.let { q ->
            if (q.isEmpty()) null else q.removeFirst()
        } ?: return false
        task.run()
        return true
    }

    /** Runs one pending task; returns 0 if one ran, otherwise Long.MAX_VALUE. */
    open fun pollDelay(): Long {
        if (runNextTask()) {
            return 0
        }
        return Long.MAX_VALUE
    }

    companion object {
        const val DEFAULT_PRIORITY: Int = 0

        /**
         * Strong uses count in the high 32 bits, other uses in the low ones; two strong and three
         * other give 0x200000003.
         */
        private const val refCountStep: Long = 0x100000000L // 1 << 32
    }
}
