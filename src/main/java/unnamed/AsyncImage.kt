/*
 * Shows an image by building a request from a key and scale, turning it into an ImagePainter and
 * drawing that painter through a layout with no children. AsyncImageFromRequest fills in defaults
 * and forwards to AsyncImage. AsyncImage adds the request's handler to the modifier when the
 * handler is a modifier, then calls ContentPainter. ContentPainter adds the optional description,
 * then the optional clip, then the painter element, in that order.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import coil.compose.ContentPainterElement

@Composable
fun AsyncImage(
    compositeKey: CompositeKey,
    contentDescription: String?,
    modifier: Modifier,
    transform: (Any?) -> Any?,
    branchCallbackDispatcher: BranchCallbackDispatcher?,
    alignment: Alignment,
    strategy: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    clipToBounds: Boolean
) {
    // The request uses the key half of compositeKey, and the value half goes to the painter below.
    val remember = rememberImageRequest(compositeKey.key, strategy)
    // The same strategy also reaches ContentPainter as its scale, so the painter and the drawing
    // element share one ContentScale.
    val createPainter = PainterProvider.providePainter(
        remember, 
        compositeKey.value, 
        transform, 
        branchCallbackDispatcher, 
        strategy, 
        filterQuality
    )
    
    // A handler that is itself a modifier has to be attached to the layout node.
    val handler = remember.handler
    val finalModifier = if (handler is ModifierHandler) {
        modifier.then(handler)
    } else {
        modifier
    }

    ContentPainter(
        modifier = finalModifier,
        painter = createPainter,
        contentDescription = contentDescription,
        alignment = alignment,
        scale = strategy,
        alpha = alpha,
        colorFilter = colorFilter,
        clipToBounds = clipToBounds
    )
}

@Composable
fun AsyncImageFromRequest(
    request: LoadRequest,
    contentDescription: String?,
    imageLoader: ImageLoaderEngine,
    modifier: Modifier = Modifier,
    callback: ((Any?) -> Unit)?,
    contentScale: ContentScale = ContentScale.Fit
) {
    // The defaults are centre alignment, full alpha (1.0f), no colour filter, filterQuality 1 and
    // clipping on. A dispatcher is built only when a callback is given, and its other two slots
    // are null.
    AsyncImage(
        CompositeKey(request, defaultKeyPolicy, imageLoader),
        contentDescription,
        modifier,
        ImagePainter.defaultTransform,
        if (callback == null) null else BranchCallbackDispatcher(null, callback, null),
        Alignment.Center,
        contentScale,
        1.0f,
        null,
        1,
        true
    )
}

@Composable
fun ContentPainter(
    modifier: Modifier,
    painter: ImagePainter,
    contentDescription: String?,
    alignment: Alignment,
    scale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean
) {
    var semanticsModifier = modifier
    if (contentDescription != null) {
        // A null description adds no semantics at all. Otherwise the description is appended with
        // the flag set to false.
        semanticsModifier = modifier.appendSemantics(false) { it.contentDescription = contentDescription }
    }
    // The clip comes before the painter element, so the painter's drawing is confined to the
    // node's bounds.
    val contentModifier = (if (clipToBounds) semanticsModifier.clipToBounds() else semanticsModifier)
        .then(ContentPainterElement(painter, alignment, scale, alpha, colorFilter))

    // The painter is drawn by the modifier; the node itself has no children.
    Layout(modifier = contentModifier, measurePolicy = ContentMeasurePolicy)
}
