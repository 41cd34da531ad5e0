/*
 * Keeps the resume state of a suspended UserInfoRepositoryImpl.recreateWalletAddress call, which
 * is the spilled values, the last result and the label, and re-enters that method with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class RecreateWalletAddressContinuation(
    private val owner: UserInfoRepositoryImpl,
    completion: Continuation<*>?,

) : InterceptedContinuation(completion) {
    var spilledThis: UserInfoRepositoryImpl? = null
    var spilledValue: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0
    @Override
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the label's lower bits.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.recreateWalletAddress(null, null, this)
    }
}
