/*
 * Continuation for the suspend function mQ2.a, which keeps the resumed result and the label
 * between suspensions and re-enters mQ2.a with itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class ConsumeUntilUpContinuation : n50 {
    @JvmField
    var pointer: Yw? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    constructor() : super(null) {
        // Throws every time it is called, so only the completion constructor yields a usable
        // instance.
        throw NullPointerException()
    }

    constructor(completion: Continuation<Any?>?) : super(completion)

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        return mQ2.a(null, this)
    }
}
