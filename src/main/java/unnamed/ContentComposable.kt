/*
 * Wraps a ContentDefaults.Content call as a composable lambda that forwards the constructor values
 * with fixed flag arguments.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentComposable(
    val selected: Boolean,
    val enabled: Boolean,
    val colors: ContentColors,
    val icon: TextStyleBundle,
    val modifier: TimedRequestFactory,
    val bgColorDark: Float,
    val bgColorLight: Float
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and composer.t() returns true, composer.y() is
        // called and no content is emitted.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            ContentDefaults.Content(selected, enabled, colors, null, icon, modifier, bgColorDark, bgColorLight, composer, 100663296, 8)
        }
    }
}
