package unnamed

/**
 * Runs [ifSuccess] with the data of a success or [ifFailure] with a failure; a loading state runs
 * neither.
 */
inline fun <T, E> Resource.ResourceState<T, E>.fold(
    ifSuccess: (T) -> Unit,
    ifFailure: (Resource.ResourceState.Failure<E>) -> Unit,
) {
    when (this) {
        is Resource.ResourceState.ResourceSuccess -> ifSuccess(data)
        is Resource.ResourceState.Failure -> ifFailure(this)
        Resource.ResourceState.Loading -> Unit
    }
}
