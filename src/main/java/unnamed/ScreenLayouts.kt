package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Shared layout composables for screen patterns.
 */
object ScreenLayouts {

    /** Spacing value of 16 used by the slot layout. */
    @JvmField
    val DefaultSpacing: Float = 16f

    /**
     * Draws the slots on a surface and keeps the insets left after the consumed ones.
     *
     * @param modifier Modifier for the surface.
     * @param topBar First slot.
     * @param snackbar Second slot.
     * @param bottomBar Third slot.
     * @param content Fourth slot.
     * @param fabPosition Position value passed to the slot layout.
     * @param containerColor Surface color.
     * @param contentColor Content color, matched to [containerColor] by default.
     * @param insets Insets to apply.
     * @param slot Main content block.
     */
    @JvmStatic
    @Composable
    fun PanelLayout(
        modifier: Modifier = Modifier,
        topBar: @Composable () -> Unit,
        snackbar: @Composable () -> Unit = {},
        bottomBar: @Composable () -> Unit = {},
        content: @Composable () -> Unit = {},
        fabPosition: Int = 2,
        containerColor: Long,
        contentColor: Long = matchingContentColor(containerColor),
        insets: LayoutInsets = LayoutInsetsHolder.current().contentInsets,
        slot: ComposableBlock
    ) {
        // A new holder is made only when insets changes, so values it gathered survive
        // recomposition until the caller passes different insets.
        val safeInsets = remember(insets) { MutableLayoutInsets(insets) }
        // Keyed on both values, so the listener always refers to the current holder and the
        // current insets.
        val onInsetsChanged = remember(safeInsets, insets) { InsetsChangeListener(0, safeInsets, insets) }
        // The surface modifier reports consumed insets to onInsetsChanged, and the slots below
        // read safeInsets instead of the raw insets.
        SurfaceContainer(
            modifier = modifier.composed(InspectorDefaults.none, ConsumedInsetsModifier(onInsetsChanged, 1)),
            color = containerColor,
            contentColor = contentColor
        ) {
            // Arguments are positional: slot fills floatingButton, and this content and snackbar
            // land in ThemedSurface's snackbar and content parameters.
            ThemedSurface(fabPosition, topBar, slot, bottomBar, content, safeInsets, snackbar)
        }
    }

    /**
     * Lays out the slots with a measure policy remembered for the given slots and insets.
     *
     * @param background Position value passed to the measure policy.
     * @param topBar First slot.
     * @param floatingButton Main content block.
     * @param bottomBar Third slot.
     * @param snackbar Fourth slot.
     * @param insets Insets to apply.
     * @param content Second slot.
     */
    @JvmStatic
    @Composable
    fun ThemedSurface(
        background: Int,
        topBar: @Composable () -> Unit,
        floatingButton: ComposableBlock,
        bottomBar: @Composable () -> Unit,
        snackbar: @Composable () -> Unit,
        insets: LayoutInsets,
        content: @Composable () -> Unit
    ) {
        // The same policy is reused across recompositions until any slot, the insets or the
        // position value changes.
        val measurePolicy = remember(topBar, bottomBar, insets, snackbar, background, content, floatingButton) {
            SlotMeasurePolicy(topBar, bottomBar, snackbar, background, insets, content, floatingButton)
        }
        SlotLayout(measurePolicy = measurePolicy)
    }
}
