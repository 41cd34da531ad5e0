/*
 * A continuation object for a suspending scroll call on CalendarDay, holding the fields that the
 * call keeps between suspensions.
 */
package unnamed

class ScrollContinuation(
    val state: CalendarDay,
    completion: Continuation3?
) : Continuation3(completion) {

    var mutex: CalendarDay? = null
    var lockOwner: ScrollPriority? = null
    var block: Function2<*, *, *>? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resumed value, sets the top bit of label, and then calls scroll again with this
     * object as its continuation.
     */
    override fun invokeSuspend(x: Any?): Any? {
        result = x
        label = label or Int.MIN_VALUE
        return state.scroll(null, null, this)
    }
}
