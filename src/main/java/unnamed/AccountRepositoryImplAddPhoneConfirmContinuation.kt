/*
 * Holds the suspended state of addPhoneConfirm on the given repository and re-enters that call
 * when resumed.
 */
package unnamed

internal class AccountRepositoryImplAddPhoneConfirmContinuation(val repository: AccountRepositoryImpl, continuation: InterceptedContinuation) : InterceptedContinuation(continuation) {
    var impl: AccountRepositoryImpl? = null
    var request: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        label = label or Int.MIN_VALUE
        // Stores the resumed value, sets the label's sign bit, then calls again with a null
        // request and itself.
        return repository.addPhoneConfirm(null, this)
    }
}
