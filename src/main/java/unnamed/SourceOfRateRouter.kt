package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Router tied to the SourceOfRate screen through NavigableView.
 */
interface SourceOfRateRouter : NavigableView<Screen.SourceOfRate> {

    /** The picked source is saved: back to the settings. */
    fun handleEffect(effect: SelectionCompleted) {
        navigateBack()
    }
}
