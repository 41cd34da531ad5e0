package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocaleFlowCollector(
    private val flow: Flow<UserPrefs>,
) : Flow<MainUiState> {
    /**
     * Each collect re-collects the source and emits one MainUiState per UserPrefs.
     */
    override suspend fun collect(collector: FlowCollector<MainUiState>) {
        flow.collect(LocaleMapEmitter(collector))
    }
}
