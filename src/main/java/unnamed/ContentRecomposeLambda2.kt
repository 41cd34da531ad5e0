/*
 * Re-shows the stored content through ContentHost when invoked with a composer, ignoring the
 * second argument.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentRecomposeLambda2(
    private val content: ContentLambda,
    private val changed: Int,
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, p1: Int) {
        // Bit 0 is forced on before updating, e.g. a stored changed of 4 is passed on as 5.
        val flags = ComposeUtils.updateChangedFlags(changed or 1)
        ContentHost.show(content, composer, flags)
    }
}
