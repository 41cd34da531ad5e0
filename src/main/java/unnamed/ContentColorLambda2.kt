/*
 * Composable lambda that reads ThemeColors from AppTheme.LocalTheme and returns the remembered
 * content color.
 */
package unnamed

import androidx.compose.runtime.Composer

object ContentColorLambda2 : Function2<Composer, Int, Any?> {
	override fun invoke(composer: Composer, changed: Int): Any? {
		composer.L(-1947932699)
		val content = (composer.w(AppTheme.LocalTheme) as ThemeColors).content()
		return ColorCompose.rememberColor(content, composer)
	}
}
