/*
 * Modifier element with a single callback for dispatching a refresh.
 */
package unnamed

import androidx.compose.ui.Modifier

fun interface RefreshListener : Modifier.Element {
    fun dispatchRefresh()
}
