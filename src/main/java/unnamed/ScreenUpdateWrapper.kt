package unnamed

import androidx.compose.runtime.Composer

/**
 * Restarts [ScreenBackHandler.content] with the arguments of its last composition.
 */
class ScreenUpdateWrapper(
    val changed: Int,
    val defaults: Int,
    val onBack: () -> Unit,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is set before the last arguments are replayed, and the force
        // argument is not used.
        ScreenBackHandler.content(changed or 1, defaults, onBack, composer, enabled)
    }
}
