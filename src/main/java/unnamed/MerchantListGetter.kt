/*
 * A zero-argument function that returns the list currently held in state, or null when no state
 * was given.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class MerchantListGetter(
    val state: MutableState<List<NodeBounds>>?
) : Lambda<List<NodeBounds>?>(0),
    () -> List<NodeBounds>? {

    override fun invoke(): List<NodeBounds>? {
        return state?.value
    }
}
