/*
 * No-argument function reference. invoke casts its bound receiver to ActionHandler and calls
 * handle on it.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

final class ReceiverCallFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function0<Unit>, FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke() {
        (this.receiver as ActionHandler).handle();
    }
}
