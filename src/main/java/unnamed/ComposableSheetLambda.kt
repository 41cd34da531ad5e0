/*
 * Captures every argument of a modal sheet so that Compose can run it later as a two-argument
 * function of composer and change flags. Each invoke passes the captured values, in the same
 * order, to SheetComponents.ModalContent.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ComposableSheetLambda(
    val onDismiss: Callback<Unit>,
    val colors: SheetColors,
    val modifier: Modifier,
    val leadingContent: Function2<Composer, Int, Unit>,
    val trailingContent: Function2<Composer, Int, Unit>,
    val content: Function2<Composer, Int, Unit>,
    val footer: Function2<Composer, Int, Unit>,
    val state: TimedRequestFactory,
    val containerColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val shadowColor: Long,
    val elevation: Float,
    val shape: VisibilityConfig,
    val changed: Int,
    val changedDefault: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The incoming p2 is not used. The stored changed value, with its lowest bit set, and the
        // stored changedDefault each pass through ChangedFlags.update before they reach
        // ModalContent.
        SheetComponents.ModalContent(
            onDismiss,
            colors,
            modifier,
            leadingContent,
            trailingContent,
            content,
            footer,
            state,
            containerColor,
            contentColor,
            borderColor,
            shadowColor,
            elevation,
            shape,
            p1,
            ChangedFlags.update(changed or 1),
            ChangedFlags.update(changedDefault),
        )
    }
}
