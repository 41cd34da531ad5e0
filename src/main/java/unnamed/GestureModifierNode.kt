/*
 * Modifier node that exposes a gesture-kind modifier state.
 */
package unnamed

interface GestureModifierNode : androidx.compose.ui.e.b {
    val modifierState: ModifierState.Gesture
}
