/*
 * Shared one-argument function object that hands a PreferenceWriter2 to
 * PreferenceWriterActions.applyTo.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NoOpDismissAction : Lambda<Unit>(1), Function1<PreferenceWriter2, Unit> {
    override operator fun invoke(writer: PreferenceWriter2) {
        PreferenceWriterActions.applyTo(writer)
    }
}
