/*
 * Three-argument lambda that renders a labeled item: it takes a LabeledContentScope, a Composer
 * and an int of flags, and either only calls composer.y() or gets the label from labelContent,
 * rejects a blank one with IllegalStateException, and passes it with its other fields to
 * LabeledLayout.render.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class LabeledContentLambda(
    val labelContent: ComposableTextLambda,
    val enabled: Boolean,
    val modifier: Modifier,
    val content: Function3<LazyItemScope, Composer, Int, Unit>,
    contentLambda: Callback<Unit>
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    val contentLambda: Lambda<*> = contentLambda as Lambda<*>

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as LabeledContentScope
        val composer = p2 as Composer
        var intValue = (p3 as Number).toInt()
        // With bits of mask 6 clear, sets 4 or 2 by composer.K(scope); 0 becomes 4 or 2.
        if ((intValue and 6) == 0) {
            intValue =
                intValue or if (composer.K(scope)) 4 else 2
        }
        if ((intValue and 0x13) == 18 && composer.t()) {
            composer.y()
        } else {
            val labelText =
                labelContent.invoke(
                    composer,
                    0 shr 3 and 0x0E
                ) as String
            check(
                !StringSplitter.isBlank(
                    labelText
                )
            ) { "Label must not be blank" }
            LabeledLayout.render(
                labelText,
                enabled,
                scope,
                modifier,
                content,
                contentLambda as Callback<Unit>,
                composer,
                (intValue shl 6) and 0x0380
            )
        }
        return Unit
    }
}
