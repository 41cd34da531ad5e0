/*
 * Singleton one-argument function that accepts any value and does nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object IgnoreResultFunction2 : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
    }
}
