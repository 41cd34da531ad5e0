/*
 * Adapts a three-argument composable taking a list into a two-argument composable by binding the
 * item list.
 */
package unnamed

import androidx.compose.runtime.Composer

class ListContentLambda(
    val content: (List<JP2>, Composer, Int) -> Unit,
    val items: ArrayList<JP2>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When no input has changed and Compose allows skipping, it reuses the previous output
        // instead of recomposing.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(items, composer, 0)
        }
    }
}
