/*
 * Composable body that emits a row node holding a box node with the map-pin icon, followed by a
 * text showing the item's location, with colors taken from formState's style. Both nodes follow
 * the same steps: read values from the composer, check composer.u(), create or reuse the node,
 * then push the measure policy, locals, key hash and modifier through shared setters. The text
 * layout callback is stored in the composer so that recompositions reuse one instance.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LocationItemContent(
    val item: ApiWhitelistItem,
    val formState: WithdrawalFormState
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // When the masked bits of p3 equal 16 and composer.t() is true, only composer.y() runs and
        // nothing is emitted.
        if ((intValue and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val midCenter = LayoutAlignment.Defaults.centerVertically
            val maxSize = Modifier
            // Row with start arrangement and vertically centered children; 48 is passed through as
            // given.
            val rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, midCenter, composer, 48)
            val density = composer.F()
            val rememberedValue = composer.B()
            val materialized = androidx.compose.ui.c.c(composer, maxSize)
            val constructorLambda = LayoutNodeOps.Setters.nodeFactory
            // A null from composer.u() reports the invalid-applier error and then throws
            // NullPointerException, so no node is built.
            if (composer.u() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.l(constructorLambda)
            } else {
                composer.C()
            }
            val rowSetMeasurePolicy = LayoutNodeOps.Setters.setMeasurePolicy
            NodeUpdater.set(composer, rowMeasurePolicy, rowSetMeasurePolicy)
            val rowSetResolvedCompositionLocals = LayoutNodeOps.Setters.setLocalMap
            NodeUpdater.set(composer, rememberedValue, rowSetResolvedCompositionLocals)
            val rowSetVirtualKeyboardController = LayoutNodeOps.Setters.setKeyHash
            // The key-hash setter runs only when composer.m() is true or composer.f() differs from
            // the value read from composer.F(); otherwise it is skipped.
            if (composer.m() || composer.f() != density) {
                KeyHashUpdater.update(density, composer, density, rowSetVirtualKeyboardController)
            }
            val rowSetDensity = LayoutNodeOps.Setters.setModifier
            NodeUpdater.set(composer, materialized, rowSetDensity)
            val norm = 12f
            val spaceBetween = Dimens.horizontalPadding
            val center = LayoutAlignment.Defaults.center
            // The box's modifier chain starts from the plain Modifier and carries the theme's card
            // background color and the medium shape.
            val rowMeasurePolicy2 = androidx.compose.foundation.a.a(
                androidx.compose.foundation.layout.i.n(
                    androidx.compose.foundation.layout.g.j(maxSize, spaceBetween, norm, 0.0f, norm, 4), 44f
                ),
                (composer.w(ThemeLocals.colors) as AppColors).cardBackground(),
                AppShapes.medium
            )
            // Centered box policy. This node reuses the same node factory and setters as the row.
            val rowMeasurePolicy3 = BoxLayout.boxMeasurePolicy(center, false)
            val density2 = composer.F()
            val rememberedValue2 = composer.B()
            val materialized2 = androidx.compose.ui.c.c(composer, rowMeasurePolicy2)
            if (composer.u() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.s()
            if (composer.m()) {
                composer.l(constructorLambda)
            } else {
                composer.C()
            }
            NodeUpdater.set(composer, rowMeasurePolicy3, rowSetMeasurePolicy)
            NodeUpdater.set(composer, rememberedValue2, rowSetResolvedCompositionLocals)
            if (composer.m() || composer.f() != density2) {
                KeyHashUpdater.update(density2, composer, density2, rowSetVirtualKeyboardController)
            }
            NodeUpdater.set(composer, materialized2, rowSetDensity)
            val iconTextStyle = this.formState
            // The icon tint is formState's style color, resolved in this composition.
            IconRenderer.draw(null, com.belvirel.bundle.R.drawable.ic_map_pin, iconTextStyle.style.color(composer), null, composer, 0, 9)
            composer.J()
            val noSpacing = 0f
            val modifier = androidx.compose.foundation.layout.g.h(maxSize, spaceBetween, 0.0f, 2)
            val location = this.item.info.location
            // A null location hands null to the resolver instead of a text value.
            val text = UiTextResolver.resolve(if (location != null) UiText.Str(location) else null)
            val textStyle = iconTextStyle.style
            val textColor = textStyle.color(composer)
            val textSize = textStyle.textSize()
            // Remember the text layout callback across recompositions.
            composer.L(-1314536396)
            var callback = composer.f()
            // A new LocationTextCallback is created and passed to composer.E only when
            // composer.f() returns the same object as Composer.a.a; otherwise the stored callback
            // is reused.
            if (callback === Composer.a.a) {
                callback = LocationTextCallback()
                composer.E(callback)
            }
            val onTextLayout = callback as TextLayoutHandler
            composer.D()
            AppText.render(modifier, text, null, textColor, onTextLayout, false, null, 0.0f, 0, 0.0f, noSpacing, null, 0L, null, null, null, textSize, 0L, null, null, 0L, null, noSpacing, false, 0.0f, composer, 24576, 805306374, 3456, 20380644)
            composer.J()
        }
        // Always returns Unit, including on the branch that emits nothing.
        return Unit
    }
}
