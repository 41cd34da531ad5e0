package unnamed

/**
 * Re-enters the use case's factory when the suspended call resumes.
 */
class StakingInfoFactoryContinuation(
    private val useCase: GetStakingInfoUseCase,
) {
    suspend fun factory(): Any? = useCase.factory(null)
}
