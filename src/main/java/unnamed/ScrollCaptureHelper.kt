package unnamed

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.mutableStateOf
import java.util.Arrays
import java.util.function.Consumer

/**
 * isCapturing is Compose state, so readers recompose when it changes.
 */
class ScrollCaptureHelper {

    val isCapturing = mutableStateOf(false)

    /**
     * Collects the scrollable candidates below [root], takes the last one after sorting them by
     * depth and viewport height, and hands a [ScrollCaptureTarget] for it to [onReady].
     */
    fun requestScrollCapture(
        view: View,
        root: SemanticsTreeOwner,
        contentNode: ContentSemanticsInfo,
        onReady: Consumer<ScrollCaptureTarget>
    ) {
        // 1. Gather all scroll containers.
        val candidates = GrowableArray<ScrollCaptureCandidate>(arrayOfNulls(16))
        // Depth starts at 0 at the root node.
        collectScrollCandidates(root.rootNode(), 0, candidates::add)

        // 2. Sort by depth, then by viewport height.
        Arrays.sort(
            candidates.content,
            0,
            candidates.size,
            compareBy<ScrollCaptureCandidate>(
                { it.depth },
                { it.viewportBoundsInWindow.bottom - it.viewportBoundsInWindow.top }
            )
        )

        // The sort is ascending, so the last element is the deepest candidate, with the tallest
        // viewport breaking ties.
        val winner = (if (candidates.isEmpty()) null else candidates.content[candidates.size - 1])
            ?: return // Return if no scrollable area is found.

        // 3. Create the ScrollCaptureTarget to pass to the system.
        val scope = createScope(contentNode)
        val localVisibleRect = winner.viewportBoundsInWindow

        val captureCallback = ScrollCaptureCandidateTarget(
            winner.node,
            localVisibleRect,
            scope,
            this
        )

        val coordinates = winner.coordinates
        val boundsInRoot = rootOf(coordinates).boundingBoxOf(coordinates, true)

        // The position of the scrollable container within the window.
        val windowOffset = packOffset(localVisibleRect.left, localVisibleRect.top)

        // windowOffset holds left in the upper 32 bits and top in the lower 32 bits.
        val target = ScrollCaptureApi.newTarget(
            view,
            boundsInRoot.roundToPixelRect().toAndroidRect(),
            Point((windowOffset shr 32).toInt(), (windowOffset and 0xffffffffL).toInt()),
            captureCallback
        )
        target.scrollBounds = localVisibleRect.toAndroidRect()
        onReady.accept(target)
    }
}
