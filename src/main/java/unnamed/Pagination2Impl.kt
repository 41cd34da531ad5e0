/*
 * Pages through a PageSource and publishes items, loading flags, error and cursor keys in a
 * StateFlow. Public calls become LoadAction values, which process serializes under a mutex. At
 * most one load job runs at a time, and one further action waits in a single pending slot that the
 * job's finally block passes back to process. Resetting actions (Reload, Refresh, RefreshSilent)
 * cancel the running job and take that slot. execute sets flags through applyAction, then fetches
 * pages through loadPages or retryLoad, and applyResult folds each result into the state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

class Pagination2Impl<T : KeyedItem>(
    private val scope: CoroutineScope,
    private val source: PageSource<T>,
) : Pager<T>,
    CoroutineScope {
    /**
     * Uses the given scope's context, so every launch here runs in that scope and stops when it is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val stateFlow = MutableStateFlow(PaginationState<T>(source.pageSize))
    override val state = stateFlow.asStateFlow()

    private var job: Job? = null
    /**
     * True from launching a load job until its finally block runs; while it is true, new actions
     * are queued instead of started.
     */
    private var jobStarted = false
    /**
     * Stays false until the first resetting action, so Load or Retry sent before any reload is
     * ignored.
     */
    private var requested = false
    /**
     * Holds at most one queued action; a later action overwrites it, except that Load or Retry
     * never replaces a waiting resetting action.
     */
    private var pendingAction: LoadAction? = null

    /**
     * Guards job, jobStarted, requested and pendingAction across the coroutines launched by
     * process.
     */
    private val mutex = Mutex()

    init {
        if (source.autoLoad) refresh()
    }

    override fun refresh() {
        process(LoadAction.Reload)
    }

    override fun retry() {
        process(LoadAction.Retry)
    }

    override fun reset() {
        process(LoadAction.Load)
    }

    override fun setPaused(paused: Boolean) {
        // Both reload from a null key, but only resuming sets isRefreshing.
        process(if (paused) LoadAction.RefreshSilent else LoadAction.Refresh)
    }

    fun removeItem(item: T) {
        val key = item.key
        // Drops every item sharing the key, duplicates included.
        stateFlow.update { it.copy(items = it.items.filter { it.key != key }) }
    }

    fun applyResult(
        result: PagingResult<T>?,
        reset: Boolean,
        prefetch: Boolean,
    ) {
        when (result) {
            is PagingResult.Page -> {
                stateFlow.update {
                    val items = if (reset) result.items else it.items + result.items
                    // A null cursor marks the last page.
                    val endReached = result.metadata.nextCursor == null

                    // While more prefetch pages follow, the loading flags stay on so they clear
                    // only after the last page; currentKey takes the key this page was loaded
                    // with.
                    it.copy(
                        items = items,
                        isLoading = if (prefetch && !endReached) it.isLoading else false,
                        isRefreshing = if (prefetch && !endReached) it.isRefreshing else false,
                        isError = false,
                        error = null,
                        endReached = endReached,
                        currentKey = it.nextKey,
                        nextKey = result.metadata.nextCursor,
                    )
                }
            }

            is PagingResult.Error ->
                stateFlow.update {
                    // Items and keys are kept, so Retry asks again with the same nextKey.
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isError = true,
                        error = result.value,
                    )
                }

            // A null result only ends the load; items, error and keys are kept.
            null -> stateFlow.update { it.copy(isLoading = false, isRefreshing = false) }
        }
    }

    fun insertItem(
        item: T,
        index: Int,
    ) {
        // A negative index throws IllegalArgumentException.
        require(index >= 0)
        stateFlow.update {
            // An index past the end appends: with 3 items, index 5 puts the item at position 3.
            val list = it.items.toMutableList().also { list ->
                if (index > list.size) {
                    list.add(item)
                } else {
                    list.add(index, item)
                }
            }
            it.copy(items = list)
        }
    }

    fun replaceItem(item: T) {
        val key = item.key
        stateFlow.update {
            // Replaces every item with the key; nothing changes if none match.
            it.copy(items = it.items.map { if (it.key == key) item else it })
        }
    }

    private fun process(action: LoadAction) {
        // Launching lets callers stay non-suspending, and lets the finally block call process
        // while holding the mutex without waiting on itself.
        launch {
            mutex.withLock {
                if (!requested && !action.resets) return@withLock
                requested = true

                if (!jobStarted) {
                    jobStarted = true
                    // With ATOMIC start the coroutine always enters try, even if cancelled first,
                    // so finally always clears jobStarted; isActive then skips the work.
                    job = launch(start = CoroutineStart.ATOMIC) {
                        try {
                            if (isActive) execute(action)
                        } finally {
                            // Runs even when cancelled so a queued action is not lost.
                            withContext(NonCancellable) {
                                mutex.withLock {
                                    jobStarted = false
                                    pendingAction?.let {
                                        pendingAction = null
                                        process(it)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (action.resets) {
                        // Cancelling makes the job's finally block start this resetting action
                        // next.
                        job?.cancel()
                        pendingAction = action
                    } else if (pendingAction?.resets != true) {
                        pendingAction = action
                    }
                }
            }
        }
    }

    private suspend fun execute(action: LoadAction) {
        when (action) {
            LoadAction.Reload, LoadAction.Refresh, LoadAction.RefreshSilent -> {
                applyAction(action)
                loadPages()
            }

            LoadAction.Load -> {
                // Nothing more to load after the last page or while an error is shown.
                if (!stateFlow.value.endReached && !stateFlow.value.isError) {
                    applyAction(action)
                    retryLoad()
                }
            }

            LoadAction.Retry -> {
                applyAction(action)
                retryLoad()
            }
        }
    }

    private suspend fun loadPages() {
        val size = source.prefetchDistance
        // Loads up to prefetchDistance pages: with 3, page 0 replaces the items and keeps flags
        // on, page 1 appends and keeps them, and page 2 appends and clears them.
        for (x in 0..<size) {
            if (!currentCoroutineContext().isActive) return
            val result = source.loadPage(stateFlow.value.nextKey)
            // Checked after the suspending call so a cancelled load never writes its result.
            if (!currentCoroutineContext().isActive) return
            applyResult(result, reset = x == 0, prefetch = x != size - 1)
            // Stopping early is safe for the flags: a null, error or last-page result has already
            // cleared them in applyResult.
            if (result == null) return
            if (stateFlow.value.isError || stateFlow.value.endReached) return
        }
    }

    private suspend fun retryLoad() {
        // Appends one page from nextKey and clears the loading flags unless cancelled.
        val result = source.loadPage(stateFlow.value.nextKey)
        if (!currentCoroutineContext().isActive) return
        applyResult(result, false, false)
    }

    private fun applyAction(action: LoadAction) {
        when (action) {
            LoadAction.Reload -> updateFlags(true, false)
            LoadAction.Refresh -> updateFlags(false, true)
            LoadAction.RefreshSilent -> updateFlags(false, false)
            LoadAction.Load -> stateFlow.update { it.copy(isLoading = true) }
            LoadAction.Retry ->
                stateFlow.update {
                    it.copy(isLoading = true, isError = false)
                }
        }
    }

    private fun updateFlags(
        reset: Boolean,
        refreshing: Boolean,
    ) {
        // Reset also empties items; every mode clears keys so the next load starts from a null
        // key.
        stateFlow.update {
            it.copy(
                items = if (reset) emptyList() else it.items,
                isLoading = true,
                isRefreshing = refreshing,
                isError = false,
                error = null,
                endReached = false,
                currentKey = null,
                nextKey = null,
            )
        }
    }

    abstract class PageSource<T : KeyedItem>(
        val pageSize: Int,
        val prefetchDistance: Int,
        val autoLoad: Boolean = true,
    ) {
        init {
            // Non-positive values throw IllegalArgumentException at construction.
            require(pageSize > 0)
            require(prefetchDistance > 0)
        }

        /**
         * Receives null after any reset; returning null ends loading without an error.
         */
        abstract suspend fun loadPage(key: String?): PagingResult<T>?
    }

    /**
     * resets marks actions that restart from a null key and may cancel a running load.
     */
    private enum class LoadAction(val resets: Boolean) {
        Reload(true),
        Refresh(true),
        RefreshSilent(true),
        Load(false),
        Retry(false),
    }
}
