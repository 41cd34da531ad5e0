/*
 * Composes images loaded through Coil. ContentImage builds a request and a painter for the given
 * data and exposes them to its content as an ImageSource scope. ImageIcon draws such a source,
 * with each drawing parameter defaulting to the source's value. The usual path is ContentImage
 * creating the scope and ImageIcon, called inside that content, painting it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImagePainter
import coil.compose.ContentPainterElement

internal object ImageComponents {
    @Composable
    fun ContentImage(
        data: ImageData,
        contentDescription: String?,
        modifier: Modifier,
        onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
        onError: ((AsyncImagePainter.State.Error) -> Unit)?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int,
        clipToBounds: Boolean,
        content: @Composable ImageSource.() -> Unit
    ) {
        // The request is remembered from the model and content scale, and the painter from that
        // request plus the loader, callbacks, scale and filter quality.
        val request = rememberImageRequest(data.model, contentScale)
        val painter = rememberPainter(
            request,
            data.loader,
            onLoading, onError,
            contentScale,
            filterQuality
        )

        // A constraints-based size resolver needs the incoming constraints, so it is measured inside BoxWithConstraints.
        val sizeResolver = request.sizeResolver
        // Any other resolver needs no constraints, so a plain Box is enough;
        // propagateMinConstraints passes the box's minimum size on to the content.
        if (sizeResolver !is ConstraintsResolver) {
            Box(modifier, contentAlignment = alignment, propagateMinConstraints = true) {
                content(
                    ImageSourceScope(
                        this,
                        painter,
                        contentDescription,
                        alignment,
                        contentScale,
                        alpha,
                        colorFilter,
                        clipToBounds
                    )
                )
            }
        } else {
            BoxWithConstraints(modifier, contentAlignment = alignment, propagateMinConstraints = true) {
                // Constraints are handed to the resolver before the content is composed, so the
                // request can size itself to the space this box receives.
                sizeResolver.setConstraints(constraints)
                content(
                    ImageSourceScope(
                        this,
                        painter,
                        contentDescription,
                        alignment,
                        contentScale,
                        alpha,
                        colorFilter,
                        clipToBounds
                    )
                )
            }
        }
    }

    @Composable
    fun ImageIcon(
        source: ImageSource,
        modifier: Modifier = Modifier,
        painter: Painter = source.painter,
        contentDescription: String? = source.contentDescription,
        alignment: Alignment = source.alignment,
        contentScale: ContentScale = source.contentScale,
        alpha: Float = source.alpha,
        colorFilter: ColorFilter? = source.colorFilter,
        forceClippingBounds: Boolean = source.clipToBounds
    ) {
        // Semantics are added only when a description is given, so a null description leaves the
        // image without an accessibility label.
        val semanticsModifier = if (contentDescription != null) {
            modifier.semantics { this.contentDescription = contentDescription }
        } else {
            modifier
        }

        // The layout has no children: the painter element draws, and ImageMeasurePolicy measures
        // it.
        Layout(
            modifier = semanticsModifier
                .run {
                    // Clipping comes before the painter element in the chain, so when
                    // forceClippingBounds is set, anything the painter draws outside the layout
                    // bounds is cut off.
                    if (forceClippingBounds) clipToBounds() else this
                }
                .then(
                    ContentPainterElement(
                        painter,
                        alignment,
                        contentScale,
                        alpha,
                        colorFilter
                    )
                ),
            measurePolicy = ImageMeasurePolicy
        )
    }
}
