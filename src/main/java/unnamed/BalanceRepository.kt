package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Asks the server to send the balance report of a day: to the account's own e-mail, or to the
 * e-mail given. Success carries the server's answer, failure its error (Unit).
 */
internal class BalanceRepository(private val repository: PayoutRepository) :
    FlowUseCase<CreateWithdrawResponse, Unit, BalanceReportRequest>() {

    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<CreateWithdrawResponse, Unit>>,
        params: BalanceReportRequest,
    ) {
        when (val result = repository.createTransaction(params.useAccountEmail, params.email.orEmpty(), params.date)) {
            is Result2.Success -> emitValue(collector, result.data)
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
