/*
 * Renders HeaderContent from the current selection and mode of a HeaderState, with headerPadding
 * applied and the optional action passed on.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class PaddedContent2 : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val state: HeaderState
    val onAction: HeaderAction?

    constructor(state: HeaderState, onAction: HeaderAction?) : super(2) {
        this.state = state
        this.onAction = onAction
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows it
        if ((changed and 3) == 2 && composer.skipping) {
            // Any other value of the low two bits, or a composer that is not skipping, runs the
            // body below instead.
            composer.skipToGroupEnd()
        } else {
            // The state is read on every run, so each run uses the latest selection and mode.
            val selection = state.selection
            val mode = state.mode
            val modifier: Modifier = androidx.compose.foundation.layout.g.e(
                Modifier,
                headerPadding
            )
            HeaderContent.content(
                selection,
                mode,
                onAction,
                modifier,
                composer,
                27648
            )
        }
    }
}
