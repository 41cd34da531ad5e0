/*
 * Exposes a read-only StateFlow whose initial state is built from OnboardingPages.onboardingPages.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnboardingViewModel : BaseEffectViewModel<OnboardingState, Any, Any>() {

    val state = MutableStateFlow(OnboardingState(OnboardingPages.onboardingPages)).asStateFlow()
}
