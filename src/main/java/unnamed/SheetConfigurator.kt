/*
 * Configures a sheet when invoked as a one-argument function on a PreferenceWriter2.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Writes the title and an action that runs onDismiss.
class SheetConfigurator(
    val onDismiss: ResultSupplier<Unit>,
    val title: String
) : Lambda<Unit>(1), Function1<PreferenceWriter2, Unit> {
    override fun invoke(writer: PreferenceWriter2) {
        PasswordScreenKt.setTitle(writer, this.title)
        val dismissAction = CallbackAdapter(onDismiss, 0)
        // Stored under DispatchE10Handler with a null label, and each invoke builds a fresh
        // wrapper.
        writer.set(DispatchE10Handler, LabeledAction(null, dismissAction))
    }
}
