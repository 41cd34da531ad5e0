package unnamed

class CodeVerifier(
    val codeRepository: PayoutRepository
) {
    /**
     * Turns the ramp link response for this request's uuid and network into the state of a request.
     */
    suspend fun verifyCode(request: UuidNetworkParams): Resource.ResourceState<RampLinkResponse, Any> {
        return codeRepository.requestRampLink(request.uuid.orEmpty(), request.network.orEmpty()).toResult()
    }
}
