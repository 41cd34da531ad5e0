/*
 * Builds an a01 request for a composable and keeps it across recompositions. A target whose z.a is
 * already set is returned unchanged. Otherwise the chosen size provider is set on a builder,
 * either one copied from the target or one built fresh from the context.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

val zeroPadding = roundSize(0, 0, 0, 0)

/**
 * One shared instance serves every caller that uses the Original strategy.
 */
val imageLoader = FixedDataProvider(ImageSize.ORIGINAL)

@Composable
fun rememberImageRequest(
    target: a01?,
    scaleStrategy: ScaleStrategy
): a01 {
    if (target != null && target.z.a != null) {
        return target
    }
    // This local shadows the top-level imageLoader, so the branch below has to name the package to
    // reach the shared one.
    val imageLoader =
        if (scaleStrategy == ScaleStrategy.Presets.Original) {
            unnamed.imageLoader
        } else {
            remember { ConstraintsSizeProvider() }
        }
    if (target != null) {
        // Keyed on target and loader, so the copy is rebuilt only when either of them changes.
        return remember(target, imageLoader) {
            val builder = a01.a(target)
            builder.n = imageLoader
            builder.p = null
            builder.q = null
            builder.r = null
            builder.a()
        }
    }
    // Target is null here, so builder.c is set to null.
    val context = LocalContext.current
    return remember(context, target, imageLoader) {
        val builder = a01.a(context)
        builder.c = target
        builder.n = imageLoader
        builder.p = null
        builder.q = null
        builder.r = null
        builder.a()
    }
}
