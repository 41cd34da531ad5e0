@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * A screen's top bar with a back arrow: [title] over [subtitle], or [titleContent] in place of the
 * title; [titleMaxLines] 0 keeps the one line of the toolbar.
 */
@Composable
fun TopBar(
    title: UiText?,
    titleContent: (@Composable (@Composable (String) -> Unit) -> Unit)?,
    subtitle: UiText?,
    titleMaxLines: Int,
    onBack: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior?,
) {
    Toolbar(
        navigationIcon = R.drawable.ic_left_arrow,
        onNavigationClick = onBack,
        isSubpage = true,
        title = title,
        titleMaxLines = if (titleMaxLines > 0) titleMaxLines else 1,
        titleColor = LocalAppColors.current.textPrimary,
        subtitle = subtitle,
        titleContent = titleContent,
        scrollBehavior = scrollBehavior,
    )
}
