/*
 * Wraps a platform layer and keeps the geometry that shapes it: a top-left offset, an optional
 * size override, a corner radius or a path. updateBounds stores new geometry and immediately calls
 * updateOutline, which turns it into an Android Outline and a clip setting on the layer.
 * resolveOutline gives the same shape as a cached RectSource. Layers hold reference counts to a
 * parent and to child layers; destroy and drawLayer decrement them, and a platform layer is
 * discarded only once its own count is zero.
 */
package unnamed

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import kotlin.jvm.internal.Lambda

class GraphicsLayer(
    val platformLayer: LayerImpl,
) {
    var outline: Outline? = null
    var cornerRadius: Float = 0f
    /**
     * Built lazily by resolveOutline; updateBounds resets it to null so the next call rebuilds
     * from the current geometry.
     */
    var cachedOutline: RectSource? = null
    var path: ChartPath? = null
    var clipPath: ChartPath? = null
    /**
     * Set when the current path outline cannot clip; updateOutline then keeps clipping off even if
     * clipEnabled is true.
     */
    var outlineCannotClip: Boolean = false
    var layerPaint: LayerPaint? = null
    /**
     * Number of holders still referencing this layer; destroy does nothing while it is above zero.
     */
    var refCount = 0
    var hasLayer = false
    var clipEnabled = false
    var pathBounds: RectF? = null
    var density: Density = Durations.DefaultDensity
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var drawBlock: Lambda<*> = EmptyDrawBlock
    val drawAction = SignalOrTransactionHandler(this, 1)
    /**
     * Starts true so the first updateOutline call pushes an outline.
     */
    var isOutlineDirty = true
    var topLeft: Offset = Offset(0L)

    // packed NaN width and height: no size set
    var overrideSize: Size = Size(9205357640488583168L)
    val childLayers = ChildLayers()

    init {
        // Clipping starts off until updateOutline applies clipEnabled.
        platformLayer.setClipEnabled(false)
    }

    var cachedPosition: Long = 0L
    var layerSize: Long = 0L
    var cachedSize: Size = Size(9205357640488583168L)

    /**
     * Rebuilds the outline only when geometry changed. With clipping off and no positive elevation
     * the outline is removed; otherwise a path takes precedence over the rounded rectangle.
     */
    fun updateOutline() {
        if (isOutlineDirty) {
            val clip = clipEnabled
            val layer = platformLayer
            var resultOutline: Outline? = null
            if (!clip && !(layer.elevation() > 0.0f)) {
                layer.setClipEnabled(false)
                layer.setOutline(null, 0L)
            } else {
                val localPath = path
                if (localPath != null) {
                    val localPathBounds = pathBounds ?: RectF().also { pathBounds = it }
                    val androidPath = localPath.androidPath
                    androidPath.computeBounds(localPathBounds, false)
                    val sdk = Build.VERSION.SDK_INT
                    val pathOutline: Outline?
                    if (sdk <= 28 && !androidPath.isConvex) {
                        outline?.setEmpty()
                        outlineCannotClip = true
                        pathOutline = null
                    } else {
                        val localOutline = outline ?: Outline().also { outline = it }
                        // API 30 and above use OutlinePathHelper; below that, including convex
                        // paths on 28 and earlier, setConvexPath is used.
                        if (sdk >= 30) {
                            OutlinePathHelper.setPath(localOutline, localPath)
                        } else {
                            localOutline.setConvexPath(androidPath)
                        }
                        outlineCannotClip = !localOutline.canClip()
                        pathOutline = localOutline
                    }
                    path = localPath
                    if (pathOutline != null) {
                        pathOutline.setAlpha(layer.alpha)
                        resultOutline = pathOutline
                    }
                    // The outline size is the path bounds rounded to whole pixels, for example
                    // bounds of 10.6 by 4.4 give 11 by 4.
                    layer.setOutline(resultOutline, intSizeOf(Math.round(localPathBounds.width()), Math.round(localPathBounds.height())))
                    // When clipping is requested but this outline cannot clip, clipping is turned
                    // off and the platform layer's discard is called instead.
                    if (outlineCannotClip && clipEnabled) {
                        layer.setClipEnabled(false)
                        layer.discard()
                    } else {
                        layer.setClipEnabled(clipEnabled)
                    }
                } else {
                    layer.setClipEnabled(clipEnabled)
                    val localOutline = outline ?: Outline().also { outline = it }
                    var size = toSize(layerSize)
                    val localTopLeft = topLeft
                    val localOverride = overrideSize
                    // A set override size replaces the measured layerSize; the sentinel value
                    // means no override.
                    if (localOverride != Size(9205357640488583168L)) {
                        size = localOverride
                    }
                    // Each edge is rounded on its own: topLeft (10.4, 20.6) with size 100 by 50
                    // gives left 10, top 21, right 110 and bottom 71.
                    localOutline.setRoundRect(
                        Math.round(localTopLeft.x),
                        Math.round(localTopLeft.y),
                        Math.round(size.width + localTopLeft.x),
                        Math.round(size.height + localTopLeft.y),
                        cornerRadius,
                    )
                    localOutline.setAlpha(layer.alpha)
                    val width = Math.round(size.width)
                    // width in the high 32 bits, height in the low 32 bits
                    layer.setOutline(localOutline, (Math.round(size.height).toLong() and 0xffffffffL) or (width.toLong() shl 32))
                }
            }
        }
        // Cleared on every call, so later calls do nothing until updateBounds marks the outline
        // dirty again.
        isOutlineDirty = false
    }

    /**
     * Runs only for a layer that owns a platform layer and has no references left. It first
     * releases its parent reference, which may cascade upward, then releases each child, and
     * finally discards the platform layer.
     */
    fun destroy() {
        if (hasLayer && refCount == 0) {
            val tracker = childLayers
            val parent = tracker.parent
            if (parent != null) {
                parent.refCount--
                parent.destroy()
                tracker.parent = null
            }
            val localLayers = tracker.layers
            if (localLayers != null) {
                val elements = localLayers.elements
                val metadata = localLayers.metadata
                val lastIndex = metadata.size - 2
                // visit every occupied slot of the packed set
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // The mask test decides whether this 8-slot group is scanned at all.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // count is 8 for every group before the last and 7 for the last: at
                            // index == lastIndex, (0).inv() is -1 and -1 ushr 31 is 1.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                // A low byte below 128 marks an occupied slot; the shift by 8 then
                                // moves to the next slot's byte.
                                if ((0xffL and slot) < 128L) {
                                    val child = elements[(index shl 3) + offset] as GraphicsLayer
                                    child.refCount--
                                    child.destroy()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                // The set is emptied after each child has lost one reference, so a later destroy
                // cannot decrement them twice.
                localLayers.clear()
            }
            platformLayer.discard()
        }
    }

    /**
     * Returns the cached shape or builds one: the path if present, otherwise a rounded rectangle
     * when cornerRadius is positive, otherwise a plain rectangle from topLeft to topLeft plus
     * size.
     */
    fun resolveOutline(): RectSource {
        var result = cachedOutline
        val localPath = path
        if (result == null) {
            if (localPath != null) {
                result = RectSource.FromPath(localPath)
                cachedOutline = result
            } else {
                var size = toSize(layerSize)
                val localTopLeft = topLeft
                val localOverride = overrideSize
                if (localOverride != Size(9205357640488583168L)) {
                    size = localOverride
                }
                val left = localTopLeft.x
                val top = localTopLeft.y
                val right = size.width + left
                val bottom = size.height + top
                val radius = cornerRadius
                if (radius > 0.0f) {
                    val base = radiusOf(radius, radius)
                    val corner = radiusOf(base.x, base.y)
                    val roundedRect = RoundedRect(left, top, right, bottom, corner, corner, corner, corner)
                    result = RectSource.FromRoundRect(roundedRect)
                } else {
                    val bounds = Bounds(left, top, right, bottom)
                    result = RectSource.FromRect(bounds)
                }
                cachedOutline = result
            }
        }
        return result
    }

    /**
     * Moves the current children into pending and snapshots the parent before recording. After
     * recording it drops one reference from that parent and from each pending child, destroying
     * any that reach zero.
     */
    fun drawLayer() {
        val childLayers = childLayers
        childLayers.parentCache = childLayers.parent
        val localLayers = childLayers.layers
        if (localLayers != null && localLayers.isNotEmpty()) {
            val localPending = childLayers.pending ?: ListFactory.createList().also { childLayers.pending = it }
            localPending.addAll(localLayers)
            localLayers.clear()
        }
        childLayers.drawing = true
        platformLayer.record(
            density,
            layoutDirection,
            this,
            drawAction,
        )
        childLayers.drawing = false
        val parentLayer = childLayers.parentCache
        if (parentLayer != null) {
            parentLayer.refCount--
            parentLayer.destroy()
        }
        val pending = childLayers.pending
        // Uses the same packed-set walk as destroy; pending is cleared so each child is released
        // once per draw.
        if (pending != null && pending.isNotEmpty()) {
            val elements = pending.elements
            val metadata = pending.metadata
            val lastIndex = metadata.size - 2
            // visit every occupied slot of the packed set
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                            if ((0xffL and slot) < 128L) {
                                val child = elements[(index shl 3) + offset] as GraphicsLayer
                                child.refCount--
                                child.destroy()
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            pending.clear()
        }
    }

    fun setAlpha(alpha: Float) {
        val layer = platformLayer
        // Writes to the platform layer only when the value differs.
        if (layer.alpha != alpha) {
            layer.alpha = alpha
        }
    }

    /**
     * Any geometry change, or a path currently set, drops the path and the cached shape and
     * recomputes the outline at once; identical values with no path leave everything as is.
     */
    fun updateBounds(topLeft: Offset, size: Size, cornerRadius: Float) {
        if (this.topLeft != topLeft || overrideSize != size || this.cornerRadius != cornerRadius || path != null) {
            cachedOutline = null
            path = null
            isOutlineDirty = true
            outlineCannotClip = false
            this.topLeft = topLeft
            overrideSize = size
            this.cornerRadius = cornerRadius
            updateOutline()
        }
    }

    companion object {
        // reads the environment flag when this class is loaded
        init {
            TestEnvironment.isRobolectric
            TestEnvironment.isRobolectric
        }
    }
}
