package unnamed

/**
 * The deposit address of a wallet on a network, for the receive screen: the server gives a new
 * address of the wallet on that network.
 */
class ReceiveConfigSource(
    private val repository: PayoutRepository,
) {
    suspend fun verifyCode(request: UuidNetworkParams): Result2<ReceiveWalletInfoModel, Unit> =
        when (val result = repository.requestAddress(request.uuid.orEmpty(), request.network.orEmpty())) {
            is Result2.Success -> result.data.result?.let { Result2.Success(it) } ?: Result2.Failed()
            is Result2.Failed -> result
        }
}
