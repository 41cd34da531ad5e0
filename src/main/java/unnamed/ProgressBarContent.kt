/*
 * Compose lambda that builds the bottom sheet's container node and draws a scrim and the sheet
 * body into it. When not skipped, it applies semantics to a modifier, takes a measure policy from
 * BoxPolicies, and creates or reuses a node through the composer. It then sets the node's measure
 * policy, local map, composite key hash and modifier. Next it draws the scrim, which is told
 * whether the sheet is visible, and then the sheet body, which gets all sheet settings. The
 * dismiss callback goes to both, so a tap on the scrim and the sheet's own dismissal share one
 * handler.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ProgressBarContent(
	val animationDuration: Long,
	val onDismiss: Callback<Unit>,
	val sheetState: BottomSheetModel,
	val offsetAnimatable: Animatable3<Float, FloatVector>,
	val scope: LaunchScope,
	val onOffsetChange: (Float) -> Unit,
	val modifier: Modifier,
	val cornerRadius: Float,
	val shape: SheetShape,
	val backgroundColor: Long,
	val progressColor: Long,
	val strokeWidth: Float,
	val content: (Composer, Int) -> Unit,
	val trailingContent: (Composer, Int) -> IntrinsicSizeMeasurable,
	val colors: SheetStyle
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, flags: Int) {
		// Work is skipped only when the flags masked by 3 equal 2 and composer.t() returns true;
		// then composer.y() is called.
		if ((flags and 3) != 2 || !composer.t()) {
			val rootModifier = SemanticsKt.appendSemantics(ModifierChains.extend(androidx.compose.foundation.layout.i.c(
				Modifier,
				1.0f,
			)), false, SheetSemantics.properties)
			val alignment = AlignmentSet.origin
			val maybeCache = BoxPolicies.measurePolicy(alignment, false)
			val density = composer.F()
			val layoutDir = composer.B()
			val materializedModifier = androidx.compose.ui.c.c(composer, rootModifier)
			val factories = UiNodeOps.nodeFactory
			// A null composer.u() is reported and ends composition with a NullPointerException.
			if (composer.u() == null) {
				PkceTextUtils.reportInvalidApplier()
				throw NullPointerException()
			}
			composer.s()
			// When composer.m() is true the node factory is passed to composer.l; otherwise
			// composer.C() runs.
			if (composer.m()) composer.l(factories)
			else composer.C()

			ComponentFactory.setNodeProperty(composer, maybeCache, UiNodeOps.setMeasurePolicy)
			ComponentFactory.setNodeProperty(composer, layoutDir, UiNodeOps.setLocalMap)
			val pair = UiNodeOps.setCompositeKeyHash
			// The hash update runs only when composer.m() is true or composer.f() differs from the
			// value read from composer.F().
			if (composer.m() || composer.f() != density) {
				KeyHashUpdater.update(density, composer, density, pair)
			}
			ComponentFactory.setNodeProperty(composer, materializedModifier, UiNodeOps.setModifier)
			// Any visibility other than Hidden counts as expanded for the scrim.
			val isExpanded = sheetState.draggableState.valueState.value != SheetVisibility.Hidden
			val dismissHandler = onDismiss
			SheetComponents.scrim(
				0,
				animationDuration,
				dismissHandler,
				composer,
				isExpanded
			)
			SheetComponents.sheetBody(
				offsetAnimatable,
				scope,
				dismissHandler,
				onOffsetChange,
				modifier,
				sheetState,
				cornerRadius,
				shape,
				backgroundColor,
				progressColor,
				strokeWidth,
				content,
				trailingContent,
				colors,
				composer,
				70,
				0
			)
			// Runs after both children, so the scrim and the sheet body sit inside the node set up
			// above.
			composer.J()
		}
		else composer.y()
	}
}
