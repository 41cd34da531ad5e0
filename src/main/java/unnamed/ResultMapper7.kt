/*
 * Turns one fetch of referral stats into one resource state, so each factory call makes a single
 * request and a single emission.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultMapper7(
    val source: UserSettingsRepositoryImpl,
) : PaginatedUseCaseBase<ReferralsStatsModel, String, Unit>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<ReferralsStatsModel, String>>,
        params: Unit
    ) {
        collector.mapResult()
    }

    suspend fun FlowCollector<Resource.ResourceState<ReferralsStatsModel, String>>.mapResult() {
        val result = source.fetchStats()
        // A success passes its data on, while a failure emits null, so none of the failure's
        // content reaches the collector.
        when (result) {
            is Result2.Success ->
                emitValue(this, result.data)
            is Result2.Failed ->
                emitData(this, null)
        }
    }
}
