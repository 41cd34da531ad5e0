package unnamed

import kotlin.jvm.internal.Lambda

/** Supplier that always returns `null`. */
object NullSupplier : Lambda<Any?>(0), () -> Any? {
    /**
     * Takes no arguments, matching the arity 0 passed to Lambda.
     */
    override fun invoke(): Any? = null
}
