package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as PreferenceWriter2

/**
 * A shared no-op callback; reuse instance instead of creating new ones.
 */
class IgnoreResultFunction : Function1<PreferenceWriter2, Unit> {
    companion object {
        @JvmField
        val instance = IgnoreResultFunction()
    }

    // The writer is accepted and left untouched.
    override fun invoke(writer: PreferenceWriter2) {
    }
}
