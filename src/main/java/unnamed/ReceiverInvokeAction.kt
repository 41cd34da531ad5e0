/*
 * The receiver-only constructor binds to Dismissible.dismiss and sets kind 0. The general
 * constructor sets kind 1 whatever name and signature it is given, so invoke then casts the
 * receiver to ActionReceiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference that either dismisses a sheet or triggers an action, chosen by [kind].
class ReceiverInvokeAction : FunctionReferenceImpl, Function0<Unit> {

    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    constructor(receiver: Any?) : super(0, receiver, Dismissible::class.java, "dismiss", "dismiss()V", 0) {
        kind = 0
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as Dismissible).dismiss()
            else -> (receiver as ActionReceiver).invokeAction()
        }
    }
}
