package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Tracks the application's foreground and background state.
 *
 * It implements the [AppLifecycle] interface, exposing a [StateFlow] that emits [AppLifecycle.State.Foreground]
 * on resume and [AppLifecycle.State.Background] on pause.
 */
class AppLifecycleObserver : AppLifecycle {
    /**
     * Starts as Foreground, before any lifecycle callback arrives.
     */
    private val _state = MutableStateFlow<AppLifecycle.State>(AppLifecycle.State.Foreground)
    private val state: StateFlow<AppLifecycle.State> = _state

    override fun getState(): StateFlow<AppLifecycle.State> {
        return state
    }

    override fun onPause(owner: LifecycleOwner) {
        // StateFlow skips equal values, so a repeated pause emits nothing new.
        _state.update { AppLifecycle.State.Background }
    }

    override fun onResume(owner: LifecycleOwner) {
        _state.update { AppLifecycle.State.Foreground }
    }
}
