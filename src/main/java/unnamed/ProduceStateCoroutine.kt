/*
 * Builds a ProduceStateScopeImpl from the state and this scope's context, then runs block on it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.runProduceState(
	state: MutableState<T?>,
	block: suspend ValueBinding<T?>.() -> Unit
) {
	val stateValue = ProduceStateScopeImpl(state, this.coroutineContext)
	return block.invoke(stateValue)
}
