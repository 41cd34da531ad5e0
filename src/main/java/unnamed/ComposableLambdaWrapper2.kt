/*
 * Composable that hands its modifier and content straight to renderWrapper.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposableLambdaWrapper2(modifier: Modifier, content: FY) {
    renderWrapper(modifier, content)
}
