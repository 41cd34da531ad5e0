/*
 * Composes a bottom sheet surface whose modifier carries a drag behavior built from a callback
 * remembered against the state holder and dismiss handler. The title, body, action and wrapper
 * contents, the visibility, index and properties go into a remembered composable lambda that is
 * drawn inside the surface with the given background and content colors.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

import kotlin.jvm.internal.Lambda

/**
 * Bottom sheet body: a surface whose modifier is driven by a remembered drag callback.
 */
class BottomSheetContent2(
    @JvmField val stateHolder: DelegatingMeasurePolicy,
    @JvmField val dismissHandler: SheetDismissHandler,
    @JvmField val backgroundColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val isVisible: Boolean,
    @JvmField val index: Int,
    @JvmField val titleContent: Function2<Composer, Int, Unit>?,
    @JvmField val config: ComposableLambda?,
    @JvmField val bodyContent: Function2<Composer, Int, Unit>?,
    @JvmField val actionContent: Function2<Composer, Int, Unit>?,
    @JvmField val wrapperContent: Function3<SheetContentScope, Composer, Int, Unit>?,
    @JvmField val properties: SheetProperties?,
) : Lambda<Unit>(3),
    Function3<Modifier, Composer, Int, Unit> {

    override operator fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        // When the caller has not reported the modifier's state (the bits under 6 are clear), it
        // is checked here: 4 marks it changed, 2 unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        // The body is skipped only if the bits under 0x13 read 18, which requires the unchanged
        // value 2, and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val invalid = composer.changed(stateHolder) or composer.changed(dismissHandler)
            var dragCallback = composer.rememberedValue()
            // The callback is rebuilt when either input changed or nothing is stored yet, as on
            // first composition, so otherwise the drag modifier keeps the same callback.
            if (invalid || dragCallback === Composer.Empty) {
                dragCallback = SheetDragCallback(0, stateHolder, dismissHandler)
                composer.updateRememberedValue(dragCallback)
            }
            val sheetModifier: Modifier = modifier.composed(
                NoInspectorInfo,
                SheetModifierFactory(dragCallback as Function1<*, *>, 1)
            )
            val content = ComposableLambdas.remember(
                1772955108,
                BottomSheetSurfaceContent(
                    isVisible,
                    index,
                    titleContent,
                    config,
                    bodyContent,
                    stateHolder,
                    actionContent,
                    wrapperContent,
                    properties
                ),
                composer
            )
            SheetSurfaces.surface(
                sheetModifier,
                null,
                backgroundColor,
                contentColor,
                null,
                0.0f,
                content,
                composer,
                1572864,
                50
            )
        }
    }
}
