/*
 * Bound function-reference object that, when invoked as a Callback, casts its receiver to
 * CoinListViewModel and starts that view model's timer. The constructor values are forwarded to
 * FunctionReferenceBase unchanged.
 */
package unnamed

internal class ReceiverInvokeReference(
    argsCount: Int,
    boundReceiver: Any?,
    boundReceiverClass: Class<*>,
    functionName: String,
    functionSignature: String,
    flags: Int
) : FunctionReferenceBase(
    arity = argsCount,
    receiver = boundReceiver,
    boundReceiverClass = boundReceiverClass,
    name = functionName,
    signature = functionSignature,
    accessFlags = flags
), Callback {
    /**
     * The bound receiver must be a CoinListViewModel, or the cast throws ClassCastException.
     */
    override fun invoke() {
        (receiver as CoinListViewModel).run {
            // Starts the timer for firstId in SKIP mode, with a subscription that routes to this
            // view model's signInCollector.
            launchTimer(
                firstId,
                TimerMode.SKIP,
                TimerSubscription(this, this::signInCollector)
            )
        }
    }
}
