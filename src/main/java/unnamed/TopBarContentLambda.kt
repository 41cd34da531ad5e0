/*
 * Draws a top app bar from its stored slots when invoked with a Composer. Unless the call may
 * skip, it remembers a lambda that wraps the row content together with the scroll behavior. It
 * then hands that lambda, with the title, icon, actions, insets and bottom content, to
 * TopBarLayout.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.material3.TopAppBarScrollBehavior

class TopBarContentLambda(
    val expanded: Boolean,
    val variant: Int,
    val title: Function2<Composer, Int, Unit>,
    val navigationIcon: ComposableLambdaHolder,
    val actions: Function2<Composer, Int, Unit>,
    val windowInsets: InsetsSpec,
    val bottomContent: Function2<Composer, Int, Unit>,
    val rowContent: TriFunction<LazyItemScope, Composer, Int, Unit>,
    val scrollBehavior: TopAppBarScrollBehavior
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Skips only when the low two bits of the second argument equal 2 and the composer is
        // skipping. For example, 6 gives 2 and may skip, while 7 gives 3 and always renders.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowLambda = ComposableLambdaFactory.rememberLambda(433906483, ContentWrapperLambda(rowContent, scrollBehavior), composer)
            val icon = navigationIcon
            val bottom = bottomContent
            TopBarLayout.render(expanded, variant, title, icon, rowLambda, actions, windowInsets, bottom, composer, 24576)
        }
    }
}
