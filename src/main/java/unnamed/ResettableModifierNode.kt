/*
 * Modifier element type that adds one reset operation for implementers.
 */
package unnamed

interface ResettableModifierNode : androidx.compose.ui.e.b {
    fun reset()
}
