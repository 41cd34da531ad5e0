package unnamed

class CodeVerifier(
    val codeRepository: TransferRepository2
) {
    /**
     * Turns the ramp link response for this request's uuid and network into a Result2.
     */
    suspend fun verifyCode(request: UuidNetworkParams): Result2<Unit, *> {
        return codeRepository.requestRampLink(request.uuid, request.network).toResult()
    }
}
