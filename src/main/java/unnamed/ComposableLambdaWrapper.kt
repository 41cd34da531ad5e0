/*
 * Stores every argument of a ProgressBar call so the call can be rerun as a two-argument function
 * of a Composer and an Int.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableLambdaWrapper(
    @JvmField val modifier: androidx.compose.ui.e,
    @JvmField val requestFactory: TimedRequestFactory,
    @JvmField val progressModel: ProgressModel,
    @JvmField val spacing: SpacingValues,
    @JvmField val stroke: StrokeSpec,
    @JvmField val content: ContentLambda,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The Int argument is ignored; bit 0 is always set in changed before
        // RecomposeFlags.updateChangedFlags, and changed1 is passed through as it is.
        val flags = RecomposeFlags.updateChangedFlags(changed or 1)
        ProgressBar(modifier, requestFactory, progressModel, spacing, stroke, content, composer, flags, changed1)
        return Unit
    }
}
