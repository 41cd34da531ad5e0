/*
 * Keeps a suspended checkCodeConfirmation call's request, resumed result and step label; on resume
 * it calls repository.checkCodeConfirmation with null and itself.
 */
package unnamed

@DebugInfo(c = "com.belvirel.bundle.data.network.repository.AuthorizationRepositoryImpl", f = "AuthorizationRepository.kt", l = [237], m = "checkCodeConfirmation")
class CheckCodeConfirmationContinuation(
    @JvmField val repository: NetworkRepository,
    completion: Continuation3?
) : Continuation3(completion) {
    @JvmField
    var repositoryCaller: NetworkRepository? = null

    @JvmField
    var request: ServiceHolder? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the top bit is set, so label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return this.repository.checkCodeConfirmation(null, this)
    }
}
