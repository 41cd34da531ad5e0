/*
 * Provides a slot function object that forwards a content lambda to the composer, skipping when
 * nothing changed. It also provides a ContentSlot composable that passes all its arguments, in the
 * same order, to ContentSurface.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ContentSlot :
    Lambda<Unit>(5),
    Function5<LazyItemScope, SlotState, Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        visible: LazyItemScope,
        state: SlotState,
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // The 0x0380 bits hold the change state of content; when they are zero, composer.changed
        // decides, giving 0x0100 for changed or 0x0080 for same.
        if (changed and 0x0380 == 0) {
            val changedFlag = composer.changed(content)
            changed = changed or if (changedFlag) 0x0100 else 0x0080
        }
        // Sin cambios en el contenido se omite la recomposición.
        if ((changed and 0x1681) == 0x0480 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shifting right by 6 moves content's bits into the first-parameter slot of its own
            // mask, so 0x0100 becomes 0x4.
            content.invoke(composer, changed shr 6 and 0xe)
        }
    }
}

@Composable
fun ContentSlot(
  modifier: Modifier,
  containerColor: Long,
  contentColor: Long,
  indicator: @Composable (List<TabPlacement>) -> Unit,
  divider: @Composable () -> Unit,
  tabs: ComposableBlock,
) {
  ContentSurface(
    modifier,
    containerColor,
    contentColor,
    indicator,
    divider,
    tabs,
  )
}
