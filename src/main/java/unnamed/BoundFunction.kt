/*
 * Bound function reference whose invoke casts the stored receiver to ChangeCurrencyPairViewModel
 * and passes each SearchEvent to its onEvent. A receiver of any other type makes the cast throw.
 */
package unnamed

class BoundFunction(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(
    arity = arity,
    receiver = receiver,
    ownerClass = ownerClass,
    name = name,
    signature = signature,
    flags = flags
), Function1<SearchEvent, Unit> {
    override fun invoke(event: SearchEvent) {
        (this.receiver as ChangeCurrencyPairViewModel).onEvent(event)
    }
}
