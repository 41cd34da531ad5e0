/*
 * Wraps one API call as a use case. switchCoinPayments hands the data and the caller's scope to
 * execute, whose flow carries the states from factory. factory builds the request, sends it, and
 * emits the outcome into the collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * Switches payments in one coin of a merchant on or off (v1/merchant/settings/payments/currencies/set).
 */
class MerchantSettingsRepository(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<Unit, String, SwitchMerchantCoinSettingsPaymentsUseCaseData>() {

    /** The request's states: Loading, then success or the server's message. */
    fun switchCoinPayments(
        data: SwitchMerchantCoinSettingsPaymentsUseCaseData,
        scope: CoroutineScope,
    ): Flow<ResourceState<Unit, String>> = execute(data, scope)

    override suspend fun factory(
        collector: FlowCollector<ResourceState<Unit, String>>,
        params: SwitchMerchantCoinSettingsPaymentsUseCaseData
    ) {
        // The use case data is copied field for field into the request, with no checks here.
        val request = MerchantSwitchCoinSettingsPaymentRequest(
            currencyCode = params.currencyCode,
            isEnabled = params.isEnabled,
            merchantId = params.merchantId,
            networkCode = params.networkCode,
        )
        // On failure, businessError is passed on only when it is a String; any other type becomes
        // null.
        when (val result = repository.sendQuery(request)) {
            is Result2.Success -> emitValue(collector, Unit)
            is Result2.Failed -> emitData(collector, result.businessError as? String)
        }
    }
}
