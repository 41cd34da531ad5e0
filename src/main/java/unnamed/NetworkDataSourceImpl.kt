/*
 * Calls the market API, turns each response into an ApiResult, then passes its data, error and
 * status to the result mapper with identity transforms and returns whatever the mapper produces. A
 * thrown call is logged and becomes FAILED with no data or error; an HTTP success keeps the body;
 * any other response keeps a parsed error. When a response exists, its status comes from the raw
 * HTTP code.
 */
package unnamed

class NetworkDataSourceImpl(
    private val apiService: ValueWithStatus<MarketApi>,
    private val resultMapper: ApiResultHandler
) : TokenRequestService {

    override suspend fun fetch(dreamId: String): Any {
        // The fetch methods differ only in which helper builds the ApiResult.
        val response = getDreamScale(dreamId)
        return resultMapper.handle(
            response.data,
            response.error,
            response.responseStatus,
            { data -> data },
            { error -> error }
        )
    }

    override suspend fun fetchById(index: Int, dreamId: String): Any {
        val response = getDreamDetails(index, dreamId)
        return resultMapper.handle(
            response.data,
            response.error,
            response.responseStatus,
            { data -> data },
            { error -> error }
        )
    }

    override suspend fun getV2TickerInitialData(): Any {
        val response = runCatching {
            apiService.value.getTickers()
        }.onFailure {
            Logger2.d(it)
        }.getOrNull()
        // Same mapping as the private helpers, written inline for the ticker list.
        val result: ApiResult<List<TickerModel>, Unit> = when {
            response == null -> ApiResult(null, null, ResponseStatus.FAILED)
            // isSuccessful is read from the raw response, covering 2xx codes.
            response.raw().isSuccessful -> ApiResult(response.body(), null, ResponseStatus.fromCode(response.raw().code))
            else -> ApiResult(null, ApiResult.parseError(response, apiService.status, Unit::class), ResponseStatus.fromCode(response.raw().code))
        }
        return resultMapper.handle(
            result.data,
            result.error,
            result.responseStatus,
            { data -> data },
            { error -> error }
        )
    }

    /**
     * For example, a 404 reply yields null data, an error parsed from that response and the status
     * mapped from 404.
     */
    private suspend fun getDreamScale(dreamId: String): ApiResult<TradeScalesDto, Unit> {
        val response = runCatching {
            apiService.value.getSymbolScales(dreamId)
        }.onFailure {
            Logger2.d(it)
        }.getOrNull()
            ?: return ApiResult(null, null, ResponseStatus.FAILED)
        val (data, error) = if (response.raw().isSuccessful) {
            // A missing body yields null data.
            Pair(response.body(), null)
        } else {
            Pair(null, ApiResult.parseError(response, apiService.status, Unit::class))
        }
        return ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
    }

    private suspend fun getDreamDetails(index: Int, dreamId: String): ApiResult<TradeOrderBookDto, Unit> {
        val response = runCatching {
            apiService.value.getSymbolDetails(index, dreamId)
        }.onFailure {
            Logger2.d(it)
        }.getOrNull()
            ?: return ApiResult(null, null, ResponseStatus.FAILED)
        // Same branching as getDreamScale: success keeps the body, otherwise parseError reads the
        // response with the service status.
        val (data, error) = if (response.raw().isSuccessful) {
            Pair(response.body(), null)
        } else {
            Pair(null, ApiResult.parseError(response, apiService.status, Unit::class))
        }
        return ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
    }

}
