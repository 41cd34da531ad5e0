/*
 * Maps form events to navigation: a dialog event goes to handleEffect, and Close navigates back.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface StakingFormNavigator: NavigableView<Screen.StakingForm> {

    /** Carries out one of StakingFormViewModel's events. */
    fun handleEvent(event: StakingFormEvent) {
        when (event) {
            is StakingFormEvent.ShowDialog -> handleEffect(event.dialog)
            StakingFormEvent.Close -> navigateBack()
        }
    }
}
