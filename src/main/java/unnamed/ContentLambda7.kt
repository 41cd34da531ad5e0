/*
 * Composable lambda that calls CrossfadeContent again with its captured arguments, so the same
 * content can be recomposed with the composer it is given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContentLambda7(
    val state: Animatable2<Any?>,
    val modifier: Modifier,
    val animatable: StateHolder3<Float>,
    val content: (Any?) -> Any?,
    val parameters: ComposableLambda,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // Bit 1 is forced on in the captured flags before RecomposeFlags.updateChanged adjusts
        // them for this call.
        CrossfadeContent(
            state = state,
            modifier = modifier,
            animatable = animatable,
            content = content,
            parameters = parameters,
            composer,
            RecomposeFlags.updateChanged(changedFlags or 1),
        )
    }
}
