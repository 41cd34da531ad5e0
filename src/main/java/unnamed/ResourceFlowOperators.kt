package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs [action] for each Loading state; every state passes on unchanged. */
inline fun <T, E> Flow<Resource.ResourceState<T, E>>.onRunning(
    crossinline action: suspend () -> Unit,
): Flow<Resource.ResourceState<T, E>> = onEach { state ->
    if (state is Resource.ResourceState.Loading) action()
}

/** Runs [action] with each Failure, handled or not; every state passes on unchanged. */
inline fun <T, E> Flow<Resource.ResourceState<T, E>>.onFailure(
    crossinline action: suspend (Resource.ResourceState.Failure<E>) -> Unit,
): Flow<Resource.ResourceState<T, E>> = onEach { state ->
    if (state is Resource.ResourceState.Failure) action(state)
}

/** Runs [action] with the data of each success; every state passes on unchanged. */
inline fun <T, E> Flow<Resource.ResourceState<T, E>>.onSuccess(
    crossinline action: suspend (T) -> Unit,
): Flow<Resource.ResourceState<T, E>> = onEach { state ->
    if (state is Resource.ResourceState.ResourceSuccess) action(state.data)
}
