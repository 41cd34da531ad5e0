package unnamed

/**
 * fetchWallet and fetchByRequest call primaryService, and fetchAll calls fallbackService. Every
 * result ends up in responseMapper.toEntity.
 */
class RemoteCallExecutor constructor(
    val primaryService: ValueWithStatus<TradeService>,
    val fallbackService: ValueWithStatus<FallbackService>,
    val responseMapper: ResponseHandler
) : WalletDataSource {
    override suspend fun fetchWallet(request: WalletRequest) =
        primaryService.let { service ->
            runCatching {
                // Anything thrown here is reported and becomes a FAILED result with no data and no
                // error, instead of propagating.
                service.value.createLimitOrder(request.toApiRequest())
            }.onFailure {
                ErrorLogger.report(it)
            }.fold(
                onSuccess = { response ->
                    val converter = service.status
                    val errorClass = OrderError::class
                    val parsed = if (response.raw().isSuccessful) {
                        Pair(response.body() as? OrderResponse, null)
                    } else {
                        // On the other branch, the error body is parsed with the service's
                        // converter into OrderError.
                        Pair(null, ApiResult.parseError(response, converter, errorClass))
                    }
                    ApiResult(parsed.first, parsed.second, ResponseStatus.fromCode(response.raw().code))
                },
                onFailure = {
                    ApiResult(null, null, ResponseStatus.FAILED)
                }
            )
        }.let { result ->
            responseMapper.handle(result.data, result.error, result.responseStatus, ErrorMapper(10), ValueMapper(12))
        }

    private fun WalletRequest.toApiRequest(): CreateLimitOrderRequest {
        return CreateLimitOrderRequest(
            networkId = networkId,
            toUserId = toUserId,
            blockChainName = blockChainName,
            customProperties = customProperties
        )
    }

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
                        Pair(response.body() as? FallbackResponse, null)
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
                FetchAllMapper(11),
                FetchAllErrorMapper(7)
            )
        }

    override suspend fun fetchByRequest(request: MarketRequest) =
        primaryService.let { service ->
            runCatching {
                service.value.createMarketOrder(
                    request.toApiRequest()
                )
            }.onFailure {
                ErrorLogger.report(it)
            }.fold(
                onSuccess = { response ->
                    val converter = service.status
                    val errorClass = OrderError::class
                    val parsed = if (response.raw().isSuccessful) {
                        Pair(response.body() as? OrderResponse, null)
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
                MappingFunction(8),
                MappingFunction3(12)
            )
        }

    /**
     * A market order sends fromUserId, while a limit order sends toUserId.
     */
    private fun MarketRequest.toApiRequest(): CreateMarketOrderRequest {
        return CreateMarketOrderRequest(
            networkId = networkId,
            fromUserId = fromUserId,
            blockChainName = blockChainName,
            customProperties = customProperties
        )
    }
}
