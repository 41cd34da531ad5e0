/*
 * Lays out a modal card. ModalContent puts a SurfaceCard inside ModalContainer, which places a Box
 * inside DialogHost. The card's Column stacks the optional top, middle and bottom slots, each
 * under its own content colour, and then the main content. Here the main content is a SpacedColumn
 * with the optional secondary button placed before the primary one, spaced by spacingSmall and
 * spacingMedium.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val cardWidth = 280.dp

val cardHeight = 560.dp

val spacingSmall = 8.dp

val spacingMedium = 12.dp

val contentPadding = PaddingValues(24.dp)

val buttonPadding = PaddingValues(bottom = 16.dp)

val iconPadding = PaddingValues(bottom = 16.dp)

val sectionPadding = PaddingValues(bottom = 24.dp)

/**
 * The main content is drawn last, below all three slots, even though it is the first parameter.
 */
@Composable
fun SurfaceCard(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topContent: (@Composable () -> Unit)?,
    middleContent: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    shape: Shape,
    backgroundColor: Color,
    elevation: Dp,
    contentColor: Color,
    topContentColor: Color,
    middleContentColor: Color,
    bottomContentColor: Color
) {
    // elevation feeds tonalElevation alone, and shadowElevation stays at its default, so no shadow
    // is drawn.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        tonalElevation = elevation
    ) {
        Column {
            // A null slot emits nothing and takes no space in the Column.
            topContent?.let {
                CompositionLocalProvider(LocalContentColor provides topContentColor, content = it)
            }
            middleContent?.let {
                CompositionLocalProvider(LocalContentColor provides middleContentColor, content = it)
            }
            bottomContent?.let {
                CompositionLocalProvider(LocalContentColor provides bottomContentColor, content = it)
            }
            CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
        }
    }
}

@Composable
fun SpacedColumn(
    spacing: Dp,
    lineSpacing: Dp,
    content: @Composable () -> Unit
) {
    // Keyed on both values, so the same policy instance is reused across recompositions until
    // spacing or lineSpacing changes.
    val measurePolicy = remember(spacing, lineSpacing) { SpacedMeasurePolicy(spacing, lineSpacing) }
    Layout(content = content, measurePolicy = measurePolicy)
}

@Composable
fun ModalContent(
    onDismiss: ResultSupplier,
    primaryButton: @Composable () -> Unit,
    modifier: Modifier,
    secondaryButton: (@Composable () -> Unit)?,
    topContent: (@Composable () -> Unit)?,
    middleContent: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    shape: Shape,
    backgroundColor: Color,
    topContentColor: Color,
    middleContentColor: Color,
    bottomContentColor: Color,
    elevation: Dp,
    visibility: VisibilityConfig
) {
    // modifier ends up on the Box around the card, while SurfaceCard gets the default Modifier.
    ModalContainer(
        onDismiss = onDismiss,
        modifier = modifier,
        visibility = visibility
    ) {
        // contentColor is read here, outside the Surface, so the buttons get the surrounding
        // content colour rather than one derived from backgroundColor.
        SurfaceCard(
            topContent = topContent,
            middleContent = middleContent,
            bottomContent = bottomContent,
            shape = shape,
            backgroundColor = backgroundColor,
            elevation = elevation,
            contentColor = LocalContentColor.current,
            topContentColor = topContentColor,
            middleContentColor = middleContentColor,
            bottomContentColor = bottomContentColor,
            content = {
                SpacedColumn(spacing = spacingSmall, lineSpacing = spacingMedium) {
                    // Emitted before the primary button, so it becomes the first child of
                    // SpacedColumn; a null secondaryButton emits nothing.
                    secondaryButton?.invoke()
                    primaryButton()
                }
            }
        )
    }
}

@Composable
fun ModalContainer(
    onDismiss: ResultSupplier,
    modifier: Modifier = Modifier,
    visibility: VisibilityConfig,
    content: @Composable () -> Unit
) {
    // onDismiss and visibility are passed unchanged to DialogHost.
    DialogHost(onDismiss, visibility) {
        Box(modifier = modifier) {
            content()
        }
    }
}
