package unnamed

/**
 * Builds a modifier from a candidate modifier and a [ModifierContext].
 */
fun interface ModifierFactory {
    /**
     * Single abstract method, so a lambda can implement it directly.
     */
    fun modify(candidate: androidx.compose.ui.e, context: ModifierContext): androidx.compose.ui.e
}
