/*
 * Captures every argument of a `Surface` call and replays it when invoked with a `Composer`, so
 * the same `Surface` call can be run again later with identical inputs.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SurfaceContent2(
    val content: TriFunction<WeightScope, Composer, Int, Unit>,
    val modifier: Modifier,
    val buttonColors: AnchoredDrawerState,
    val enabled: Boolean,
    val shape: TimedRequestFactory,
    val elevation: Float,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val trailingContent: ComposableLambda,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on the stored flags before they are updated, and the `changed`
        // argument passed to `invoke` is ignored.
        val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
        Surface(
            content,
            modifier,
            buttonColors,
            enabled,
            shape,
            elevation,
            backgroundColor,
            contentColor,
            borderColor,
            trailingContent,
            composer,
            updatedChanged
        )
    }
}
