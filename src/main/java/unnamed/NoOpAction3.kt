/*
 * A no-argument callback that does nothing; NO_OP is one shared instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NoOpAction3(i: Int) : Lambda<Unit>(i), () -> Unit {
    companion object {
        val NO_OP = NoOpAction3(0)
    }

    override fun invoke() {}
}
