package unnamed

/**
 * Re-enters the use case's factory when the suspended call resumes.
 */
class MerchantStatisticsFactoryContinuation(
    private val useCase: GetMerchantStatisticsUseCase,
) {
    /**
     * Both arguments are passed as null on every re-entry.
     */
    suspend fun factory(): Any? = useCase.factory(null, null)
}
