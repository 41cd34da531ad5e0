package unnamed

/** Continuation of [SubscribedFlowCollector.onSubscription]. */
class OnSubscriptionContinuation(
    val flow: SubscribedFlowCollector<Any?>,
    completion: InterceptedContinuation?
): InterceptedContinuation(completion) {
    var upstream: SubscribedFlowCollector<*>? = null
    var subscription: SubscriptionCollector? = null

    var result: Any? = null
    var label = 0

    /**
     * Stores the value this continuation was resumed with so onSubscription can read it on
     * re-entry.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of the label before re-entering onSubscription.
        label = label or Int.MIN_VALUE
        return flow.onSubscription(this)
    }
}
