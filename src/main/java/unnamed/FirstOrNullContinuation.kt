/*
 * Saves the locals and resume label of a suspended firstOrNull call, and re-enters
 * FlowOperators.firstOrNull with itself when resumed.
 */
package unnamed

import kotlin.coroutines.Continuation

// Suspension state of the firstOrNull flow operator
class FirstOrNullContinuation<T> : BaseContinuation {
    @JvmField
    var resultHolder: ObjectHolder? = null

    @JvmField
    var collector: FirstValueCollector? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    // Always fails; a completion is required
    constructor() : super(null) {
        throw NullPointerException()
    }

    constructor(completion: Continuation<Any?>?) : super(completion)

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit to mark a resume; for example, label 1 becomes 0x80000001.
        label = label or (1 shl 31)
        return FlowOperators.firstOrNull(null, this)
    }
}
