/*
 * Builds the body of a selectable surface row. The given modifier gets a minimum interactive size,
 * surface decoration with an elevation-adjusted color, border and pixel shadow, and selection
 * handling with a ripple indication. The body then emits one layout node with a top-start measure
 * policy and runs the content lambda inside it. The node is set up through a fixed order of
 * composer calls: s, then l or C, then the property updates, then content, then J.
 */
package unnamed

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class SelectableRowLambda(
    val modifier: Modifier,
    val shape: TimedRequestFactory,
    val color: Long,
    val tonalElevation: Float,
    val border: EdgeStroke,
    val enabled: Boolean,
    val interactionSource: InteractionTracker,
    val selected: Boolean,
    val onClick: ResultSupplier<Unit>,
    val contentPadding: Float,
    val content: KeyedLambda
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, mask0: Int) {
        // When the low two bits of mask0 equal 2 and composer.t() returns true, only composer.y()
        // runs and nothing is rebuilt.
        if ((mask0 and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val interactiveModifier = modifier.then(MinimumInteractiveModifier)
            val surfaceColor = ProgressIndicator.elevatedColor(color, tonalElevation, composer)
            // contentPadding is converted to pixels with the density read through composer.w and
            // passed to decorate as the shadow size.
            val density = composer.w(AndroidCompositionLocals.DensityLocal) as PixelDensity
            val shadowPx = density.toPixels(contentPadding)
            val surfaceModifier = ProgressIndicator.decorate(interactiveModifier, shape, surfaceColor, border, shadowPx)
            val indication = RippleFactory.create(0.0f, composer, 0, 7)
            val selectableModifier = androidx.compose.foundation.selection.a.a(
                surfaceModifier,
                enabled,
                interactionSource,
                indication,
                selected,
                null,
                onClick
            )
            val measurePolicy = ToggleColorCache.policyFor(LayoutAlignment.topStart, true)
            val keyHash = composer.F()
            val localMap = composer.B()
            val materialized = androidx.compose.ui.c.c(composer, selectableModifier)
            val factory = NodeUpdateListener.factory
            // A null from composer.u() reports an invalid applier and throws NullPointerException,
            // so no node work happens without it.
            if (composer.u() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.s()
            // composer.m() chooses between l with the node factory and C; the same check later
            // forces the key hash write.
            if (composer.m()) {
                composer.l(factory)
            } else {
                composer.C()
            }
            ComponentFactory.update(composer, measurePolicy, NodeUpdateListener.setMeasurePolicy)
            ComponentFactory.update(composer, localMap, NodeUpdateListener.setLocalMap)
            val setKeyHash = NodeUpdateListener.setKeyHash
            // The key hash is written only when m() is true or f() differs from it, so an
            // unchanged hash skips the refresh.
            if (composer.m() || composer.f() != keyHash) {
                KeyHashUpdater.refresh(keyHash, composer, keyHash, setKeyHash)
            }
            ComponentFactory.update(composer, materialized, NodeUpdateListener.setModifier)
            // content runs with 0 as its flag after all node properties are updated and before J.
            content.invoke(composer, 0)
            composer.J()
        }
    }
}
