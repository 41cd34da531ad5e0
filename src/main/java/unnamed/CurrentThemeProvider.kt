package unnamed

import androidx.compose.runtime.Composer

/**
 * Resolves a value from the current theme colors.
 */
object CurrentThemeProvider : (Composer, Int) -> Any? {
	override fun invoke(composer: Composer, flags: Int): Any? {
		composer.L(1403743427)
		// Throws ClassCastException if the local holds anything other than ThemeColors.
		return ColorCompose.resolve((composer.w(ThemeHost.systemBarsStyleLocal) as ThemeColors).baseColor(), composer)
	}
}
