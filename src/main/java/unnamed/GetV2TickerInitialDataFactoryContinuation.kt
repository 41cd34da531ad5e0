package unnamed

/**
 * Re-enters the use case's factory when the suspended call resumes.
 */
class GetV2TickerInitialDataFactoryContinuation(
    private val useCase: GetV2TickerInitialDataUseCase,
) {
    suspend fun factory(): Any? = useCase.factory(null)
}
