package unnamed

// True once the result is no longer in its loading state.
class GetCurrentCountryContinuation {
    suspend operator fun invoke(result: Resource.ResourceState<*, *>): Boolean {
        // Every subtype other than Loading returns true, whatever its outcome.
        return result !is Resource.ResourceState.Loading
    }
}
