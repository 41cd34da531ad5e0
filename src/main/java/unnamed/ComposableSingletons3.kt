package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

object ComposableSingletons3 {

    /**
     * One shared instance, so compositions reuse this lambda instead of allocating a new one.
     */
    @JvmField
    val lambda: FY = FY(false, 1097927527, { _: LazyItemScope, composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PlaceholderContent.render(null, composer, 0, 1)
        }
    })
}
