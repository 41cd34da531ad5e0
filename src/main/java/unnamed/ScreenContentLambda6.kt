/*
 * Composable lambda that passes its stored slots (top bar, content, bottom bar, snackbar, insets
 * and floating button) with flags to ScaffoldLayouts.layout.
 */
package unnamed

import androidx.compose.runtime.Composer

class ScreenContentLambda6(
    val flags: Int,
    val topBar: (Composer, Int) -> Unit,
    val content: ComposableBlock,
    val bottomBar: (Composer, Int) -> Unit,
    val snackbar: (Composer, Int) -> Unit,
    val state: ContentInsets,
    val fab: (Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Skips when the low two bits of p2 equal 2 and the composer allows skipping.
        if ((p2 and 0x3) == 0x2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val content = this.content
            val fab = this.fab
            ScaffoldLayouts.layout(flags, topBar, content, bottomBar, snackbar, state, fab, p1, 0)
        }
    }

}
