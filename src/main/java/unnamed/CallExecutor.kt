package unnamed

class CallExecutor(@JvmField val delegate: ApiRepository) {

    /**
     * Forwards the merchant, the coin and the switch, in that order, then converts the response to a result.
     */
    suspend fun execute(params: Tensor) =
        delegate.requestWithFlag(
            params.merchantUuid,
            params.currencyCode,
            params.isEnabled,
        ).toResult()
}
