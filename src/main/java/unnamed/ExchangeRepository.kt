/*
 * Serves exchange data from two API holders: key and tariff lookups go to the socket API, while
 * order history and order details go to the plain API. Each call is wrapped in runCatching and
 * passed through handleResponse, which builds an ApiResult from it and hands that to
 * responseHandler.
 */
package unnamed

internal class ExchangeRepository(
	private val primaryService: ValueWithStatus<ExchangeSocketApi>,
	private val secondaryService: ValueWithStatus<ExchangeApi>,
	private val responseHandler: ResponseHandler
) : ExchangeDataSource {
	override suspend fun fetchByKey(key: String) =
		runCatching { primaryService.value.fetch(key) }.handleResponse<KeyResponse>(primaryService) { it }

	override suspend fun fetchPrimary() =
		runCatching { primaryService.value.fetchTariff() }.handleResponse<TariffResponse>(primaryService) { it }

	override suspend fun fetchSecondary() =
		runCatching { secondaryService.value.fetchOrderHistory() }.handleResponse<TradingHistoryResponse>(secondaryService) { it }

	override suspend fun fetchSecondaryByKey() =
		runCatching { secondaryService.value.fetchOrderDetails() }.handleResponse<OrderDetailsResponse>(secondaryService) { it }

	// Logs a failed call, then hands the body (or the parsed error body) and the status to the handler.
	private inline fun <reified T> kotlin.Result<retrofit2.Response<*>>.handleResponse(
		holder: ValueWithStatus<*>,
		noinline mapper: (T?) -> Any?
	): Any? {
		exceptionOrNull()?.let { Logger.d(it) }
		// A thrown call becomes FAILED with neither data nor error; otherwise the HTTP code picks
		// the status.
		val apiResult = if (exceptionOrNull() == null) {
			val response = getOrThrow()
			// A 2xx body that is not a T becomes null data through the safe cast; a non-2xx reply
			// is parsed into an error using the holder's status.
			val (data, error) = if (response.raw().isSuccessful) {
				(response.body() as? T) to null
			} else {
				null to ApiResult.parseError(response, holder.status, String::class)
			}
			ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
		} else {
			ApiResult(null, null, ResponseStatus.FAILED)
		}
		// The final lambda passes the message through unchanged.
		return responseHandler.handle(apiResult.data, apiResult.error, apiResult.responseStatus, mapper) { message: String? -> message }
	}
}
