/*
 * Composable lambda that gathers its stored theme, sizing, modifier, layout and interaction
 * settings into a ScaffoldContentBody and hands it to the content slot. The class only holds
 * values, so every invocation builds a fresh body from them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.e

internal class ScaffoldContentFunction(
    private val content: ComposableContent,
    private val colorScheme: ThemeColors,
    private val typography: TextStyleHolder,
    private val minHeight: Int,
    private val maxHeight: Int,
    private val spacing: SpacingSpec,
    private val iconSize: IconSizing,
    private val borders: FieldDefaults,
    private val modifier: e,
    private val contentModifier: e,
    private val trailingModifier: e,
    private val footerModifier: e,
    private val padding: ContentPadding,
    private val alignment: AlignmentSpec,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val onSelected: Function1<SelectedValue, Unit>,
    private val listener: ItemListener,
    private val extras: ExtraOptions
) : @Composable Function0<Unit> {
    
    @Composable
    override operator fun invoke() {
        // Argument order must match ScaffoldContentBody's constructor. Neighbouring parameters
        // share types (four of type e, two Ints, two Booleans), so a swap would still compile but
        // put values in the wrong place.
        val body = ScaffoldContentBody(
            colorScheme, typography, minHeight, maxHeight, spacing, iconSize, borders,
            modifier, contentModifier, trailingModifier, footerModifier, padding, alignment,
            enabled, expanded, onSelected, listener, extras
        )
        this.content.invoke(body)
    }
}
