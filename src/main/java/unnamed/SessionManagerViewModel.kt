/*
 * A view model that keeps sessions by string key. Each session gets its own coroutine scope built
 * from the model's scope plus its stateFlow, and that scope runs an init block and an events
 * block. Removing a session cancels those children and clears its queue registry.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.MutableStateFlow

class SessionManagerViewModel : ClearableModel() {

    /**
     * Both launches in init use coroutineScope, whose context includes stateFlow, so removeSession
     * reaches them through stateFlow.children.
     */
    inner class Session(
        val key: String,
        var state: Unit,
        vi: SessionState,
    ) {
        val queue = EventQueue()
        val stateFlow = SharedHelpers.createEmptyHolder()
        val coroutineScope =
            SessionScope(ViewModelScopes.scopeOf(this@SessionManagerViewModel).coroutineContext + stateFlow)
        val stateHolder = MutableStateFlow(vi)
        val events = ParcelWriter.create(0, 0, null, 7)

        init {
            CoroutineLauncher.launch(coroutineScope, null, null, SessionInitBlock(this, null), 3)
            CoroutineLauncher.launch(
                coroutineScope,
                null,
                null,
                SessionEventsBlock(this, this@SessionManagerViewModel, null),
                3
            )
        }
    }

    /**
     * Always replaced with a new map and never changed in place.
     */
    var sessions: Map<String, Session> = emptyMap()

    fun removeSession(key: String) {
        // An unknown key returns at once and leaves the map as it was.
        val session = sessions[key] ?: return
        for (child in session.stateFlow.children) {
            child.cancel(null)
        }
        session.queue.registry.clear()

        // Copy without the key, then shrink to the smallest read-only form
        sessions = LinkedHashMap(sessions).apply {
            remove(key)
        }.let {
            // Removing one key from two entries gives a singleton map, from one entry gives an
            // empty map, and with three or more the copy is kept.
            when (it.size) {
                1 -> Collections.singletonMap(it.entries.iterator().next().key, it.entries.iterator().next().value)
                0 -> emptyMap()
                else -> it
            }
        }
    }

    override fun onCleared() {
        // The loop walks the old map's keys, and this works because removeSession assigns a new
        // map rather than changing the one being iterated.
        for (key in sessions.keys) {
            removeSession(key)
        }
        super.onCleared()
    }
}
