/*
 * Each call runs the service request inside runCatching and reports any thrown exception to
 * ErrorLogger. It builds an ApiResult: a successful HTTP response keeps the body with no error,
 * another status keeps no body and an error parsed by ApiResult.parseError with service.status and
 * a per-call error class, and a thrown exception gives FAILED with neither. The status comes from
 * the raw HTTP code. responseMapper.handle then receives data, error, status and two extractors,
 * one for the body and one for the error.
 */
package unnamed

/**
 * fetchWallet and fetchByRequest call primaryService, and fetchAll calls fallbackService. Every
 * result ends up in responseMapper.handle.
 */
class RemoteCallExecutor constructor(
    val primaryService: ValueWithStatus<TradeService>,
    val fallbackService: ValueWithStatus<FallbackService>,
    val responseMapper: ResponseHandler
) : WalletDataSource {
    /**
     * Places a limit order through primaryService; the body yields orderId and an OrderError
     * yields its message.
     */
    override suspend fun fetchWallet(params: CreateLimitOrderRequest) =
        primaryService.let { service ->
            runCatching {
                service.value.createLimitOrder(params)
            }.onFailure {
                // Reporting happens before fold, so a thrown exception is logged and also becomes
                // a FAILED result.
                ErrorLogger.report(it)
            }.fold(
                onSuccess = { response ->
                    val converter = service.status
                    val errorClass = OrderError::class
                    val parsed = if (response.raw().isSuccessful) {
                        // OkHttp counts codes 200 to 299 as successful, so 201 keeps the body
                        // while 404 goes to parseError.
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, converter, errorClass))
                    }
                    ApiResult(parsed.first, parsed.second, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = {
                    ApiResult(null, null, ResponseStatus.FAILED)
                }
            )
        }.let { result ->
            responseMapper.handle(result.data, result.error, result.responseStatus, { it.orderId }, { it.message })
        }


    /**
     * Lists markets through fallbackService. The error class is Unit, so the error extractor
     * always returns null. A non-null result list is copied into a new ArrayList, while a null one
     * stays null.
     */
    override suspend fun fetchAll() =
        fallbackService.let { service ->
            runCatching {
                service.value.fetchAll()
            }.onFailure {
                ErrorLogger.report(it)
            }.fold(
                onSuccess = { response ->
                    val converter = service.status
                    val errorClass = Unit::class
                    val parsed = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, converter, errorClass))
                    }
                    ApiResult(parsed.first, parsed.second, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = {
                    ApiResult(null, null, ResponseStatus.FAILED)
                }
            )
        }.let { result ->
            responseMapper.handle(
                result.data,
                result.error,
                result.responseStatus,
                // The market list as received.
                { response -> MarketExchangeModel(response.result?.let { ArrayList(it) }) },
                { _: Unit -> null as String? }
            )
        }

    /**
     * Places a market order through primaryService, with the same error class and extractors as
     * fetchWallet.
     */
    override suspend fun fetchByRequest(request: CreateMarketOrderRequest) =
        primaryService.let { service ->
            runCatching {
                service.value.createMarketOrder(request)
            }.onFailure {
                ErrorLogger.report(it)
            }.fold(
                onSuccess = { response ->
                    val converter = service.status
                    val errorClass = OrderError::class
                    val parsed = if (response.raw().isSuccessful) {
                        Pair(response.body(), null)
                    } else {
                        Pair(null, ApiResult.parseError(response, converter, errorClass))
                    }
                    ApiResult(parsed.first, parsed.second, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = {
                    ApiResult(null, null, ResponseStatus.FAILED)
                }
            )
        }.let { result ->
            responseMapper.handle(
                result.data,
                result.error,
                result.responseStatus,
                { it.orderId },
                { it.message }
            )
        }

}
