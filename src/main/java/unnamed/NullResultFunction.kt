/*
 * Shared zero-argument supplier whose invoke always returns null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object NullResultFunction :
    Lambda<Any?>(arity = 0),
    ResultSupplier<Any?> {

    override fun invoke(): Any? = null
}
