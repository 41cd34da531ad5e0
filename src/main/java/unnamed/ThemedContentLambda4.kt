/*
 * Holds every argument of a themed content layout. When called with a Composer as the first
 * argument, it passes all of them to renderContent. The second argument is ignored, and the two
 * change masks are refreshed before the call so that renderContent receives current flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ThemedContentLambda4(
    val modifier: Modifier,
    val layoutState: ContentLayoutState,
    val containerColor: Long,
    val contentColor: Long,
    val scrimColor: Long,
    val headerContent: ComposableLambdaHolder,
    val colorToken: ColorToken,
    val elevation: Float,
    val verticalArrangement: Arrangements.Vertical,
    val horizontalArrangement: Arrangements.Horizontal,
    val variant: Int,
    val enabled: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val footerContent: ComposableLambdaHolder,
    val changed: Int,
    val changed1: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // The lowest bit of changed is forced on before refreshing, so 4 becomes 5 and 5 stays 5.
        // changed1 is refreshed without change.
        val flags = refreshChangedFlags(changed or 1)
        val flags1 = refreshChangedFlags(changed1)
        renderContent(
            modifier, layoutState, containerColor, contentColor, scrimColor, headerContent, colorToken, elevation, verticalArrangement, horizontalArrangement,
            variant, enabled, content, footerContent, composer, flags, flags1
        )
    }
}
