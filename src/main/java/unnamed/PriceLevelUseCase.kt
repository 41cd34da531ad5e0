package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The order book of a symbol grouped at a scale (an index of the symbol's scales), from the market API. */
class PriceLevelUseCase(
    private val dataSource: TokenRequestService,
) : SuspendFunction<AsksBitsDataDto, Unit, GetOrderBookUseCaseData>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<AsksBitsDataDto, Unit>>, params: GetOrderBookUseCaseData) {
        when (val result = dataSource.fetchById(params.scale ?: 0, params.symbol)) {
            is Result2.Success<*> -> collectData(collector, (result.data as? TradeOrderBookDto)?.asksBitsDataDto)
            else -> emitData(collector, null)
        }
    }
}
