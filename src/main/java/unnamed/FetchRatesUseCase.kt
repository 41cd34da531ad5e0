/*
 * Loads the merchant's info through ApiCallRepository.fetchStatus and maps it into a
 * MerchantInfoModel. The base class's flow then emits either that model or the server's business
 * error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * The merchant's info for its general settings: the source of its rates (course source) and the
 * accuracy it accepts payments with.
 */
class FetchRatesUseCase(
    private val repository: ApiCallRepository
) : PaginatedUseCaseBase<MerchantInfoModel, String, String>() {

    /**
     * The fields are copied positionally into MerchantInfoModel's constructor, so their order must
     * match its parameters. A null result emits null data.
     */
    override suspend fun factory(
        collector: FlowCollector<ResourceState<MerchantInfoModel, String>>,
        param: String
    ) {
        // On failure the business error is emitted unchanged, with no cast.
        when (val result = repository.fetchStatus(param)) {
            is Result2.Success -> collectData(collector, result.data.result?.let { info ->
                MerchantInfoModel(
                    info.uuid,
                    info.name,
                    info.merchantStatus,
                    info.projectName,
                    info.accuracyPaymentPercent,
                    info.courseSource,
                    info.isPaymentCheckAml,
                    info.courseSourceIcon,
                    info.courseSourceName,
                )
            })
            is Result2.Failed -> emitData(collector, result.businessError)
        }
    }
}
