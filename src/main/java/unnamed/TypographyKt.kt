/*
 * Provides typography through a static composition local and maps each TypographyStyle to the
 * matching style of the values currently in scope.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * With no provider in scope, the factory's invoke builds a new TypographyValues with its defaults.
 */
val LocalTypography = staticCompositionLocalOf(TypographyDefaultsFactory)

@Composable
fun getTypographyStyle(style: TypographyStyle): ColorToken = with(LocalTypography.current) {
    // There is no else branch, so a new TypographyStyle case must get a branch here before this
    // compiles.
    when (style) {
        TypographyStyle.DisplayLarge -> displayLarge
        TypographyStyle.DisplayMedium -> displayMedium
        TypographyStyle.DisplaySmall -> displaySmall
        TypographyStyle.HeadlineLarge -> headlineLarge
        TypographyStyle.HeadlineMedium -> headlineMedium
        TypographyStyle.HeadlineSmall -> headlineSmall
        TypographyStyle.TitleLarge -> titleLarge
        TypographyStyle.TitleMedium -> titleMedium
        TypographyStyle.TitleSmall -> titleSmall
        TypographyStyle.BodyLarge -> bodyLarge
        TypographyStyle.BodyMedium -> bodyMedium
        TypographyStyle.BodySmall -> bodySmall
        TypographyStyle.LabelLarge -> labelLarge
        TypographyStyle.LabelMedium -> labelMedium
        TypographyStyle.LabelSmall -> labelSmall
    }
}

object TypographyDefaultsFactory : () -> TypographyValues {
    override fun invoke(): TypographyValues = TypographyValues()
}
