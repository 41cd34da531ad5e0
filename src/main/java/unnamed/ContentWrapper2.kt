/*
 * Shows a clickable container with the default contents, forwarding clicks to onClick.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun ContentWrapper2(onClick: () -> Unit) {
    ClickableContainer(onClick = onClick, content = ContainerContents.defaultContent)
}
