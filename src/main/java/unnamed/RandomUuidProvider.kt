/*
 * Returns a newly generated random UUID on each call, through a shared zero-arity instance.
 */
package unnamed

import java.util.UUID
import kotlin.jvm.internal.Lambda

class RandomUuidProvider(arity: Int) : Lambda<Any>(arity), ResultSupplier<Any> {
    override fun invoke(): Any = UUID.randomUUID()

    companion object {
        val INSTANCE = RandomUuidProvider(0)
    }
}
