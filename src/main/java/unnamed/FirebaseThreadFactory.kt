/*
 * Acts as a no-argument function reference. Invoking it builds an executor through
 * StringSplitter.createExecutor, passing false, ThreadUtils.threadCount() and the thread name
 * prefix.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class FirebaseThreadFactory(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any {
    override fun invoke(): Any = StringSplitter
        .createExecutor(false, ThreadUtils.threadCount(), "Firebase Background Thread #")
}
