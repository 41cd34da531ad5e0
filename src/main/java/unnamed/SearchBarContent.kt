/*
 * Builds a search bar composable on ThemedSegmentControl, with a fixed left-arrow back icon and a
 * fixed search icon.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belvirel.bundle.R

/**
 * The search callback handed down always calls onSearchChanged(true). It is kept in remember with
 * onSearchChanged as its key, so a new lambda is made only when that callback changes.
 */
fun SearchBarContent(
    onBack: () -> Unit,
    onSearchChanged: (Boolean) -> Unit,
    textFieldState: StringResources,
    colors: ColorState.StaticColor
): @Composable () -> Unit = {
    val icon = R.drawable.ic_left_arrow

    val searchIcon = R.drawable.ic_search

    // Итоговый колбэк
    val finalSearchChanged = remember(onSearchChanged) {
        { onSearchChanged(true) }
    }

    ThemedSegmentControl(
        onBack = onBack,
        onSearchChanged = finalSearchChanged,
        textFieldState = textFieldState,
        colors = colors,
        icon = icon,
        searchIcon = searchIcon,
    )
}
