/*
 * No-argument function reference that calls handle on its bound receiver, cast to ClickHandler.
 */
package unnamed

class ClickRefInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(
    arity,
    receiver,
    owner, name, signature, flags
), () -> Unit {
    override fun invoke() {
        (receiver as ClickHandler).handle()
    }
}
