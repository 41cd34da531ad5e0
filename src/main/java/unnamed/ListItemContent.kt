/*
 * Draws the tab indicator as a divider. It sits at the tab the slider state marks as current, is
 * clipped to 8-unit rounded corners and uses the theme's primary content color.
 */
package unnamed

import androidx.compose.runtime.Composer

class ListItemContent(
    val state: SliderSnapState,
) : (List<TabPosition>, Composer, Int) -> Unit {

    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, i: Int) {
        // Indexing tabPositions with currentIndex throws if the state's index is outside the list.
        ThemedComponents.Divider(
            TimedRequestFactory.clipToShape(
                ThemedComponents.createModifier(tabPositions[state.currentIndex]),
                CornerShapes.rounded(8),
            ),
            0.0f,
            ThemeHost.currentSystemBarsStyle(composer).primaryContent,
            composer,
            0,
            2,
        )
    }
}
