/*
 * Declares skip and finish callbacks for a navigable onboarding view.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface OnboardingView : NavigableView<Screen.Onboarding> {

    fun onSkipClicked()

    fun onFinishClicked()

}
