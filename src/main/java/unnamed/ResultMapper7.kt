package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultMapper7(
    val source: UserSettingsRepositoryImpl,
) : PaginatedUseCaseBase<ReferralsStatsModel, String, Unit>() {
    override suspend fun FlowCollector<ReferralsStatsModel>.execute(
        params: Unit
    ) {
        mapResult()
    }

    /**
     * Fetches stats once per call; Success emits the data, any Failed emits a failure carrying
     * null.
     */
    suspend fun FlowCollector<ReferralsStatsModel>.mapResult() {
        val result = source.fetchStats()
        when (result) {
            is Result2.Success ->
                emitValue(result.data)
            is Result2.Failed ->
                emitFailure(null)
        }
    }
}
