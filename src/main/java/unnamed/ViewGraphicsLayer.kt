/*
 * Backs a graphics layer with a child container view added to the host view. Most setters store
 * the value for their getter and forward it straight to the container. record installs density,
 * direction, draw block and parent layer on the container and, if it is attached, draws it once
 * into a shared canvas that reports hardware acceleration. draw later hands the container to the
 * host on hardware-accelerated canvases only. clipToBounds, hasOutline and isDirty are kept in
 * step so draw can refresh the clip bounds lazily.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.RenderEffect
import android.os.Build
import android.view.View

internal class ViewGraphicsLayer(view: LayerHostView) : LayerBackend {

    /**
     * Kept even below API 31, where the view can't apply it.
     */
    private var renderEffect: LayerRenderEffect? = null

    /**
     * Last position from setPosition; when the size is unchanged, the container is moved by the
     * difference from it.
     */
    private var left: Int = 0
    private var top: Int = 0
    /**
     * Set whenever the clip bounds may need recomputing; draw reads it.
     */
    private var isDirty = false
    /**
     * Whether the last setOutline got a non-null outline.
     */
    private var hasOutline: Boolean = false
    /**
     * True when clipping was asked for without an outline, so draw clips to the container's
     * rectangle.
     */
    private var clipToBounds = false
    /**
     * Set below API 28 for an unspecified pivot, so setPosition re-centers the pivot after each
     * resize.
     */
    private var usePivotCenter = false

    private var translationX: Float = 0f
    private var translationY: Float = 0f
    private var elevation: Float = 0f
    private var rotationX: Float = 0f
    private var rotationY: Float = 0f
    private var rotationZ: Float = 0f

    /**
     * Host that owns the container and draws it as a child.
     */
    val ownerView = view

    /**
     * Holds the canvas adapter whose native canvas record swaps temporarily.
     */
    private val canvasHolder: CanvasSlot
    private val container: LayerContainerView
    private val resources: Resources
    /**
     * Reused by draw for the clip bounds instead of a new Rect each time.
     */
    private val clipRect: Rect

    /**
     * Packed size: width in the high 32 bits and height in the low 32 bits, as setPosition unpacks
     * it.
     */
    private var size: Long

    /**
     * Fixed at 3 by init and never reassigned; setCompositingStrategy compares against it.
     */
    private val blendMode: Int
    private var compositingStrategy: Int

    private var alpha: Float
    private var scaleX: Float
    private var scaleY: Float

    private var ambientShadowColor: Long
    private var spotShadowColor: Long

    /**
     * The container joins the host right away, with no clip bounds, zero size, full alpha and
     * scale, and black shadows.
     */
    init {
        val holder = CanvasSlot()
        val drawState = DrawScopeState()
        canvasHolder = holder
        container = LayerContainerView(view, canvasHolder, drawState)
        resources = view.resources
        clipRect = Rect()
        view.addView(container)
        container.clipBounds = null
        size = 0L
        View.generateViewId()
        blendMode = 3
        compositingStrategy = 0
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
        ambientShadowColor = ColorLong.BLACK
        spotShadowColor = ambientShadowColor
    }

    override fun getRenderEffect(): LayerRenderEffect? {
        return renderEffect
    }

    override fun record(
        density: DensityScale,
        direction: DirectionMode,
        layer: LayerHandle,
        drawBlock: DrawBlock,
    ) {
        val view = container
        val parent = view.parent
        // Re-adds the container if it was removed, for example by discard.
        if (parent == null) ownerView.addView(view)

        view.density = density
        view.direction = direction
        view.drawBlock = drawBlock
        view.parentLayer = layer
        if (view.isAttachedToWindow) {
            // Toggling the visibility makes the view draw again
            view.setVisibility(View.INVISIBLE)
            view.setVisibility(View.VISIBLE)
            // The shared canvas is swapped into the adapter just for this one draw through the
            // host, and the previous canvas is put back afterwards.
            try {
                val canvasHolder = canvasHolder
                val canvas = hardwareCanvas
                val adapter = canvasHolder.adapter
                val oldCanvas = adapter.nativeCanvas
                adapter.nativeCanvas = canvas
                ownerView.drawLayerChild(
                    adapter,
                    view,
                    view.getDrawingTime(),
                )
                canvasHolder.adapter.nativeCanvas = oldCanvas
            } catch (e: Throwable) {
            }
        }
    }

    override fun setOutline(e: Outline?, l: Long) {
        val view = container
        view.outline = e
        view.invalidateOutline()
        // An outline takes over only when clipping is already active. Bounds clipping is then
        // dropped and the clip bounds are marked for recomputation.
        if (isOutlineClipping() && e != null) {
            view.setClipToOutline(true)
            if (clipToBounds) {
                clipToBounds = false
                isDirty = true
            }
        }
        hasOutline = e != null
    }

    override fun draw(m: DrawTarget) {
        if (isDirty) {
            // Bounds clipping without an outline clips to the container's current size: a 200x100
            // container gets Rect(0, 0, 200, 100). Otherwise the clip bounds are cleared.
            val bounds = if (isOutlineClipping() && !hasOutline) {
                clipRect.left = 0
                clipRect.top = 0
                clipRect.right = container.width
                clipRect.bottom = container.height
                clipRect
            } else {
                null
            }
            container.setClipBounds(bounds)
        }

        // Only hardware-accelerated canvases get the container drawn; any other canvas gets
        // nothing from this layer.
        if ((m as CanvasAdapter).nativeCanvas.isHardwareAccelerated) {
            val drawingTime = container.getDrawingTime()
            ownerView.drawLayerChild(m, container, drawingTime)
        }
    }

    override fun getCompositingStrategy(): Int {
        return compositingStrategy
    }

    override fun getRotationY(): Float {
        return rotationY
    }

    override fun getRotationZ(): Float {
        return rotationZ
    }

    override fun setPivotOffset(pivotOffset: Long) {
        // An unspecified pivot means the center. API 28+ resets the pivot to the view's default
        // center. Older APIs set half the size by hand: a 200x100 size gives pivot (100, 50).
        if (InlineHelpers.isUnspecifiedOffset(pivotOffset)) {
            if (Build.VERSION.SDK_INT >= 28) {
                container.resetPivot()
            } else {
                usePivotCenter = true
                container.setPivotX((size shr 32).toInt() / 2.0f)
                container.setPivotY((size and 0xffffffffL).toInt() / 2.0f)
            }
        } else {
            usePivotCenter = false
            container.setPivotX(OffsetBits.x(pivotOffset))
            container.setPivotY(OffsetBits.y(pivotOffset))
        }
    }

    override fun getAmbientShadowColor(): Long {
        return ambientShadowColor
    }

    override fun getTranslationY(): Float {
        return translationY
    }

    override fun getSpotShadowColor(): Long {
        return spotShadowColor
    }


    override fun getCameraDistance(): Float {
        // Divides out the densityDpi factor applied in setCameraDistance: 8 set at 320 dpi is
        // stored as 2560 and read back as 8.
        return container.getCameraDistance() / resources.displayMetrics.densityDpi
    }

    override fun setPosition(newSize: Long, x: Int, y: Int) {
        // A new size lays out the container again at (x, y). An unchanged size only offsets it:
        // left 10 to x 25 moves it 15 px right.
        if (!SizeBits.same(this.size, newSize)) {
            // A resize changes the bounds clip, so it is marked dirty only while clipping is
            // active.
            if (isOutlineClipping()) {
                isDirty = true
            }
            val width = (newSize shr 32).toInt()
            val height = (newSize and 0xffffffffL).toInt()
            container.layout(x, y, x + width, y + height)
            size = newSize
            if (usePivotCenter) {
                container.setPivotX(width / 2.0f)
                container.setPivotY(height / 2.0f)
            }
        } else {
            if (left != x) {
                container.offsetLeftAndRight(x - left)
            }
            if (top != y) {
                container.offsetTopAndBottom(y - top)
            }
        }
        // Stored in both branches so the next offset is relative to this call.
        left = x
        top = y
    }

    override fun getTranslationX(): Float {
        return translationX
    }

    override fun getRotationX(): Float {
        return rotationX
    }

    override fun setCompositingStrategy(n: Int) {
        compositingStrategy = n

        // Strategy 1, or a blend mode other than 3, forces layer type 1; otherwise the requested
        // strategy is applied.
        if (!CompositingModes.same(n, 1) && InlineHelpers.sameInt(blendMode, 3)) {
            applyLayerType(compositingStrategy)
        } else {
            applyLayerType(1)
        }
    }

    override fun getMatrix(): Matrix {
        return container.getMatrix()
    }

    override fun getElevation(): Float {
        return elevation
    }

    override fun getScaleY(): Float {
        return scaleY
    }

    override fun getBlendMode(): Int {
        return blendMode
    }

    override fun getAlpha(): Float {
        return alpha
    }

    override fun setAlpha(o: Float) {
        alpha = o
        container.setAlpha(o)
    }

    override fun setRotationY(y: Float) {
        rotationY = y
        container.setRotationY(y)
    }

    override fun setRotationZ(z: Float) {
        rotationZ = z
        container.setRotation(z)
    }

    override fun setTranslationY(t: Float) {
        translationY = t
        container.setTranslationY(t)
    }

    override fun setRenderEffect(effect: LayerRenderEffect?) {
        renderEffect = effect

        // Below API 31 the effect is only remembered, not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val platformEffect: RenderEffect? = effect?.toPlatformEffect()
            container.setRenderEffect(platformEffect)
        }
    }

    override fun setScaleY(r: Float) {
        scaleY = r
        container.setScaleY(r)
    }

    override fun setScaleX(q: Float) {
        scaleX = q
        container.setScaleX(q)
    }

    /**
     * Strategy 1 gets a hardware layer. Strategy 2 gets no layer and turns off the compositing
     * layer. Any other value gets no layer but keeps the compositing layer allowed.
     */
    fun applyLayerType(layerType: Int) {
        var canUseCompositingLayer = true
        when {
            CompositingModes.same(layerType, 1) -> {
                container.setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null)
            }
            CompositingModes.same(layerType, 2) -> {
                container.setLayerType(android.view.View.LAYER_TYPE_NONE, null)
                canUseCompositingLayer = false
            }
            else -> {
                container.setLayerType(android.view.View.LAYER_TYPE_NONE, null)
            }
        }
        container.`setCanUseCompositingLayer$ui_graphics_release`(canUseCompositingLayer)
    }

    override fun setTranslationX(s: Float) {
        translationX = s
        container.setTranslationX(s)
    }

    override fun setCameraDistance(f: Float) {
        val displayMetrics = resources.displayMetrics
        // Not stored here; getCameraDistance derives the value back from the view.
        val cameraDistance = f * displayMetrics.densityDpi
        container.setCameraDistance(cameraDistance)
    }

    override fun setRotationX(x: Float) {
        rotationX = x
        container.setRotationX(x)
    }

    override fun discard() {
        // Removes without requesting layout; a later record adds the container back.
        ownerView.removeViewInLayout(container)
    }

    override fun setElevation(u: Float) {
        elevation = u
        container.setElevation(u)
    }

    fun isOutlineClipping(): Boolean {
        // True for either mode of clipping: to bounds or to the view's outline.
        return clipToBounds || container.getClipToOutline()
    }

    override fun setAmbientShadowColor(v: Long) {
        // Below API 28 nothing is stored, so the getter keeps returning the previous color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientShadowColor = v
            val androidColor = ColorConversions.toArgb(v)
            container.setOutlineAmbientShadowColor(androidColor)
        }
    }

    override fun setClip(z: Boolean) {
        // Only one clipping mode is active at a time: the outline when one exists, otherwise
        // bounds clipping handled in draw. false turns both off, and isDirty is set on every call.
        clipToBounds = z && !hasOutline
        isDirty = true
        val newClip = z && hasOutline
        container.setClipToOutline(newClip)
    }

    override fun setSpotShadowColor(w: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spotShadowColor = w
            val androidColor = ColorConversions.toArgb(w)
            container.setOutlineSpotShadowColor(androidColor)
        }
    }


    override fun getScaleX(): Float {
        return scaleX
    }


    companion object {
        /**
         * One canvas shared by every instance and used only as the draw target during record.
         */
        private val hardwareCanvas = HardwareAcceleratedCanvas()
    }
}
