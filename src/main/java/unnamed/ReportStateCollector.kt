package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the report for the given ReportState and reports either the result or the error through
 * the emitter.
 */
class ReportStateCollector(
    private val source: NetworkRepository,
    private val store: ChannelCollector,
) : PaginatedUseCaseBase<List<ConfirmResult>, ExtendedAuthConfirmModel, ReportState>() {
    override suspend fun factory(
        emitter: FlowCollector<Resource.ResourceState<List<ConfirmResult>, ExtendedAuthConfirmModel>>,
        reportState: ReportState,
    ) {
        // Errors are passed to emitData rather than propagating out of factory.
        store.collect(
            { emitter.emit(source.getReport(reportState)) },
            { error -> emitData(emitter, error) }
        )
    }

}
