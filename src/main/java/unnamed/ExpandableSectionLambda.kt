/*
 * Box content that renders ExpandableSectionHeader for a SectionItem, aligned to
 * Alignments.boxContent, with the surface color as background and textPrimary as text color.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ExpandableSectionLambda(
	val content: SectionItem,
	val expanded: MutableState<Boolean>,
) : Function3<BoxScope, Composer, Int, Unit> {

	override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
		val dirty = if (changed and 6 == 0) changed or (if (composer.K(scope)) 4 else 2) else changed
		if (dirty and 0x13 == 18 && composer.t()) {
			composer.y()
		} else {
			val modifier = with(scope) { Modifier.align(Alignments.boxContent) }
			// Reading expanded.value during composition makes this block recompose when the value
			// flips.
			val isExpandedState = expanded.value
			val textColor = AppTheme.colors(composer).textPrimary()
			val surfaceColor = (composer.w(AppTheme.LocalTheme) as ThemeColors).surface()
			ExpandableSectionHeader.render(content, isExpandedState, modifier, surfaceColor, textColor, 0.0f, composer, 0, 32)
		}
	}
}
