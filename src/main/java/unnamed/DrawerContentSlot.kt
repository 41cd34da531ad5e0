/*
 * Draws a modal drawer inside a BoxWithConstraints. The closed anchor is derived from the box's
 * maximum width, and the drawer's anchors are kept current through a side effect. An outer
 * draggable box holds three children in order: an inner box with the header, a scrim, and the
 * sheet surface, which is offset by drawerState. Each lambda handed to children is cached in the
 * composer's slot table and rebuilt only when the inputs it captures change.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope

class DrawerContentSlot(
    val drawerState: AnchoredDrawerState,
    val gesturesEnabled: Boolean,
    val scope: CoroutineScope,
    val scrimColor: Long,
    val shape: Shape,
    val containerColor: Long,
    val contentColor: Long,
    val elevation: Float,
    val header: ComposableBlock,
    val content: (ColumnScope, Composer, Int) -> Unit
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    /**
     * Only boxScope is tracked. Its slot is set to 4 when the composer sees a change and to 2 when
     * it sees none.
     */
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(boxScope)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs the masked bits to equal 18, which is boxScope's "same" bit (2) plus bit
        // 16 as passed by the caller, with bit 0 clear.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val constraints = boxScope.constraints
            // An unbounded width would make the closed offset meaningless, so composition fails
            // fast.
            if (!constraints.hasBoundedWidth) {
                throw IllegalStateException("Drawer shouldn't have infinite width")
            }
            // Fully closed position: the sheet is moved one full width off screen.
            val minValue = -constraints.maxWidth.toFloat()
            // With maxWidth 1080, minValue is -1080f, which puts the closed sheet exactly one
            // width to the left.
            val density = composer.consume(LocalDensity)
            val drawerState = this.drawerState
            // The anchor-update lambda is rebuilt only when drawerState, density or minValue
            // differs from the last composition.
            val anchorsChanged =
                composer.changed(drawerState) or composer.changed(density) or composer.changed(minValue)
            var updateAnchors = composer.rememberedValue()
            if (anchorsChanged || updateAnchors === Composer.Empty) {
                updateAnchors = UpdateDrawerAnchors(drawerState, density, minValue)
                composer.updateRememberedValue(updateAnchors)
            }
            // A recorded side effect runs after the composition is applied, so the anchors are
            // refreshed on every successful pass.
            composer.recordSideEffect(updateAnchors as () -> Unit)
            // The RTL flag is passed to the draggable so that horizontal drags map the right way
            // in right-to-left layouts.
            val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
            val dragState = drawerState.anchoredDraggableState
            // The drawer counts as animating while the drag state has a non-null animation target.
            val isAnimating = dragState.animationTarget.value != null
            val dragStopped = DrawerDragStoppedHandler(dragState, null)
            val gesturesEnabled = this.gesturesEnabled
            val draggableModifier = anchoredDrawerDraggable(
                Modifier, dragState.draggableState, Orientation.Horizontal, gesturesEnabled, null,
                isAnimating, dragStopped, isRtl, 32
            )

            // Outer box: carries the drag gesture and hosts content, scrim and sheet.
            val alignment = Alignment.TopStart
            val outerPolicy = boxMeasurePolicy(alignment, false)
            val outerKeyHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = composer.materialize(draggableModifier)
            val factory = ComposeUiNode.Constructor
            // Creating or reusing a layout node requires an applier.
            if (composer.applier == null) {
                failInvalidApplier()
            }
            // When inserting, a new node is created; otherwise the existing node at this position
            // is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node, or when it differs from the value
            // remembered in the slot table.
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                applyCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

            // Inner box: the screen content behind the drawer.
            val innerPolicy = boxMeasurePolicy(alignment, false)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerModifier = composer.materialize(Modifier)
            if (composer.applier == null) {
                failInvalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                applyCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
            // The header fills the inner box. The content lambda goes into the sheet instead.
            header.invoke(composer, 0)
            // This closes the inner box, so the scrim and the sheet become its later siblings and
            // are drawn over it.
            composer.endNode()

            // Open is read from the settled current value, not from an animation target.
            val isOpen = drawerState.anchoredDraggableState.currentValueState.value == DrawerValue.Open
            val enabled = this.gesturesEnabled
            val scope = this.scope
            // The handler given to DrawerScrim captures gesturesEnabled, drawerState and scope,
            // and is rebuilt when any of them changes.
            val closeChanged =
                composer.changed(enabled) or composer.changed(drawerState) or composer.changedInstance(scope)
            var onClose = composer.rememberedValue()
            if (closeChanged || onClose === Composer.Empty) {
                onClose = CloseDrawerOnScrimTap(enabled, drawerState, scope)
                composer.updateRememberedValue(onClose)
            }
            val fractionChanged = composer.changed(minValue) or composer.changed(drawerState)
            var fraction = composer.rememberedValue()
            if (fractionChanged || fraction === Composer.Empty) {
                // DrawerScrim receives a function, not a number, so it can read the current
                // fraction whenever it needs to without this slot reading it during composition.
                fraction = ScrimFraction(minValue, drawerState)
                composer.updateRememberedValue(fraction)
            }
            DrawerScrim(isOpen, onClose as Function0<*>, fraction as Function0<*>, scrimColor, composer, 0)

            val paneTitle = getMaterialString(0, composer)
            val sheetDensity = composer.consume(LocalDensity)
            // The box's pixel constraints are converted to dp with the current density, so the
            // sheet respects the same bounds. For example, 1080 px at density 2.75 is about 392.7
            // dp.
            val sizedModifier = with(sheetDensity) {
                Modifier.sizeIn(
                    constraints.minWidth.toDp(),
                    constraints.minHeight.toDp(),
                    constraints.maxWidth.toDp(),
                    constraints.maxHeight.toDp()
                )
            }
            // The offset lambda depends only on drawerState. It is read during placement, so drag
            // movement does not force this slot to recompose.
            val offsetChanged = composer.changed(drawerState)
            var offsetBlock = composer.rememberedValue()
            if (offsetChanged || offsetBlock === Composer.Empty) {
                offsetBlock = DrawerStateLambda(drawerState, 1)
                composer.updateRememberedValue(offsetBlock)
            }
            val sheetModifier = sizedModifier
                .offset(offsetBlock as Density.() -> IntOffset)
                .padding(end = EndDrawerPadding)
            // The semantics block is rebuilt when the pane title, drawerState or scope changes,
            // and it does not merge descendants.
            val semanticsChanged =
                composer.changed(paneTitle) or composer.changed(drawerState) or composer.changedInstance(scope)
            var semanticsBlock = composer.rememberedValue()
            if (semanticsChanged || semanticsBlock === Composer.Empty) {
                semanticsBlock = DrawerSemantics(paneTitle, drawerState, scope)
                composer.updateRememberedValue(semanticsBlock)
            }
            val surfaceModifier =
                sheetModifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
            val sheetContent = rememberBlock(-1941234439, DrawerSheetContent(content), composer)
            SheetSurface(
                surfaceModifier, shape, containerColor, contentColor, null, elevation, sheetContent,
                composer, 1572864, 16
            )
            // This closes the outer box that was opened for the draggable container.
            composer.endNode()
        }
    }
}
