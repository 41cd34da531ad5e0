package unnamed

/** State of the onboarding walkthrough held by [OnboardingViewModel]: the pages it shows, in order. */
data class OnboardingState(val pages: List<OnboardingPage>)
