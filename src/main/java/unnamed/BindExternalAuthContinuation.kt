/*
 * Continuation for OauthBindRepositoryImpl.bindExternalAuth: on resume it stores the result, sets
 * the sign bit of label and calls bindExternalAuth again with null arguments and itself.
 */
package unnamed

internal class BindExternalAuthContinuation(
    private val repository: OauthBindRepositoryImpl,
    completion: InterceptedContinuation?,
) : InterceptedContinuation(completion) {
    var repositoryRef: OauthBindRepositoryImpl? = null
    var request: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.bindExternalAuth(null, null, this)
    }
}
