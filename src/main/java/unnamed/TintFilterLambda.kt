/*
 * Builds a painter node that tints with color using blend mode 5. It hands ConditionalDrawLambda
 * enabledState, isActive and a condition computed by Og.d from half of a size read from the scope.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

class TintFilterLambda(
    val color: Long,
    val enabledState: ResultSupplier<Boolean>,
    val isActive: Boolean
) : Mc1<Any?>(1), Function1<DensityScope, Any?> {

    override fun invoke(scope: DensityScope): Any? {
        val condition = Og.d(scope, EA2.d(scope.a.i()) / 2f)

        // On API 29 and later the filter comes from kB.a_4.a. Older versions build a
        // PorterDuffColorFilter from the color converted by tM.r, with blend mode 5 mapped to a
        // PorterDuff mode.
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            kB.a_4.a(color, 5)
        } else {
            val c = tM.r(color)
            PorterDuffColorFilter(c, BlendModes.toPorterDuffMode(5))
        }

        return scope.createPainterNode(
            ConditionalDrawLambda(
                enabledState,
                isActive,
                condition,
                jB(color, 5, filter)
            )
        )
    }
}
