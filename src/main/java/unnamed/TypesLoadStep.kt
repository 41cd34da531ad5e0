package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TypesLoadStep(val repository: ServiceCaller) :
    FlowUseCase<List<PaymentCurrencyModel>, String, Unit>() {
    override suspend fun factory(
        collector: FlowCollector<Resource.ResourceState<List<PaymentCurrencyModel>, String>>,
        params: Unit,
    ) {
        loadTypes(collector)
    }

    suspend fun loadTypes(collector: FlowCollector<Resource.ResourceState<List<PaymentCurrencyModel>, String>>) {
        when (val result = repository.fetchHome()) {
            is Result2.Success -> {
                // The server's currencies (v1/merchant/payment/currencies): code, icon, type and networks.
                val types = result.data?.map {
                    PaymentCurrencyModel(currencyCode = it.currencyCode, icon = it.iconUrl, type = CurrencyKind.fromKey(it.typeKey),
                        networks = it.networks?.map { n ->
                            PriceItem(n.code, n.name, n.status, n.min, n.max, n.decimal, n.isPriorityAvailable, n.tokenStandard,
                                n.isMemoAvailable ?: false, n.isPopularChoice ?: false)
                        })
                }
                // A missing list emits null, the same as a failure, while an empty list is emitted as
                // an empty list.
                if (types == null) {
                    emitData(collector, null)
                } else {
                    emitValue(collector, types ?: emptyList())
                }
            }

            is Result2.Failed -> {
                // Ошибка загрузки списка
                emitData(collector, null)
            }
        }
    }
}
