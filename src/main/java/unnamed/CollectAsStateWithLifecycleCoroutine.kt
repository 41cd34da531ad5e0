/*
 * Pushes each value of a StateFlow into a Compose produce-state scope while the lifecycle is at
 * least minActiveState. repeatOnLifecycle cancels collection when the lifecycle falls below that
 * state and restarts it on return.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class CollectAsStateWithLifecycleCoroutine(
    private val lifecycle: Lifecycle,
    private val minActiveState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: StateFlow<Any?>,
) : suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        lifecycle.repeatOnLifecycle(minActiveState) {
            // An empty context needs no switch, so collection runs directly in the
            // repeatOnLifecycle coroutine.
            if (context == EmptyCoroutineContext) {
                flow.collect {
                    scope.value = it
                }
            } else {
                withContext(context) {
                    flow.collect {
                        scope.value = it
                    }
                }
            }
        }
    }
}
