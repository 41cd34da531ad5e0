/*
 * Turns NetworkApi network lists into Result2 values of PriceItem lists. Each public method picks
 * an endpoint and hands it to request, which runs the call, folds the outcome into an ApiResult
 * and passes that to resultFactory with toPriceItems as the success mapper.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * The networks a wallet or a currency can be used over, from NetworkApi: a business wallet's from
 * the merchant endpoint, any other wallet's from the user's, and a currency's withdrawal networks.
 */
class RequestInvoker(
    private val apiService: ValueWithStatus<NetworkApi>,
    private val resultFactory: ApiResultHandler,
) {
    suspend fun executeLimited(walletType: AccountType?, networkType: OperationType?, uuid: String?): Result2<List<PriceItem>, String> {
        // A null operation type falls back to RECEIVE, whose path selects the list asked for.
        val path = (networkType ?: OperationType.RECEIVE).path
        return request {
            // A null uuid is sent as an empty string, not skipped.
            if (walletType == AccountType.BUSINESS) getMerchantNetworks(uuid.orEmpty(), path) else getUserNetworks(uuid.orEmpty(), path)
        }
    }

    suspend fun execute(walletType: AccountType?, networkType: OperationType?, uuid: String?, currency: String): Result2<List<PriceItem>, String> =
        request { getWithdrawalNetworks(currency) }

    private suspend fun request(call: suspend NetworkApi.() -> retrofit2.Response<NetworksResponse>): Result2<List<PriceItem>, String> {
        val result = runCatching { apiService.value.call() }
        result.onFailure {
            // runCatching also catches cancellation, so it is rethrown here; otherwise a cancelled
            // call would end up as a FAILED result. Any other exception is logged.
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            // The body is read only for a 2xx raw response. Otherwise the error body is parsed
            // with Unit as its type.
            val successData = if (response.raw().isSuccessful) response.body() else null
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, Unit::class)
            ApiResult(successData, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            // No response at all gives FAILED with neither data nor error.
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // The error mapper always yields null, so a failure never carries a message string from
        // the body.
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it.toPriceItems() }, { _: Unit -> null as String? })
    }
}

/**
 * Missing networks give an empty list; a null memo or popular flag counts as false.
 */
private fun NetworksResponse.toPriceItems(): List<PriceItem> =
    networks?.networks.orEmpty().map {
        PriceItem(
            code = it.code,
            name = it.name,
            status = it.status,
            min = it.min,
            max = it.max,
            decimal = it.decimal,
            priorityAvailable = it.isPriorityAvailable,
            tokenStandard = it.tokenStandard,
            memoAvailable = it.isMemoAvailable ?: false,
            popularChoice = it.isPopularChoice ?: false,
        )
    }
