package unnamed

import com.belvirel.corenavigation.Screen

/**
 * T fixes which Screen subtype config returns for each implementation.
 */
interface NavigableView<T : Screen> {
    /**
     * The current screen's saved arguments, or null when none were saved.
     */
    val config: T?

    fun renderState(state: DeepLink?)

    fun handleEffect(effect: DialogAction)

    fun navigateBack()
}
