/*
 * Wraps content so Compose calls it with the state's current information, or skips it when nothing
 * changed.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ContentWrapperLambda(
    private val content: (RichStatusInformation, Composer, Int) -> Unit,
    private val state: RichStatusState,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Runs content unless the low two bits of changed equal 2 and the composer is skipping.
        if (changed and 3 != 2 || !composer.skipping) {
            val richStatusInformation = state.information
            content(richStatusInformation, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
