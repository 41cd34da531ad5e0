/*
 * Navigation key carrying a Screen.SecurityTwoFa config; toString labels it TwoFa.
 */
package unnamed

import com.belvirel.corenavigation.Screen

/**
 * @see Screen.SecurityTwoFa
 */
data class TwoFaRoute(
    val config: Screen.SecurityTwoFa,
) : NavigationKey {
    override fun toString(): String = "TwoFa(config=$config)"
}
