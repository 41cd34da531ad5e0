/*
 * Callback that stores each NodeBounds list it receives into the given state; a null state makes
 * every call a no-op.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ResultListUpdater(private val resultState: MutableState<List<NodeBounds>>?) :
    (List<NodeBounds>) -> Unit {
    override operator fun invoke(list: List<NodeBounds>) {
        resultState?.value = list
    }
}
