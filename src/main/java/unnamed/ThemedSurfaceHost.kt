/*
 * Composable that resolves a color scheme and a shape set, then builds selection colors from the
 * scheme's primary color. It provides scheme, ripple, shapes, selection colors and typography as
 * composition locals to a ThemedSurfaceContent wrapping block. Bit tests on changed and dirty
 * decide whether the body runs or the incoming values are reused. The resolved scheme and shapes
 * are handed to ThemedSurfaceRestart for a later re-run.
 */
package unnamed

import androidx.compose.runtime.Composer

// Static composition local whose default value is false.
private val falseByDefaultLocal = CompositionLocals.staticLocalOf(ConstantFalseLambda.INSTANCE)

fun ThemedSurface(scheme: ColorScheme, shapeSet: ShapeSet, content: TypographySet, block: ComposableContent, composer: Composer, changed: Int) {
    val composer2: androidx.compose.runtime.a = composer.p(-2127166334)
    var dirty = if ((changed and 6) == 0) changed or 2 else changed
    if ((changed and 48) == 0) {
        dirty = dirty or 16
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composer2.K(content)) 256 else 128)
    }
    val currentScheme: ColorScheme
    val currentShapes: ShapeSet
    // With changed 0 and both argument checks false, dirty becomes 2|16|128|1024 = 1170, which
    // passes the 1171 mask test, so composer2.t() alone decides whether the body is skipped.
    if (((if ((changed and 3072) == 0) dirty or (if (composer2.k(block)) 2048 else 1024) else dirty) and 1171) == 1170 && composer2.t()) {
        composer2.y()
        currentScheme = scheme
        currentShapes = shapeSet
    } else {
        composer2.r0()
        if ((changed and 1) != 0 && !composer2.c0()) {
            composer2.y()
            currentScheme = scheme
            currentShapes = shapeSet
        } else {
            // On this path the scheme and shapeSet arguments are replaced by the current
            // LocalColorScheme and LocalShapes.
            currentScheme = composer2.w(ColorSchemeLocals.LocalColorScheme) as ColorScheme
            currentShapes = composer2.w(ShapeLocals.LocalShapes) as ShapeSet
        }
        composer2.W()
        val spacing = Ripples.rememberRipple(0.0f, composer2, 0, 7)
        val onSurface = currentScheme.primary
        val cursorDrawer = composer2.i(onSurface)
        var cursorBrush = composer2.f()
        if (cursorDrawer || cursorBrush == Composer.a.a) {
            // Selection colors pair primary with a 40%-alpha primary.
            cursorBrush = SelectionColors(onSurface, ColorUtils.withAlpha(onSurface, 0.4f))
            composer2.E(cursorBrush)
        }
        val selectionDrawer = arrayOfNulls<ProvidedLocalValue>(6)
        val drawCursor = cursorBrush as SelectionColors
        selectionDrawer[0] = ColorSchemeLocals.LocalColorScheme.provides(currentScheme)
        selectionDrawer[1] = androidx.compose.foundation.d.a_4.provides(spacing)
        selectionDrawer[2] = RippleLocals.LocalRippleTheme.provides(DefaultRippleTheme.INSTANCE)
        selectionDrawer[3] = ShapeLocals.LocalShapes.provides(currentShapes)
        selectionDrawer[4] = SelectionColorLocals.LocalSelectionColors.provides(drawCursor)
        selectionDrawer[5] = TypographyLocals.LocalTypography.provides(content)
        CompositionLocals.provide(selectionDrawer, RememberUtils.rememberCachedLambda(-1066563262, ThemedSurfaceContent(0, content, block), composer2), composer2, 56)
    }
    val scope = composer2.X()
    if (scope != null) {
        // The restart block receives the resolved scheme and shapes, not necessarily the original
        // arguments.
        scope.updateBlock = ThemedSurfaceRestart(currentScheme, currentShapes, content, block, changed)
    }
}
