/*
 * Flow of UserPrefs that collects the filtered upstream through MappedFlowCollector; the filter
 * first keeps the collector's cast from failing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPrefsFlow(
    private val upstream: FilterIsInstanceFlow
) : Flow<UserPrefs> {
    override suspend fun collect(collector: FlowCollector<UserPrefs>) {
        upstream.collect(
            MappedFlowCollector(collector)
        )
    }
}
