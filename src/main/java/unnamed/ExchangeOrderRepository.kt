package unnamed

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Cancels through [orderApi] and pages the open orders and the history through [ordersApi]. Every
 * call follows the same steps: a thrown call is logged and becomes FAILED with no data and no
 * error; otherwise a 2xx keeps the body and any other code has its error body parsed, and the
 * status follows the HTTP code. [responseHandler] then makes the [Result2].
 */
class ExchangeOrderRepository(
    private val orderApi: ValueWithStatus<ExchangeOrderApi>,
    private val ordersApi: ValueWithStatus<ExchangeOrderListApi>,
    private val responseHandler: ApiResultHandler
) : ExchangeOrderSource {

    override suspend fun cancelOrder(id: String): Result2<Boolean, String> {
        val result = toApiResult(orderApi, runCatching { orderApi.value.getExchangeOrder(id) })
        return responseHandler.handle(result.data, result.error, result.responseStatus, { it.success }, { _: Unit -> null as String? })
    }

    override suspend fun getPendingOrders(cursor: String?, perPage: Int, pair: String?): Result2<PendingOrdersResponse, String> {
        val result = toApiResult(ordersApi, runCatching { ordersApi.value.getPendingOrders(cursor, perPage, pair) })
        return responseHandler.handle(result.data, result.error, result.responseStatus, { it }, { _: Unit -> null as String? })
    }

    override suspend fun getOrderHistory(cursor: String?, perPage: Int, pair: String?): Result2<OrderHistoryResponse, String> {
        val result = toApiResult(ordersApi, runCatching { ordersApi.value.getOrderHistory(cursor, perPage, pair) })
        return responseHandler.handle(result.data, result.error, result.responseStatus, { it }, { _: Unit -> null as String? })
    }

    private inline fun <reified T> toApiResult(holder: ValueWithStatus<*>, call: kotlin.Result<Response<T>>): ApiResult<T, Unit> {
        call.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val response = call.getOrNull() ?: return ApiResult(null, null, ResponseStatus.FAILED)
        // A missing body gives null data.
        val (data, error) = if (response.raw().isSuccessful) {
            response.body() to null
        } else {
            null to ApiResult.parseError(response, holder.status, Unit::class)
        }
        return ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
    }
}
