/*
 * Loads an image from a string model into a clipped square and shows a caller-supplied slot until
 * the load succeeds. AsyncImage builds the request, an optional tint filter and the clipped
 * modifier, then hands them to SubcomposeImage, whose content lambda chooses what to draw from the
 * painter's current state. AsyncImagePlaceholder puts AsyncImage inside a colored, shaped box and
 * shrinks it, so the background shows around the image.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * cornerRadius is passed to size(), so it sets the side of the square; the rounding comes only
 * from clipping to alignmentShape.
 */
@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    placeholderModifier: Modifier = Modifier,
    cornerRadius: Dp = 24.dp,
    model: String,
    alpha: Float = 1f,
    contentDescription: String? = null,
    scale: ScaleStrategy = ScaleStrategy.Presets.Cover,
    alignmentShape: AlignmentShape = ImageShapes.Default,
    content: @Composable () -> Unit = {
        Box(
            modifier.size(cornerRadius).clip(alignmentShape)
                .background(AppTheme.colors().placeholderBackground(), PlaceholderShapes.Default)
        )
    },
    tint: Color? = null,
) {
    val context = LocalContext.current

    val builder = ImageRequest.Builder(context)
    builder.data = model
    builder.transitionFactory = ImageTransition.Factory(0)
    val imageRequest = builder.build()

    // Size comes first, so placeholderModifier works inside the fixed square, and clip comes last,
    // so everything drawn is cut to alignmentShape.
    val imageModifier = modifier.size(cornerRadius).then(placeholderModifier).clip(alignmentShape)

    // Tint filter; from API 29 on the platform filter is built from the blend mode directly
    val colorFilter = if (tint != null) {
        // Both branches use the same mode argument 5, and TintColorFilter keeps the tint and mode
        // next to the platform filter that was built.
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            BlendModeFilterHelper.instance.createFilter(tint, 5)
        } else {
            PorterDuffColorFilter(ColorConversions.toArgb(tint), BlendModes.toPorterDuffMode(5))
        }
        TintColorFilter(tint, 5, filter)
    } else {
        null
    }

    val transform = ImagePainter.DefaultTransform
    val alignment = Alignment.Center
    val equality = ModelEquality.Default
    val imageLoader = ImageLoaders.rememberLoader(ImageLoaderKeys.Default)

    SubcomposeImage(
        ImageModelState(imageRequest, equality, imageLoader),
        contentDescription,
        imageModifier,
        transform,
        null,
        alignment,
        scale,
        alpha,
        colorFilter,
        1,
        true,
    ) {
        // Empty draws nothing, while Loading and Error both show the content slot, so a failed
        // load keeps the placeholder instead of a blank area.
        when (painter().state.value) {
            ImagePainter.State.Empty -> Unit
            is ImagePainter.State.Loading, is ImagePainter.State.Error -> content()
            is ImagePainter.State.Success -> ImageContent(null, null, null, null, null, 0f, null, false)
        }
    }
}

/**
 * For example, cornerRadius 50.dp gives a 50.dp background box with a 41.dp image centered in it,
 * leaving 4.5.dp of background on each side.
 */
@Composable
fun AsyncImagePlaceholder(
    modifier: Modifier,
    placeholderModifier: Modifier = Modifier,
    cornerRadius: Dp,
    text: String,
    alpha: Float = 1f,
    contentDescription: String? = null,
    scale: ScaleStrategy = ScaleStrategy.Presets.Cover,
    alignmentShape: AlignmentShape = ImageShapes.Default,
    backgroundColor: Color,
    content: @Composable () -> Unit = {
        Box(
            modifier.size(cornerRadius).clip(alignmentShape)
                .background(AppTheme.colors().placeholderBackground(), PlaceholderShapes.Default)
        )
    },
) {
    Box(
        modifier = modifier.size(cornerRadius).background(backgroundColor, alignmentShape),
        contentAlignment = Alignment.Center,
    ) {
        // Only the outer Box gets the caller's modifier; the inner image is sized from
        // cornerRadius * 0.82f.
        AsyncImage(
            placeholderModifier = placeholderModifier,
            cornerRadius = cornerRadius * 0.82f,
            model = text,
            alpha = alpha,
            contentDescription = contentDescription,
            scale = scale,
            alignmentShape = alignmentShape,
            content = content,
        )
    }
}
