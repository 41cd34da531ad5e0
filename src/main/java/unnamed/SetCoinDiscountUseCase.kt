package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * Saves the discount (a positive percent) or additional commission (a negative one) of the
 * parameters screen: for one coin on its network (currencies/set-discount), or for all the
 * merchant's coins (currencies/set-all).
 */
class SetCoinDiscountUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<Unit, String, CommissionState>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<Unit, String>>,
        params: CommissionState
    ) {
        val merchant = params.uuid.orEmpty()
        val percent = params.getSignedValue()
        val result = if (params.isSetForAll) {
            repository.fetchLinks(MerchantDiscountRequest(merchantId = merchant, discountPercent = percent))
        } else {
            repository.fetchMedia(
                MerchantCoinDiscountRequest(
                    currency = params.currency.orEmpty(),
                    discountPercent = percent,
                    merchantId = merchant,
                    network = params.network.orEmpty(),
                )
            )
        }
        when (result) {
            is Result2.Success -> emitValue(collector, Unit)
            // Both endpoints answer their errors as an ErrorBody.
            is Result2.Failed -> emitData(collector, (result.businessError as? ErrorBody)?.message)
        }
    }
}
