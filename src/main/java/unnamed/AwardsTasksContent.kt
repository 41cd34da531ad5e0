/*
 * Draws one weighted row cell that shows the number of available award tasks as a labelled value.
 * It is called with a modifier factory, the composer and an int of change flags, and it either
 * skips the group or emits the cell.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

class AwardsTasksContent(
    private val model: AwardCenterState,
    private val rowScope: AnimatedModifierFactory
): TriFunction<ModifierFactory, Composer, Int, Unit> {
    override fun invoke(
        p1: ModifierFactory,
        p2: Composer,
        p3: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Takes a 0.45 weight through the row scope, then chains a further modifier.
            val modifier = rowScope.withFraction(
                Modifier,
                weight = 0.45f
            ).then(
                androidx.compose.foundation.layout.i.b
            )
            // The same small spacing pads all four edges of the cell.
            val spacing = Dimens.SmallSpacing
            // availableTask is shown through toString with no formatting. The label comes from a
            // string resource and the text style from the current theme.
            TextComposables.LabeledValue(
                modifier,
                UiText.resource(R.string.components_awards_available_tasks),
                null,
                null,
                model.availableTask.toString(),
                ThemeHost.currentContext(p2).valueStyle,
                null,
                null,
                null,
                null,
                true,
                EdgePadding(spacing, spacing, spacing, spacing),
                CellSlots.trailing,
                p2,
                0,
                390,
                972
            )
        }
    }
}
