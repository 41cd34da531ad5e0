/*
 * Ignores its first argument and emits nothing; p3 = 16 with a skipping composer skips, and p3 =
 * 17 does not.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object ComposableLambdaF : Function3<Any?, Composer?, Int, Unit>, Lambda<Unit>(3) {

    override fun invoke(
        p1: Any?,
        p2: Composer?,
        p3: Int
    ) {
        if ((p3 and 0x11) == 16 && p2!!.skipping) {
            p2.skipToGroupEnd()
        }
    }
    
}
