package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One page of the onboarding walkthrough: a title, a body text and a picture. */
data class OnboardingPage(
    @StringRes val headerText: Int,
    @StringRes val contentText: Int,
    @DrawableRes val imageRes: Int
)
