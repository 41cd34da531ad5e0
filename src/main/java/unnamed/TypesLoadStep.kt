package unnamed

class TypesLoadStep(val repository: ServiceCaller) :
    FlowUseCase<List<PaymentCurrencyModel>, String, Unit>() {
    override suspend fun execute(
        collector: DataCollector<List<PaymentCurrencyModel>?>,
        model: Unit,
    ) {
        loadTypes(collector)
    }

    suspend fun loadTypes(collector: DataCollector<List<PaymentCurrencyModel>?>) {
        when (val result = repository.fetchHome()) {
            is Result2.Success -> {
                val types = result.data
                // An empty list emits null, the same as a failure, while a null list is emitted as
                // an empty list.
                if (types != null && types.isEmpty()) {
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
