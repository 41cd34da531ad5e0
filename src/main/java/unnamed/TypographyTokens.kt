/*
 * Each typography token here is the same value as a SpacingTokens entry, from extraSmall for
 * primary up to extraLarge for label.
 */
package unnamed

import unnamed.SpacingTokens.extraLarge
import unnamed.SpacingTokens.extraSmall
import unnamed.SpacingTokens.medium
import unnamed.SpacingTokens.small
import unnamed.SpacingTokens.smallMedium

/**
 * A simple object for accessing typography tokens.
 */
object TypographyTokens {

    val primaryTypography = extraSmall

    val secondaryTypography = small


    val tertiaryTypography = smallMedium


    val captionTypography = medium

    val labelTypography = extraLarge

}
