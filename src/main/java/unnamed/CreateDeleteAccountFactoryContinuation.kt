/*
 * Keeps the resume state of a suspended CreateDeleteAccountRequestUseCase.factory call, which is
 * the spilled values, the last result and the label, and re-enters factory with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class CreateDeleteAccountFactoryContinuation(
    private val owner: CreateDeleteAccountRequestUseCase,
    completion: Continuation<*>?,

) : InterceptedContinuation(completion) {
    var spilledThis: CreateDeleteAccountRequestUseCase? = null
    var spilledCollector: ValueEmitter? = null
    var result: Any? = null
    var label: Int = 0
    @Override
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit keeps the lower bits; for example, a label of 2 becomes
        // -2147483646.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.factory(null, null, this)
    }
}
