/*
 * Calls flusher.flush() twice on every lifecycle event of the observed owner, whatever the event
 * type.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FlushingListener(val flusher: Flusher) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        flusher.flush()
        flusher.flush()
    }
}
