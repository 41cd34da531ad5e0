/*
 * Wraps an AndroidView call as a Composable-style lambda that takes a Composer and an int and
 * forwards the stored factory, modifier and view callbacks unchanged.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

internal class AndroidViewLambda<T : View>(
    private val factory: (Context) -> T,
    private val modifier: Modifier,
    private val update: (T) -> Unit,
    private val reset: (T) -> Unit,
    private val release: (T) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The stored flags get their lowest bit set by `or 1` before
        // ComposeUtils.updateChangedFlags, so that bit is on whatever value was captured.
        AndroidView(
            factory,
            modifier,
            update,
            reset,
            release,
            p1,
            ComposeUtils.updateChangedFlags((changedFlags or 1)),
        )
    }
}
