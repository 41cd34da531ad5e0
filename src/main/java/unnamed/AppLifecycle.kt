package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.StateFlow

/** Whether the app is in the foreground, as seen through an activity lifecycle it observes. */
interface AppLifecycle : DefaultLifecycleObserver {
    fun getState(): StateFlow<State>

    enum class State {
        Foreground,
        Background,
    }
}
