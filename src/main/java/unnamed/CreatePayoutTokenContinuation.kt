/*
 * Holds the values createPayoutToken needs when it resumes, and re-enters that method with this
 * object on resumption.
 */
package unnamed

// Resumption state of UserSettingsRepositoryImpl.createPayoutToken.
class CreatePayoutTokenContinuation(
    val repositoryRef: UserSettingsRepositoryImpl,
    continuation: InterceptedContinuation
) : InterceptedContinuation(continuation) {
    var tokenRequest: ServiceHolder? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before re-entering and leaves the lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return repositoryRef.createPayoutToken(this)
    }

    var repository: UserSettingsRepositoryImpl? = null
}
