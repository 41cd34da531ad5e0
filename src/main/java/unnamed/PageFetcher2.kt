package unnamed

class PageFetcher2(
    val repository: ApiRepository3
) : SuspendFunction<ConvertOrderModel, String, ConvertMarketUseCaseData>() {
    override suspend fun execute(
        flow: BI0<String>,
        parameters: ConvertMarketUseCaseData
    ) {
        val result = repository.queryList(
            parameters.amount,
            parameters.from,
            parameters.to,
            parameters.type
        )
        when (result) {
            is Result2.Success -> {
                // A successful result whose data is null emits null through emitData and returns,
                // so emitValue is not called.
                flow.emitValue(result.data ?: return flow.emitData(null))
            }

            is Result2.Failed -> {
                return flow.emitData(result.businessError)
            }
        }
    }
}
