/*
 * Composable body with no content; p1 is dereferenced only when p2 and 3 equals 2, e.g. p2 = 6.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object ComposableLambdaD : Function2<Composer?, Int, Unit>, Lambda<Unit>(2) {

    override fun invoke(p1: Composer?, p2: Int) {
        if ((p2 and 3) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        }
    }
    
}
