/*
 * Suspends until the recomposer's state flow emits a value matching RecomposerStatePredicate(2,
 * null). Then it clears the view's composition-context tag, and this clearing also runs on
 * cancellation or failure because it sits in a finally block.
 */
package unnamed

import android.view.View
import androidx.compose.ui.R
import kotlinx.coroutines.CoroutineScope

internal class WindowRecomposerUnsetJobLambda(private val recomposer: WindowRecomposer, private val view: View) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            FlowUtils.first(recomposer.stateFlow, RecomposerStatePredicate(2, null))
        } finally {
            // Detach the composition context only if it still belongs to this recomposer
            val current = ViewUtils.compositionContext(view)
            if (current === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
