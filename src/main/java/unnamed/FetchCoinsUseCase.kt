/*
 * Turns the repository's merchant detail into a MerchantCurrenciesDataModel for the base class's
 * execute flow. getCurrencies passes the merchant uuid to execute. The base class then runs
 * factory, which emits either the mapped data or the business error.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource.ResourceState

/**
 * The coins a merchant accepts payments in, with their switches and discounts, and the largest
 * discount and commission it may set.
 */
class FetchCoinsUseCase(
    private val repository: ApiRepository
) : PaginatedUseCaseBase<MerchantCurrenciesDataModel, String, String>() {

    /** The coin settings screen's load of the merchant [uuid]'s coins. */
    fun getCurrencies(uuid: String, scope: CoroutineScope): Flow<ResourceState<MerchantCurrenciesDataModel, String>> =
        execute(uuid, scope)

    /**
     * A null result is passed to collectData as null data. A null currency list becomes an empty
     * list.
     */
    override suspend fun factory(
        collector: FlowCollector<ResourceState<MerchantCurrenciesDataModel, String>>,
        param: String
    ) {
        // Each discount string is parsed as a BigDecimal and truncated to an Int, so "12.7" gives
        // 12. A string that does not parse gives null.
        when (val result = repository.fetchDetail(param)) {
            is Result2.Success -> collectData(collector, result.data.result?.let { info ->
                MerchantCurrenciesDataModel(
                    info.maxDiscount,
                    info.maxCommission,
                    info.currencies.orEmpty().map { currency ->
                        MerchantCurrenciesItemModel(
                            currencyCode = currency.currencyCode,
                            currencyIconUrl = currency.iconUrl,
                            networkCode = currency.networkCode,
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
