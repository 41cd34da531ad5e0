package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.runProduceState(
	state: MutableValue<T?>,
	block: suspend ValueBinding<T?>.() -> Unit
) {
	// Wraps the given state together with the caller's coroutine context.
	val stateValue = ProduceStateScopeImpl(state, this.coroutineContext)
	return block.invoke(stateValue)
}
