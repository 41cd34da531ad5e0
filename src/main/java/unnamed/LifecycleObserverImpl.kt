package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Performs the saved state restoration when the Android Lifecycle reaches onCreate event. */
class LifecycleObserverImpl(val delegate: SavedStateProvider) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any other event throws IllegalStateException.
        check(event == Lifecycle.Event.ON_CREATE) { "Next event must be ON_CREATE, it was $event" }
        // The observer removes itself first, so the restore runs only once.
        source.lifecycle.removeObserver(this)
        delegate.performRestore()
    }
}
