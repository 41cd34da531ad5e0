/*
 * Defines a fixed list of three onboarding pages, each pairing a title string, a body text string
 * and a drawable from the bundle's resource class.
 */
package unnamed

import com.belvirel.bundle.R

object OnboardingPages {
    /**
     * Entries run from page1 to page3 with the coins, percents and exchange images; the first
     * entry names R by its full package, which is the same class as the imported R.
     */
    val onboardingPages: List<OnboardingPage> = listOf(
        OnboardingPage(
            headerText = com.belvirel.bundle.R.string.components_onboarding_title_page1,
            contentText = R.string.components_onboarding_text_page1,
            imageRes = R.drawable.coins
        ),
        OnboardingPage(
            headerText = R.string.components_onboarding_title_page2,
            contentText = R.string.components_onboarding_text_page2,
            imageRes = R.drawable.percents
        ),
        OnboardingPage(
            headerText = R.string.components_onboarding_title_page3,
            contentText = R.string.components_onboarding_text_page3,
            imageRes = R.drawable.exchange
        )
    )
} // End of OnboardingPages
