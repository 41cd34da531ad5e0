/*
 * Column content for a collapsible dropdown. A full-width clickable header row shows the title and
 * a chevron, and each click flips the shared expanded state. The chevron turns 180 degrees while
 * expanded. Below the row, an animated block expands vertically and fades in to show
 * DropdownItemsContent with the subtitle, the items and onItemSelected, then shrinks and fades out
 * when the section closes.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.belvirel.bundle.R

class ExpandableDropdownContent(
	val expanded: MutableState<Boolean>,
	val title: String,
	val subtitle: String?,
	val items: LinkedHashMap<String, Any?>,
	val onItemSelected: (String) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(
		column: ColumnScope,
		composer: Composer,
		changed: Int,
	) {
		// If the bits under mask 6 of changed are zero, bit 4 or bit 2 is set from
		// composer.K(column). Example: changed 0 with K true gives dirty 4; since 4 and 0x13 is
		// not 18, the content is drawn.
		val dirty = if (changed and 6 == 0) changed or (if (composer.K(column)) 4 else 2) else changed
		if (dirty and 0x13 == 18 && composer.t()) {
			composer.y()
		} else {
			val modifier = Modifier
			val fullWidth = androidx.compose.foundation.layout.i.d(modifier, 1.0f)

			// Remembered click handler that toggles the expanded state.
			composer.L(252342405)
			// The lambda is built only when the stored value equals the Composer.a.a marker, and
			// later passes reuse it; it reads expanded when clicked, so it never works on a stale
			// value.
			var toggle = composer.f()
			if (toggle === Composer.a.a) {
				toggle = { expanded.value = !expanded.value }
				composer.E(toggle)
			}
			val onClick = toggle as () -> Unit
			composer.D()

			val rowModifier = androidx.compose.foundation.layout.g.f(
				ClickModifiers.clickable(fullWidth, null, false, onClick, composer, 3),
				Dimens.sectionPadding,
			)
			val measurePolicy = RowLayouts.measurePolicy(RowArrangements.horizontal, Alignments.rowVertical, composer, 54)
			val keyHash = composer.F()
			val localMap = composer.B()
			val materialized = androidx.compose.ui.c.c(composer, rowModifier)
			val constructor = ComposeUiNode.Constructor
			// If composer.u() is null, invalidApplier is called and a NullPointerException is
			// thrown, so no node is emitted.
			if (composer.u() == null) {
				ComposeErrors.invalidApplier()
				throw NullPointerException()
			}
			composer.s()
			if (composer.m()) {
				composer.l(constructor)
			} else {
				composer.C()
			}
			NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
			NodeUpdater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
			val setKeyHash = ComposeUiNode.SetCompositeKeyHash
			if (composer.m() || composer.f() != keyHash) {
				CompositeKeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
			}
			NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)

			// The title takes 0.88 of the row width, which leaves room for the size-18 chevron.
			val titleModifier = androidx.compose.foundation.layout.i.d(modifier, 0.88f)
			val style = (composer.w(AppTheme.LocalTypography) as ThemeTypography).body
			val titleColor = (composer.w(AppTheme.LocalTheme) as ThemeColors).textPrimary()
			TextComposables.text(
				title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
				composer, 48, 0, 65528,
			)
			val iconColor = (composer.w(AppTheme.LocalTheme) as ThemeColors).textPrimary()
			IconComposables.icon(
				androidx.compose.foundation.layout.i.n(
					RotationModifiers.rotate(modifier, if (expanded.value) 180.0f else 0.0f),
					18.0f,
				),
				R.drawable.ic_chevron_down,
				iconColor,
				null,
				composer,
				0,
				8,
			)
			composer.J()

			// The flags keep the column bits of dirty (mask 0xe) and add 0x186c00; the item
			// content is remembered under key 724532814.
			androidx.compose.animation.a.b(
				column,
				expanded.value,
				null,
				VisibilityTransitions.expandVertically(null, 15).plus(VisibilityTransitions.fadeIn(null, 0.0f, 3)),
				VisibilityTransitions.shrinkVertically(null, 15).plus(VisibilityTransitions.fadeOut(null, 3)),
				null,
				ComposableLambdas.remember(724532814, DropdownItemsContent(subtitle, items, onItemSelected), composer),
				composer,
				dirty and 0xe or 0x186c00,
				18,
			)
		}
	}
}
