/*
 * Draws the currency screen's top bar as a Toolbar. It uses the theme's background colour, shows
 * the currency_screen string as an accent-coloured title, and follows the given scroll behaviour.
 * The back arrow calls onBackClick, and the search icon turns on isSearchActive.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.belvirel.bundle.R
import androidx.compose.material3.TopAppBarScrollBehavior

@Composable
fun Content(
    onBackClick: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    isSearchActive: MutableState<Boolean>,
) {
    val background = LocalAppColors.current.background
    val contentColor = LocalAppColors.current.content
    val title = UiText.resource(R.string.currency_screen)
    val titleColor = LocalAppColors.current.accent
    // The lambda is remembered, so Toolbar gets the same instance on each recomposition; it writes
    // into state that the caller owns.
    val onSearchClick = remember { { isSearchActive.value = true } }

    Toolbar(
        containerColor = background,
        navigationIcon = R.drawable.ic_left_arrow,
        onNavigationClick = onBackClick,
        actionIcon = R.drawable.ic_search,
        onActionClick = onSearchClick,
        title = title,
        scrollBehavior = scrollBehavior,
        titleColor = titleColor,
    )
}
