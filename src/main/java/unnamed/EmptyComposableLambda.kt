/*
 * Holds one prebuilt ComposableLambda whose content calls Skeleton(0, composer), except when the
 * changed bits masked with 0x11 equal 16 and composer.t() is true, where it calls composer.y().
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

object EmptyComposableLambda {
    val lambda: ComposableLambda = ComposableLambda(false, 1229431049, SkeletonContent)

    object SkeletonContent : TriFunction<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.t()) {
                composer.y()
            } else {
                Skeleton(0, composer)
            }
        }
    }
}
