package unnamed

class CallExecutor(@JvmField val delegate: ApiRepository) {

    /**
     * Forwards request, entity and enabled, in that order, then converts the response to a result.
     */
    suspend fun execute(params: CallParams) =
        delegate.requestWithFlag(
            params.request,
            params.entity,
            params.enabled,
        ).toResult()
}
