/*
 * Drives a floating Magnifier popup from a Compose modifier node. Positioning callbacks write the
 * node's coordinates into snapshot state. updateCenter runs under observeReads, adds the node's
 * root position to the sourceCenter offset, creates the magnifier on the first specified center
 * and moves it, and reruns whenever those reads change. Each draw signals a coroutine that waits
 * for the next frame and then calls update on the magnifier, and detaching dismisses it.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class PopupMagnifier(
    var sourceCenter: MagnifierCenter,
    var sourceCenterProvider: (Density.() -> Offset)?,
    var onSizeChanged: ((DpSize) -> Unit)?,
    var zoom: Float,
    var clip: Boolean,
    var sizePacked: Long,
    var cornerRadius: Float,
    var elevation: Float,
    var showBorder: Boolean,
    var style: MagnifierStyle
) : Modifier.Node(), SemanticsModifierNode, DrawModifierNode, ObserverModifierNode,
    GlobalPositionAwareModifierNode {
    private var anchorView: View? = null
    private var density: Density? = null

    private var magnifier: Magnifier? = null

    /**
     * neverEqualPolicy makes every write count as a change, even when the same coordinates object
     * is written again, so updateCenter reruns after each positioning pass.
     */
    private val layoutCoordinatesState = mutableStateOf<LayoutCoordinates?>(null, neverEqualPolicy())

    private var anchorPositionState: State<Offset>? = null

    private var currentCenter: Offset = Offset.Unspecified

    private var lastSize: IntSize? = null

    private var updateSignal: Channel<Unit>? = null

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        layoutCoordinatesState.value = coordinates
    }

    private fun anchorPositionInRoot(): Offset {
        if (anchorPositionState == null) {
            // Created once and read inside updateCenter, so observeReads tracks the coordinates
            // state through it; the result stays Unspecified until the first positioning.
            anchorPositionState = derivedStateOf {
                layoutCoordinatesState.value?.localToRoot(Offset.Zero) ?: Offset.Unspecified
            }
        }
        return anchorPositionState?.value ?: Offset.Unspecified
    }

    override fun onAttach() {
        onObservedReadsChanged()

        // A rendezvous channel: trySend in draw succeeds only while this loop waits in receive, so
        // draws that arrive during a pending frame wait are dropped and at most one update runs
        // per frame.
        updateSignal = Channel()
        coroutineScope.launch {
            updateSignal?.receive()
            // after each draw signal, wait for the next frame and refresh the magnifier
            while (true) {
                if (magnifier != null) {
                    withFrameMillis { }
                    magnifier?.update()
                }
                updateSignal?.receive()
            }
        }
    }

    override fun onDetach() {
        magnifier?.dismiss()
        magnifier = null
    }

    private fun createMagnifier() {
        // Only one popup exists at a time; the view and density are cached on first use.
        magnifier?.dismiss()
        magnifier = style.create(
            view = anchorView ?: requireView().also { anchorView = it },
            useTextDefault = clip,
            size = sizePacked,
            cornerRadius = cornerRadius,
            elevation = elevation,
            showBorder = showBorder,
            density = density ?: requireDensity().also { density = it },
            zoom = zoom
        )
        notifySizeChanged()
    }

    override fun onObservedReadsChanged() {
        observeReads {
            updateCenter()
        }
    }

    private fun updateCenter() {
        val density = this.density ?: requireDensity().also { this.density = it }
        val containerCenter = sourceCenter.invoke(density)

        if (
            containerCenter.isSpecified &&
            anchorPositionInRoot().isSpecified
        ) {
            // Example: a node at (100, 200) in root and an offset of (50, 20) give a center of
            // (150, 220); the provider's offset, if present and specified, is shifted the same
            // way, otherwise it is Unspecified.
            currentCenter = anchorPositionInRoot() + containerCenter
            val sourceCenter = sourceCenterProvider
                ?.invoke(density)?.takeIf { it.isSpecified }
                ?.let { anchorPositionInRoot() + it } ?: Offset.Unspecified
            if (magnifier == null) {
                createMagnifier()
            }
            magnifier?.updatePosition(currentCenter, sourceCenter, zoom)
            notifySizeChanged()
        } else {
            // The magnifier is dismissed but kept in the field, so a later specified center calls
            // updatePosition on it instead of createMagnifier.
            currentCenter = Offset.Unspecified
            magnifier?.dismiss()
        }
    }

    private fun notifySizeChanged() {
        val magnifier = this.magnifier ?: return
        val density = this.density ?: return

        // lastSize starts null, so the first call with a magnifier always reports; for example,
        // 300×200 px at density 2 is sent as 150×100 dp.
        if (magnifier.getSize() != lastSize) {
            onSizeChanged?.invoke(density.toDpSize(magnifier.getSize().toSize()))
            lastSize = magnifier.getSize()
        }
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // A lambda, so readers get currentCenter as it is at the moment they call it.
        this[MagnifierPositionKey] = { currentCenter }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        updateSignal?.trySend(Unit)
    }
}
