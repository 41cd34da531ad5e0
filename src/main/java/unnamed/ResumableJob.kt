/*
 * Throwable holder carrying a volatile int that is changed atomically through a companion field
 * updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ResumableJob(
    cause: Throwable,
    shouldHandleExceptions: Boolean
): ThrowableHolder(cause, shouldHandleExceptions) {
    @Volatile
    private var `_resumed$volatile` = 0

    constructor() : this(throw NullPointerException(), false)

    companion object {
        @JvmField
        val RESUMED_UPDATER: AtomicIntegerFieldUpdater<ResumableJob> = AtomicIntegerFieldUpdater.newUpdater(ResumableJob::class.java, "_resumed\$volatile")
    }
}
