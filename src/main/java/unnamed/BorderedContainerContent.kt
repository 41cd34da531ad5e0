/*
 * Draws the body of a bordered surface. It resolves the fill color, converts padding to pixels
 * with the current density, wraps the modifier in surface, semantics and pointer-input layers, and
 * emits a box node whose children come from content. The emission steps run in a fixed order: the
 * skip check, node creation, the property setters, then content, then composer.J().
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class BorderedContainerContent(
    val modifier: Modifier,
    val shape: TimedRequestFactory,
    val color: Long,
    val alpha: Float,
    val border: BorderStroke,
    val padding: Float,
    val content: ComposableLambda,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // The fill is SurfaceSupport.surfaceColorAtElevation applied to color and alpha, not
            // color on its own.
            val surfaceColor = SurfaceSupport.surfaceColorAtElevation(color, alpha, composer)
            val elevationPx = (composer.w(CompositionLocals.localDensity) as Density).toPx(padding)
            // The surface modifier is built first, then wrapped by semantics, then by pointer
            // input with Unit as its key and an EmptyPointerInputBlock.
            val modifierWithBorder = PointerInputModifiers.pointerInput(
                SemanticsModifiers.semantics(
                    SurfaceSupport.surface(modifier, shape, surfaceColor, border, elevationPx),
                    false,
                    SurfaceSemanticsBlock.instance
                ),
                Unit,
                EmptyPointerInputBlock(2, null)
            )
            // Children are placed in a box aligned to the top start.
            val measurePolicy = BoxSupport.boxMeasurePolicy(Alignment.Companion.topStart, true)
            val keyHash = composer.F()
            val localMap = composer.B()
            val materialized = androidx.compose.ui.c.c(composer, modifierWithBorder)
            val nodeFactory = UiNodeOps.Companion.nodeFactory
            if (composer.u() == null) {
                ComposeRuntimeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.C()
            }
            CommonOps.setNodeProperty(composer, measurePolicy, UiNodeOps.Companion.setMeasurePolicy)
            CommonOps.setNodeProperty(composer, localMap, UiNodeOps.Companion.setCompositionLocals)
            val setKeyHash = UiNodeOps.Companion.setCompositeKeyHash
            if (composer.m() || composer.f() != keyHash) {
                NodeKeyHashes.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            CommonOps.setNodeProperty(composer, materialized, UiNodeOps.Companion.setModifier)
            // content runs after the modifier is set and before composer.J(), so everything it
            // emits lands inside this box node.
            this.content.invoke(composer, 0)
            composer.J()
        }
        return Unit
    }

}
