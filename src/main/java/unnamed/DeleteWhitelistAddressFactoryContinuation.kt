/*
 * Resumes DeleteWhitelistAddressUseCase.factory: invokeSuspend stores the result, sets the sign
 * bit of label and calls factory again with this continuation.
 */
package unnamed

@Suppress("SpellCheckingInspection")
class DeleteWhitelistAddressFactoryContinuation(
    val useCase: DeleteWhitelistAddressUseCase,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {

    var repository: WhitelistRepository? = null
    var pendingUseCase: DeleteWhitelistAddressUseCase? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
