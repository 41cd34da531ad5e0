package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A shared no-op callback; reuse instance instead of creating new ones.
 */
class IgnoreResultFunction : Function1<SemanticsPropertyReceiver, Unit> {
    companion object {
        @JvmField
        val instance = IgnoreResultFunction()
    }

    // The writer is accepted and left untouched.
    override fun invoke(writer: SemanticsPropertyReceiver) {
    }
}
