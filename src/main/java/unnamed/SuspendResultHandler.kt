package unnamed

class SuspendResultHandler(
    val dataSource: WalletDataSource
) : SuspendFunction<MarketExchangeModel, String, Unit>() {

    suspend fun processResult(scope: SaveableFlowCollector) {
        // A failed fetch emits null rather than an error; success goes to collectData.
        when (val result = dataSource.fetchAll()) {
            is Result2.Failed -> emitData(scope, null)

            is Result2.Success -> collectData(scope, result.data)

        }
    }

    override suspend fun execute(scope: SaveableFlowCollector, params: Unit) {
        processResult(scope)
    }
}
