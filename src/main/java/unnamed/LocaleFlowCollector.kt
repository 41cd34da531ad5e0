package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocaleFlowCollector(
    private val flow: Flow<UserPrefs>,
) : Flow<LocaleState> {
    /**
     * Each collect re-collects the source and emits one LocaleState per UserPrefs.
     */
    override suspend fun collect(collector: FlowCollector<LocaleState>) {
        flow.collect(LocaleMapEmitter(collector))
    }
}
