package unnamed

/**
 * The fetch use case.
 */
class FetchUseCase(
    val source: NetworkRequestHandler
) {
    /**
     * Executes the use case. This function performs the operation on [source] and returns
     * its output converted by toResult.
     */
    suspend operator fun invoke() = source.fetchResult().toResult()
}
