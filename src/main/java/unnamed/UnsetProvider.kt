/*
 * A shared placeholder provider, Unset, whose invoke never returns a value and ends by throwing
 * NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UnsetProvider(i: Int) : Lambda<Any>(i), () -> Any {
    override fun invoke(): Any {
        androidx.compose.runtime.b.d("Unexpected call to default provider")
        throw NullPointerException()
    }

    companion object {
        val Unset = UnsetProvider(0)
    }
}
