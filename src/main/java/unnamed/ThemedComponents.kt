/*
 * Container and Divider each get a composer from composer.p with a fixed key and combine change
 * checks on their arguments into a dirty bit set. They then either take the early composer.y()
 * path or resolve defaults and emit a drawn spacer or box. If composer.X() afterwards returns a
 * scope, its block is set to call the same function again with the resolved values. createModifier
 * builds a tab indicator modifier for a TabPosition.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ThemedComponents {

    fun Container(
        modifier: Modifier,
        length: Float,
        thickness: Float,
        color: Long,
        shape: TimedRequestFactory,
        composer: Composer,
        changed: Int,
    ) {
        var resolvedThickness = thickness
        val restartComposer = composer.p(-1895596205)
        // Each argument owns a bit group in changed. When that group is zero, the argument is
        // checked on the composer, and the group gets the higher value if the check is true and
        // the lower value otherwise.
        val modifierFlags = if ((changed and 6) == 0) {
            (if (restartComposer.K(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var dirty = (if ((changed and 0x30) == 0) {
            modifierFlags or (if (restartComposer.g(length)) 32 else 16)
        } else {
            modifierFlags
        }) or 0x180
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.i(color)) 2048 else 1024)
        }
        val shapeFlags = if ((changed and 0x6000) == 0) {
            dirty or (if (restartComposer.K(shape)) 16384 else 8192)
        } else {
            dirty
        }
        // Worked case: with changed 0 and every check false, the flags are 2|16|0x180|1024|8192 =
        // 9618, and 9618 and 0x2493 gives 9362, so the early path can run. A true modifier check
        // sets 4 instead of 2, which gives 9360.
        if ((shapeFlags and 0x2493) == 9362 && restartComposer.t()) {
            restartComposer.y()
        } else {
            restartComposer.r0()
            if ((changed and 1) != 0 && !restartComposer.c0()) {
                restartComposer.y()
            } else {
                resolvedThickness = ComponentDefaults.thickness
            }
            restartComposer.W()
            SpacerSupport.spacer(
                restartComposer,
                androidx.compose.foundation.a.a(
                    androidx.compose.foundation.layout.i.l(
                        androidx.compose.foundation.layout.i.h(modifier, resolvedThickness),
                        length
                    ),
                    color,
                    shape
                )
            )
        }
        val scope = restartComposer.X()
        if (scope != null) {
            scope.block = ContainerRestartLambda(this, modifier, length, resolvedThickness, color, shape, changed)
        }
    }

    fun Divider(
        modifier: Modifier,
        thickness: Float,
        color: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var resolvedThickness = thickness
        var resolvedColor = color
        val restartComposer = composer.p(-1498258020)
        var dirty = (if ((changed and 6) == 0) {
            (if (restartComposer.K(modifier)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        if ((changed and 0x180) == 0) {
            // Color is marked 256 only when bit value 4 of defaults is clear and the composer
            // check is true; a defaulted color always gets 128.
            val colorFlags = if ((defaults and 4) == 0 && restartComposer.i(resolvedColor)) {
                256
            } else {
                128
            }
            dirty = dirty or colorFlags
        }
        // With changed 0, a false modifier check and 128 for color, dirty is 2|0x30|128 = 178, and
        // 178 and 0x93 gives 146, so the skip test then depends only on composer.t().
        if ((dirty and 0x93) == 146 && restartComposer.t()) {
            restartComposer.y()
        } else {
            restartComposer.r0()
            if ((changed and 1) != 0 && !restartComposer.c0()) {
                restartComposer.y()
            } else {
                resolvedThickness = ComponentDefaults.thickness
                // A defaulted color is resolved from ComponentDefaults.colorToken through
                // ColorTokens only on this path; an explicit color is kept.
                if ((defaults and 4) != 0) {
                    resolvedColor = ColorTokens.resolve(ComponentDefaults.colorToken, restartComposer)
                }
            }
            restartComposer.W()
            BoxSupport.box(
                androidx.compose.foundation.a.a(
                    androidx.compose.foundation.layout.i.e(
                        androidx.compose.foundation.layout.i.d(modifier, 1.0F),
                        resolvedThickness
                    ),
                    resolvedColor,
                    RectangleShapes.instance
                ),
                restartComposer,
                0
            )
        }
        val scope = restartComposer.X()
        if (scope != null) {
            // These vals let the restart lambda capture the resolved values. The rerun passes
            // changed with bit 0 set through ChangedFlags.update, along with the same defaults.
            val finalThickness = resolvedThickness
            val finalColor = resolvedColor
            scope.block = { restartedComposer: Composer, _: Int ->
                Divider(
                    modifier,
                    finalThickness,
                    finalColor,
                    restartedComposer,
                    ChangedFlags.update(changed or 1),
                    defaults
                )
            }
        }
    }

    @JvmStatic
    fun createModifier(position: TabPosition): Modifier {
        return androidx.compose.ui.c.a(
            Modifier,
            InspectorDefaults.noInspectorInfo,
            TabIndicatorModifierFactory(position)
        )
    }
}
