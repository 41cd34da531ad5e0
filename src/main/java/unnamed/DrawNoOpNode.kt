package unnamed

import androidx.compose.ui.Modifier

/**
 * Holds no state, so every instance behaves the same.
 */
class DrawNoOpNode : Modifier.Node(), Ps2 {

    // Contributes nothing to the receiver.
    override fun W(receiver: Ls2) {
    }
}
