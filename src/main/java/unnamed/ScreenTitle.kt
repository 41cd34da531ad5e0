/*
 * Shows the title text inside an AppSurface given the small spacing.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ComposeTitle(
    title: String
) {
    AppSurface(Spacings.SmallSpacing) {
        TitleText(title)
    }
}
