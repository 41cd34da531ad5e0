/*
 * Extends a modifier chain with semantics by appending an AppendedSemanticsElement built from the
 * given flag and property block, after the existing modifiers.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.concurrent.atomic.AtomicInteger

@JvmField
val idCounter = AtomicInteger(0)

fun Modifier.appendSemantics(
    semantics: Boolean, properties: (SemanticsPropertyReceiver) -> Unit
): Modifier {
    return this.then(AppendedSemanticsElement(semantics, properties))
}
