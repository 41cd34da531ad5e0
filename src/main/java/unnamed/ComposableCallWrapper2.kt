/*
 * Stores two spacings, a content lambda and change bits, then passes them to calledByGeneratedCode
 * along with the composer on each invoke.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ComposableCallWrapper2(val leftSpacing: Float, val rightSpacing: Float, val content: ComposableLambdaInstance, val changedBits: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * The low bit is always set before the update, so changedBits = 0 is sent as update(1).
     */
    override fun invoke(p1: Composer, p2: Int) = calledByGeneratedCode(leftSpacing, rightSpacing, content, p1, ChangedFlags.update(changedBits or 0x1))
}
