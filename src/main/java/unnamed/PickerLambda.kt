/*
 * Composable lambda that renders PickerContent with the captured enabled, selected, state and
 * shapes and PickerStyle.Default; it takes the p1.y() branch instead when tag and 3 equals 2 and
 * p1.t() is true.
 */
package unnamed

import androidx.compose.runtime.Composer

class PickerLambda(
	val enabled: Boolean,
	val selected: Boolean,
	val state: PickerState,
	val shapes: PickerShapes,
) : Function2<Composer, Int, Unit> {
	override fun invoke(p1: Composer, tag: Int) {
		if (tag and 3 == 2 && p1.t()) {
			p1.y()
		} else {
			PickerContent.render(
				enabled,
				selected,
				state,
				null,
				shapes,
				PickerStyle.Default,
				0.0f,
				0.0f,
				p1,
				100859904,
				200,
			)
		}
	}
}
