/*
 * Provides a horizontal snapping carousel. SnapCarousel fills in defaults and passes every
 * argument to Carousel in Carousel's order, with the orientation fixed to horizontal. When no
 * fling behavior is given, rememberSnapFlingBehavior builds one from the state, a remembered
 * decay, a spring spec and snap settings, reading density and layout direction from composition
 * locals.
 */
package unnamed

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun SnapCarousel(
    state: SliderSnapState,
    modifier: Modifier = Modifier,
    layoutInfo: SnapLayoutInfo = LayoutInsets(0f, 0f, 0f, 0f),
    itemSize: IntTransform = IntTransform.Identity,
    beyondViewportCount: Int = 0,
    padding: Float = 0f,
    arrangement: ItemAlignment.IntArrangement = ItemAlignment.Defaults.Start,
    flingBehavior: FlingHandler = rememberSnapFlingBehavior(state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    onPageChange: ((Int) -> Unit)? = null,
    connection: NestedScrollHandler = remember(state) {
        // The default connection is remembered per state, so passing a different state object
        // creates a new horizontal connection.
        ScrollConnection(state, PagerOrientation.Horizontal)
    },
    snapPosition: SnapPositionSpec = SnapPositionSpec.Default,
    content: ComposableContent,
) {
    // Delegate to Carousel
    Carousel(
        modifier,
        state,
        layoutInfo,
        reverseLayout,
        PagerOrientation.Horizontal,
        flingBehavior,
        userScrollEnabled,
        beyondViewportCount,
        padding,
        itemSize,
        connection,
        onPageChange,
        arrangement,
        snapPosition,
        content
    )
}

// Default fling behavior used when the caller passes none.
@Composable
private fun rememberSnapFlingBehavior(state: SliderSnapState): FlingHandler {
    val snapSettings = SnapSettings(0)
    val decay = DecaySpecs.rememberDecay()
    val springSpec = AnimationSpecs.springSpec(400f, 1f, 1)
    val density = currentComposer.w(AppLocals.densityLocal)
    val layoutDirection = currentComposer.w(AppLocals.layoutDirectionLocal) as LayoutDirectionValue
    // The fling behavior and its offset and layout providers are rebuilt whenever any of the six
    // keys differs from the previous composition. Otherwise the earlier instance is returned.
    return remember(state, decay, springSpec, snapSettings, density, layoutDirection) {
        val offsetProvider = SnapOffsetProvider(state, layoutDirection, 0.5f)
        val layoutProvider = SnapLayoutProvider(state, offsetProvider, snapSettings)
        SnapFlingBehavior(layoutProvider, decay, springSpec)
    }
}
