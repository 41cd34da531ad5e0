/*
 * Declares the operations a drawable render layer exposes: size and clip queries, transform
 * properties (pivot, translation, scale, rotation, camera distance, elevation, matrix), appearance
 * (alpha, blend mode, outline clipping, shadow and overlay colors, render effect), validity and
 * release checks, a discard step, and drawing onto a Canvas.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline

interface RenderLayer {
    fun clipRect(left: Int, top: Int, right: Int, bottom: Int): Boolean
    fun setPivotX(value: Float)
    fun setPivotY(value: Float)
    fun setAmbientShadowColor(value: Int)
    fun setOutline(outline: Outline)
    fun hasOverlappingRendering(): Boolean
    fun getLayerType(): Int
    /**
     * The layout may be null, so an implementation has to accept binding without a LayerView.
     */
    fun bindLayout(layout: LayerView?, owner: LayoutOwner, renderer: LayerRenderer.Block)
    fun setLayerType(layerType: Int)
    fun getBlendMode(): Int
    fun isClipToOutline(): Boolean
    fun setClipToOutline(value: Boolean)
    fun setBlendMode(blendMode: Int)
    fun setTransform(matrix: Matrix)
    fun getCameraDistance(): Float
    fun getAlpha(): Float
    fun setAlpha(value: Float)
    fun setTranslationX(value: Float)
    fun setTranslationY(value: Float)
    fun setScaleX(value: Float)
    fun setRenderEffect(renderEffect: LayerEffect?)
    fun setRotationZ(value: Float)
    fun setRotationX(value: Float)
    fun setRotationY(value: Float)
    fun setCameraDistance(value: Float)
    fun setElevation(value: Float)
    fun discard()
    fun setOverlayColor(value: Int)
    fun isValid(): Boolean
    fun isReleased(): Boolean
    fun setUsageFlags(flags: Int)
    fun getTextureId(): Int
    fun draw(canvas: Canvas)

    fun getFlags(): Int
    fun setTranslationZ(value: Float)
    fun setVisible(value: Boolean)
    fun getHeight(): Int
    fun getWidth(): Int
}
