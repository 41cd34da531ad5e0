package unnamed

class FetchDataHandler(
    val repository: PushRepository
) : ResultUseCase<Unit, Unit, TicketMessagesData>() {
    override suspend fun invoke(scope: BI0, input: TicketMessagesData) {
        val ticketUuid = input.ticketUuid
        val ids = input.ids
        // Payloads are ignored; failure and success differ only by which emit method receives
        // Unit.
        when (repository.markMessagesRead(ticketUuid, ids)) {
            is Result2.Failed -> {
                emitData(scope, Unit)
            }
            is Result2.Success -> {
                emitValue(scope, Unit)
            }
        }
    }
}
