/*
 * Stores the resumed result, sets the sign bit of label, and calls session.startInputMethod again
 * with itself so that call resumes where it suspended.
 */
package unnamed

class StartInputMethodContinuation(
    val session: AndroidPlatformTextInputSession,
    completion: ContinuationBase?
) : ContinuationBase(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return session.startInputMethod(null, this)
    }
}
