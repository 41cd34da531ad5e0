package unnamed

/**
 * Ends the user's session: asks the server to log out (`v1/user/logout`), then drops what the
 * session left on the device: both tokens, the PIN code, the feature-enabling flags and the
 * cached shared values. The device id stays. The component also hands over the app's
 * preferences store ([stateRepository]); logging out leaves those preferences as they are.
 */
class SessionManager(
    private val pinCodeRepository: PinCodeRepositoryImpl,
    private val stateRepository: DataStoreWrapper,
    private val featureFlags: FeatureFlags,
    private val cache: ConcurrentInstanceCache,
    private val coreRepository: NetworkRepository,
    private val tokenRepository: TokenRepository,
) {

    /**
     * With [force] the device is cleared even when the server call fails; without it a failure
     * leaves the session in place. Either way the server's answer is returned.
     */
    suspend fun logout(force: Boolean): Resource.ResourceState<Any?, Any?> {
        val result = coreRepository.logout().toResult()
        if (result is Resource.ResourceState.Failure<*> && !force) return result
        tokenRepository.clear()
        pinCodeRepository.clearPinCode()
        featureFlags.setTwoFaEnabled(false)
        featureFlags.setKycEnabled(false)
        cache.clear()
        return result
    }
}
