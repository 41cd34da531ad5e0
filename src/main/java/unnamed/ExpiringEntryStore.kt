package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Stores [JobWrapper] entries by [JobId]; removal and binding run on [scope].
 */
internal class ExpiringEntryStore(i: Int) : StreamOpener, Any() {

    val entries: MutableMap<JobId, JobWrapper> = ConcurrentHashMap(6)

    init {
        ConcurrentHashMap<Any, Any>(6)
        ConcurrentHashMap<Any, Any>(6)
    }

    /**
     * The empty handler swallows failures from launched removals and binds, so they never reach
     * callers.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    private val lock: Mutex = Mutex()

    /**
     * Removes the entry for the given id.
     * @param jobId the id of the entry
     * @param isExpired true if the removed entry should also be released
     */
    private suspend fun expireEntry(jobId: Long, isExpired: Boolean) {
        val entry = this.entries.remove(JobId(jobId))

        // The entry is released only when reuse was true.
        if (isExpired && entry != null) {
            entry.cancel()
        }
    }

    override fun openStream(jobId: Long): JobWrapper? {
        return entries[JobId(jobId)]
    }

    override fun openStreamOrReuse(jobId: Long, reuse: Boolean): JobWrapper? {
        val key = JobId(jobId)
        val existingEntry = entries[key]

        if (existingEntry != null) {
            // Removal runs later on scope, so the entry is returned first and may briefly remain
            // findable.
            scope.launch {
                this@ExpiringEntryStore.expireEntry(jobId, reuse)
            }
        }
        return existingEntry
    }

    override fun bindListener(jobId: Long, listener: Job) {
        // Binding is asynchronous, so openStream called right after this may still return null.
        scope.launch {
            entries[JobId(jobId)] = JobWrapper(listener, jobId)
        }
    }

    override fun getStream(jobId: Long): Job? {
        return entries[JobId(jobId)]?.job
    }
}
