/*
 * A Flow of Boolean where each collect subscribes to the upstream PinInputFlow through a fresh
 * PinCodeEmitMapper, so every collector triggers its own repository requests.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinCodeEnterFlow(
    private val upstream: PinInputFlow,
    private val useCase: PinCodeEnterViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            PinCodeEmitMapper(
                collector = collector,
                useCase = useCase
            )
        )
    }
}
