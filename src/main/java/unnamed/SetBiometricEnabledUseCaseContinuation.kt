/*
 * Resumption state for a suspending call on `ResponseCallbackWrapper`. On resume it saves the
 * result, sets the sign bit of `label`, and calls `callSuspending` again with `isEnabled` false.
 */
package unnamed

class SetBiometricEnabledUseCaseContinuation(
    val useCase: ResponseCallbackWrapper,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return useCase.callSuspending(isEnabled = false, this)
    }
}
