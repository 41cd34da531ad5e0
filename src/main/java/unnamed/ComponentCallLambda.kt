/*
 * Stores every argument of one ComponentLayout call, including two change-flag words, so the call
 * can be replayed against whatever Composer is passed in. Invoking it forwards the stored values
 * unchanged, after first refreshing both flag words through refreshChangedFlags.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Restarts [ComponentLayout] with the captured arguments and change flags. */
class ComponentCallLambda(
    val state: ComponentState,
    val modifier: Modifier,
    val colors: ComponentColors,
    val leadingContent: @Composable () -> Unit,
    val trailingContent: @Composable () -> Unit,
    val content: @Composable (LazyItemScope) -> Unit,
    val supportingContent: @Composable () -> Unit,
    val maxLines: Int,
    val singleLine: Boolean,
    val textContent: @Composable (TextScope) -> Unit,
    val enabled: Boolean,
    val textStyle: TimedRequestFactory,
    val elevation: Float,
    val containerColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val disabledColor: Long,
    val shadowColor: Long,
    val shape: ComponentShape,
    val changed: Int,
    val changed1: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set on the first flag word before it is refreshed, while the second word is
        // refreshed as captured. For example, changed = 6 goes on as 7, and changed = 7 stays 7.
        val flags = refreshChangedFlags(changed or 1)
        val flags1 = refreshChangedFlags(changed1)
        ComponentLayout(
            state,
            modifier,
            colors,
            leadingContent,
            trailingContent,
            content,
            supportingContent,
            maxLines,
            singleLine,
            textContent,
            enabled,
            textStyle,
            elevation,
            containerColor,
            contentColor,
            borderColor,
            disabledColor,
            shadowColor,
            shape,
            composer,
            flags,
            flags1,
        )
    }
}
