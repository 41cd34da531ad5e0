/*
 * Exposes an Android View and a suspend renderTo call that takes a RenderState.
 */
package unnamed

import android.view.View

interface ViewRenderer {
    val view: View

    suspend fun renderTo(state: RenderState): Any
}
