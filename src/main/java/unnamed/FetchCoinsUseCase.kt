package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * The coins a merchant accepts payments in, with their switches and discounts, and the largest
 * discount and commission it may set.
 */
class FetchCoinsUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<MerchantCurrenciesDataModel, String, String>() {

    override suspend fun factory(
        collector: FlowCollector<ResourceState<MerchantCurrenciesDataModel, String>>,
        param: String
    ) {
        when (val result = repository.fetchDetail(param)) {
            is Result2.Success -> collectData(collector, result.data.result?.let { info ->
                MerchantCurrenciesDataModel(
                    info.maxDiscount,
                    info.maxCommission,
                    info.currencies.orEmpty().map { currency ->
                        MerchantCurrenciesItemModel(
                            currencyCode = currency.currencyCode,
                            currencyIconUrl = currency.iconUrl,
                            isEnabled = currency.isEnabled,
                            discountPercent = currency.discount?.toBigDecimalOrNull()?.toInt(),
                        )
                    },
                )
            })
            is Result2.Failed -> emitData(collector, result.businessError as String?)
        }
    }
}
