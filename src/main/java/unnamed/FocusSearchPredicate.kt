/*
 * Focus-search predicate that runs WM1.f on its four captured values and returns the Boolean it
 * gets back.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FocusSearchPredicate(
    private val source: FocusTargetNode?,
    private val candidate: FocusTargetNode,
    private val focusDirection: Int,
    private val focusOptions: HK0.b
) : Lambda<Boolean?>(1), Function1<uA.a, Boolean?> {
    public final override fun invoke(extensions: uA.a): Boolean? {
        val result = WM1.f(source, candidate, focusDirection, focusOptions)
        // A false result becomes null when extensions.a() is true, so callers must handle three
        // outcomes.
        return if (!result && extensions.a()) null else result
    }
}
