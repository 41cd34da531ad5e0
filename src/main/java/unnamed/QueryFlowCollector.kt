package unnamed

class QueryFlowCollector(val repository: PushRepository) :
    FlowUseCase<QT1<List<PageItem>, String>, String, String>() {

    override suspend fun collect(scope: BI0, params: String) {
        // All pagination work runs inside U80.c; this function emits nothing itself.
        U80.c(TicketsPaginationFactory(params, this, scope, null))
    }
}
