/*
 * Empty composable body: when p2's low two bits equal 2 and p1 is skipping, it skips to the group
 * end.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object ComposableLambdaA : Function2<Composer?, Int, Unit>, Lambda<Unit>(2) {

    override fun invoke(p1: Composer?, p2: Int) {
        if ((p2 and 3) == 2 && p1!!.skipping) {
            p1.skipToGroupEnd()
        }
    }
    
}
