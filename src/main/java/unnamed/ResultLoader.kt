/*
 * Maps the repository's count result for a user into a resource state, converting success data
 * with toConvertPairsModel and turning a failure into a Failure.
 */
package unnamed

class ResultLoader(
    val source: ApiRepository
) {

    suspend fun fetchResult(userId: String): Resource.ResourceState<Any?, *> {
        return when (val outcome = source.requestCount(userId)) {
            is Result2.Failed ->
                outcome.businessError?.let {
                    Resource.ResourceState.Failure(error = outcome.businessError, exception = null)
                } ?: Resource.ResourceState.Failure(error = null, exception = outcome.techException)
            is Result2.Success ->
                Resource.ResourceState.ResourceSuccess(
                    data = outcome.data.let(::toConvertPairsModel)
                )
        }
    }
}
