/*
 * Callback that forwards a transform matrix's values to the owner found for indication, but only
 * while indication is attached.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TextLayoutDrawer(
    val indication: Closeable2
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val textLayoutResult = (p1 as TransformMatrix).values

        // Detached nodes are skipped, so OwnerLookup.require is reached only for an attached node.
        if (indication.isAttached()) {
            val focusRequester = OwnerLookup.require(indication)
            focusRequester.onTransformChanged(indication, textLayoutResult)
        }
        return Unit
    }
}
