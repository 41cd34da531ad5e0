package unnamed

import androidx.compose.runtime.Composer

/**
 * Composable content that renders the entry's content for the given [data].
 */
class ComposableContentWrapper2(
    @JvmField val entry: SheetParams.Entry,
    @JvmField val data: NavigationRequest
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips when no change is flagged and the composer is skipping, and otherwise renders with
        // changed set to 0.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            entry.content.invoke(data, composer, 0)
        }
    }
}
