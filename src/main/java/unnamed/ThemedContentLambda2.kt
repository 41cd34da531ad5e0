package unnamed

import androidx.compose.runtime.Composable

/**
 * Lambda that wraps composable content with the button typography.
 *
 * @param themeState The content shown with the button typography.
 */
class ThemedContentLambda2(val themeState: @Composable () -> Unit) {
    @Composable
    fun invoke() {
        // Reads the button style from the current typography at composition, so it follows the
        // enclosing theme.
        ProvideTypography(
            buttonTypography = LocalTypography.current.button,
            content = {
                themeState()
            }
        )
    }
}
