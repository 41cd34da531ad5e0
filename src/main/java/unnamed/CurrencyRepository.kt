package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * The currencies the server offers (v1/config/equivalent-currency/list) of one [CurrencyType],
 * narrowed to those matching a search; a failure carries the server's message when it gave one.
 */
class CurrencyRepository(
    private val link: ValueWithStatus<UserApi>,
    private val responseHandler: ResponseHandler,
) {

    /** A call that throws is logged and becomes a failure with no error, as in [NetworkApiImpl]. */
    suspend fun fetchBalances(type: CurrencyType, search: String): Result2<List<DetailValue>, String> {
        val response = runCatching {
            link.value.getEquivalentCurrencies(type.name.lowercase(), search)
        }.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }.fold(
            onSuccess = {
                if (it.isSuccessful) {
                    ApiResult(it.body(), null, ResponseStatus.fromCode(it.code()))
                } else {
                    ApiResult(null, ApiResult.parseError(it, link.status, ErrorBody::class), ResponseStatus.fromCode(it.code()))
                }
            },
            onFailure = {
                ApiResult(null, null, ResponseStatus.FAILED)
            },
        )
        return responseHandler.handle(
            result = response.data,
            error = response.error,
            responseStatus = response.responseStatus,
            { body -> body.currencies.orEmpty().mapNotNull { dto -> dto.currencyCode?.let { DetailValue(it) } } },
            { error -> error.message },
        )
    }
}
