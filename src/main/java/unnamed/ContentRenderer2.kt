/*
 * Holds every argument of one ScreenLayouts.PanelLayout call and repeats that call whenever it is
 * invoked with a composer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentRenderer2(
    @JvmField val modifier: Modifier,
    @JvmField val leadingIcon: (@Composable () -> Unit)?,
    @JvmField val trailingIcon: (@Composable () -> Unit)?,
    @JvmField val titleSlot: (@Composable () -> Unit)?,
    @JvmField val actionsSlot: (@Composable () -> Unit)?,
    @JvmField val containerFlags: Int,
    @JvmField val contentColor: Long,
    @JvmField val tint: Long,
    @JvmField val shape: ContentInsets,
    @JvmField val background: ComposableBlock,
    @JvmField val changed: Int,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(o: Composer, o1: Int) {
        // The incoming o1 is ignored. The stored changed, with its lowest bit set, goes through
        // ChangedFlags.update, and changedFlags is passed through as it is.
        ScreenLayouts.PanelLayout(modifier, leadingIcon, trailingIcon, titleSlot, actionsSlot, containerFlags, contentColor, tint, shape, background, o, ChangedFlags.update(changed or 1), changedFlags)
    }
}
