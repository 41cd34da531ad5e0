package unnamed

class RequestHandler3(
    val service: WalletDataSource
) : ResultUseCase<String, String, WalletParams>() {
    override suspend fun invoke(scope: BI0, input: WalletParams) {
        // Failures emit the business error; only success data reaches collectData.
        when (val result = service.fetchWallet(input)) {
            is Result2.Failed -> emitData(scope, result.businessError)
            is Result2.Success -> collectData(scope, result.data)
        }
    }
}
