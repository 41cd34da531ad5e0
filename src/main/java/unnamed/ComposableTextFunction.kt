/*
 * Composable lambda object that renders FormattedText with its stored text and fallback strings.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableTextFunction(private val text: String, private val fallback: String) : @Composable Function0<Unit> {
    
    @Composable
    override operator fun invoke() = FormattedText(text, fallback)
}
