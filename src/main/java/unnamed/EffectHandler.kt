package unnamed

class SignUpCodeConfirmationUseCase(
    private val networkRepository: NetworkRepository,
    private val dispatcherProvider: DispatcherProvider
) : PaginatedUseCaseBase<CodeConfirmationResult, CodeConfirmErrorModel, SignUpCodeConfirmationUseCaseData>() {
    override suspend fun handle(
        action: SaveableFlowUseCaseAction,
        data: SignUpCodeConfirmationUseCaseData
    ) {
        // Wrapped in a suspend lambda so the request runs only when makeRequestWithBlankResponse
        // invokes it.
        val networkRequest = suspend { networkRepository.signUpCodeConfirmation(data.resendCode) }

        val successBody: suspend (CodeConfirmationResult) -> Unit =
            {
                action.onSuccess(it)
            }

        // No failure callback is passed, so this method only ever reports success to action.
        dispatcherProvider.makeRequestWithBlankResponse(
            requestFunction = networkRequest,
            successBody = successBody,
        )
    }
}
