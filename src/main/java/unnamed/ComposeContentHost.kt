/*
 * Declares two content-registration hooks whose default bodies only throw IllegalStateException,
 * so an implementer must override every method that will actually be called.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

interface ComposeContentHost {

    /**
     * When omitted, selector falls back to null and interceptFlags falls back to
     * DefaultLambdas.numberIgnore.
     */
    fun intercept(
        i: Int,
        selector: Function1<*, *>? = null,
        interceptFlags: Function1<*, *> = DefaultLambdas.numberIgnore,
        block: ComposableLambda,
    ) {
        throw IllegalStateException("The method is not implemented")
    }

    fun content(
        item: Any? = null,
        itemType: Any? = null,
        block: Function3<LazyItemScope, Composer, Int, Unit>,
    ) {
        throw IllegalStateException("The method is not implemented")
    }

}
