/*
 * Carries the resumption of AccountRepositoryImpl.createDeleteAccountRequest: each resume keeps
 * the incoming result, sets label's sign bit and calls that method again with this object.
 */
package unnamed

@CoroutineDebugMetadata(
    c = "com.belvirel.bundle.data.network.repository.AccountRepositoryImpl",
    f = "AccountRepository.kt",
    l = [438],
    m = "createDeleteAccountRequest",
)
internal class CreateDeleteAccountRequestContinuation(
    val owner: AccountRepositoryImpl,
    completion: ContinuationImplBase?,
) : ContinuationImplBase(completion) {

    var savedRepository: AccountRepositoryImpl? = null

    var savedRequest: RequestData? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR keeps label's lower bits, so a repeated resume leaves them unchanged.
        label = label or Int.MIN_VALUE
        return owner.createDeleteAccountRequest(null, this)
    }
}
