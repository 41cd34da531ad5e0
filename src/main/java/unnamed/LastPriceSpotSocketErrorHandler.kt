package unnamed

// Error handler of the last price socket flow
class LastPriceSpotSocketErrorHandler(
    val useCase: GetLastPriceSpotSocketMessagesUseCaseImpl,
) : suspend (BI0, Throwable) -> Unit {

    /**
     * Every error, whatever its type, only triggers the socket manager's onError.
     */
    override suspend fun invoke(collector: BI0, error: Throwable) {
        useCase.socketManager.onError()
    }
}
