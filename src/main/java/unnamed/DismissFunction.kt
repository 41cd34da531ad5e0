/*
 * A callable function reference that dismisses the DialogHostController it is bound to when
 * invoked.
 */
package unnamed

class DismissFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags), Callback {
    /**
     * The cast throws if the bound receiver is not a DialogHostController.
     */
    override fun invoke() {
        (receiver as DialogHostController).dismiss()
    }
}
