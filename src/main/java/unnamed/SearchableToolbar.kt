/*
 * Swaps a toolbar slot and a search slot with AnimatedContent keyed on isSearchVisible, so
 * flipping the flag animates one out and the other in. All modifiers are nullable and fall back to
 * a bare Modifier. The animation label falls back to "SearchableToolbar".
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A toolbar that gives its place to a search field while [isSearchVisible]; [containerColor]
 * (when given) is drawn behind both.
 */
@Composable
fun SearchableToolbar(
    modifier: Modifier?,
    isSearchVisible: Boolean,
    containerColor: Color?,
    toolbarModifier: Modifier?,
    searchModifier: Modifier?,
    contentDescription: String?,
    toolbar: @Composable () -> Unit,
    search: @Composable () -> Unit,
) {
    // A null modifier becomes the plain Modifier, so callers may pass null instead of Modifier.
    val base = modifier ?: Modifier
    // The background sits on AnimatedContent itself rather than on each Box, so the colour stays
    // put while the two slots animate.
    AnimatedContent(
        targetState = isSearchVisible,
        modifier = if (containerColor != null) base.background(containerColor) else base,
        label = contentDescription ?: "SearchableToolbar",
    ) { searchShown ->
        if (searchShown) {
            // The search slot gets only searchModifier, not toolbarModifier.
            Box(searchModifier ?: Modifier) { search() }
        } else {
            // The toolbar slot gets only toolbarModifier.
            Box(toolbarModifier ?: Modifier) { toolbar() }
        }
    }
}
