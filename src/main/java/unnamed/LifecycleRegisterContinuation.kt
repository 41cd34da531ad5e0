/*
 * Adds the observer to its own lifecycle when invoked; if that lifecycle is below INITIALIZED,
 * which in the library's state ordering means DESTROYED, it cancels the calling scope instead.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class LifecycleRegisterContinuation(
    val observer: LifecycleCoroutineScopeImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val observer = this.observer
        val currentState = observer.lifecycle
        if (currentState.currentState >= Lifecycle.State.INITIALIZED) {
            currentState.addObserver(observer)
        } else {
            scope.coroutineContext.cancel(null)
        }
    }
}
