/*
 * Captures every argument of BottomSheets.modalBottomSheet and replays the call when it is invoked
 * with a composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class StatefulComposableLambda(
	val onClick: () -> Unit,
	val modifier: Modifier,
	val shape: BottomSheetState,
	val radius: Float,
	val colors: SheetShape,
	val containerColor: Long,
	val contentColor: Long,
	val borderWidth: Float,
	val elevation: Long,
	val subtitle: (Composer, Int) -> Unit,
	val trailing: (Composer, Int) -> Insets,
	val state: BottomSheetProperties,
	val interactionSource: ComposableLambdaBlock,
	val contentDescription: Int,
	val changed: Int,
	val changed1: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
	override fun invoke(p1: Composer, p2: Int) {
		// The low bit of contentDescription is set before ChangedFlags.update, so 6 becomes 7;
		// changed goes through update, and changed1 is passed unchanged.
		BottomSheets.modalBottomSheet(
			onClick,
			modifier,
			shape,
			radius,
			colors,
			containerColor,
			contentColor,
			borderWidth,
			elevation,
			subtitle,
			trailing,
			state,
			interactionSource,
			p1,
			ChangedFlags.update(contentDescription or 1),
			ChangedFlags.update(changed),
			changed1,
		)
	}
}
