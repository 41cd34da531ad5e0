/*
 * A one-argument function reference that dispatches on kind, using the bound receiver from
 * FunctionReferenceBase.
 */
package unnamed

internal class FunctionReferenceAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags),
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // The casts throw ClassCastException if the receiver or argument doesn't match the
            // kind.
            0 -> (receiver as ErrorConsumer).handleError(p1 as Throwable)
            else -> (receiver as CoinListViewModel).repository.accept(p1 as String)
        }
    }
}
