/*
 * A function object that takes no arguments and always returns true, shared through the single
 * ALWAYS_TRUE instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AlwaysTrue(arity: Int) : Lambda<Any>(arity), ResultSupplier<Any> {

    override operator fun invoke(): Any = true

    companion object {
        val ALWAYS_TRUE: AlwaysTrue = AlwaysTrue(0)
    }
}
