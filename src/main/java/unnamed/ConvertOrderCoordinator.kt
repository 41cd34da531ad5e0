/*
 * Turns the outcome of source.fetchAccount() into a resource state: Unit on success, or the error
 * body's message on failure.
 */
package unnamed

class ConvertOrderCoordinator(private val source: RemoteDataRepository) {

    suspend fun cancelAll(): Resource.ResourceState<Unit, String?> {
        // A null businessError gives a Failure with a null message.
        return when (val res = source.fetchAccount()) {
            is Result2.Failed -> Resource.ResourceState.Failure((res.businessError as ErrorBody?)?.message, null)
            is Result2.Success -> Resource.ResourceState.ResourceSuccess(Unit)
        }
    }
}
