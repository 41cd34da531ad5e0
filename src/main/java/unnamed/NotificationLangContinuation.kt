/*
 * Resume state for changeNotificationLangCode: it keeps the incoming result and calls the
 * repository again, passing itself as the continuation.
 */
package unnamed

class NotificationLangContinuation(
    val repository: NetworkApiImpl,
    continuation: InterceptedContinuation?,
) : InterceptedContinuation(continuation) {
    var savedRepository: NetworkApiImpl? = null
    var savedLangCode: ValueWithStatus? = null
    var savedState: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any {
        savedState = result
        // OR-ing in Integer.MIN_VALUE sets the top bit of label and keeps its lower bits.
        label = label or Integer.MIN_VALUE

        return repository.changeNotificationLangCode(null, this)
    }
}
