package unnamed

internal class StatusFlowInteractor(
    val repository: TransferRepository,
    val channelCollector: ChannelCollector,
): BaseUseCase<ActivatePromoCodeModel, String, ActivatePromoCodeData>() {

    /**
     * The repository result is emitted on success. Any error goes through onError with the same
     * collector.
     */
    override suspend operator fun invoke(resultCollector: ResultCollector, params: ActivatePromoCodeData) {
        channelCollector.collect(
            state = { resultCollector.emitResult(repository.activatePromoCode(params)) },
            errorState = { error -> onError(resultCollector, error) },
        )
    }
}
