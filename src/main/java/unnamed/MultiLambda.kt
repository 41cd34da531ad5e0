/*
 * One single-argument function whose behaviour is picked by caseIndex, with receiver cast to a
 * different type in each case. Case 0 calls onDismiss, 1 shows a dialog and returns a
 * DisposableResult, 2 reads a list entry, 3 applies new text to a text node, and any other index
 * calls receiver and copies its position; only cases 2 and 3 read p1.
 */
package unnamed

import android.app.Dialog
import kotlin.jvm.internal.Lambda

class MultiLambda(
    val receiver: Any?,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                (receiver as PaymentScreenHolder).onDismiss?.invoke()
                // Unit is returned even when onDismiss is null, because the safe call then just
                // skips the invocation.
                Unit
            }
            1 -> {
                val dialog: Dialog = receiver as DialogHolder
                dialog.show()
                DisposableResult(dialog, 1)
            }
            2 -> {
                // p1 must be a Number and a valid index; the entry read is discarded and the case
                // returns null.
                val index = (p1 as Number).toInt()
                (receiver as List<*>)[index]
                null
            }
            3 -> {
                val text = p1 as FormattedText
                val node = receiver as androidx.compose.foundation.text.modifiers.b
                // Applies the substituted text, reusing the existing layout cache when there is one.
                val substitution = node.D
                if (substitution != null) {
                    // Equal text leaves the cache untouched; different text copies the node's
                    // current settings into the cache and drops its cached results, marking both
                    // sizes -1.
                    if (text != substitution.b) {
                        substitution.b = text
                        val layoutCache = substitution.d
                        if (layoutCache != null) {
                            val style = node.o
                            val fontFamilyResolver = node.p
                            val overflow = node.r
                            val softWrap = node.s
                            val maxLines = node.t
                            val minLines = node.u
                            val placeholders = node.v
                            layoutCache.text = text
                            layoutCache.style = style
                            layoutCache.fontFamilyResolver = fontFamilyResolver
                            layoutCache.overflow = overflow
                            layoutCache.softWrap = softWrap
                            layoutCache.maxLines = maxLines
                            layoutCache.minLines = minLines
                            layoutCache.placeholders = placeholders
                            layoutCache.cachedIntrinsics = null
                            layoutCache.cachedLayout = null
                            layoutCache.cachedHeightWidth = -1
                            layoutCache.cachedHeight = -1
                        }
                    }
                } else {
                    // With no substitution yet, a new one and a fresh cache are built from the
                    // node's settings, and the density is set before the cache is attached.
                    val newSubstitution = androidx.compose.foundation.text.modifiers.b.a(node.n, text)
                    val layoutCache = TextLayoutCache(text, node.o, node.p, node.r, node.s, node.t, node.u, node.v)
                    layoutCache.setDensity(node.O1().density)
                    newSubstitution.d = layoutCache
                    node.D = newSubstitution
                }
                // This runs after either branch, and the case always returns true.
                androidx.compose.foundation.text.modifiers.b.M1(node)
                true
            }
            else -> {
                // receiver must be a function returning PackedPosition; a new PackedPosition is
                // built from its packed value.
                val position = (receiver as () -> PackedPosition)()
                PackedPosition(position.packedValue)
            }
        }
    }
}
