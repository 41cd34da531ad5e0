/*
 * Builds a VectorPainter from a VectorPainterSpec tree. addVectorNodes walks a VectorGroupNode's
 * children in order and inserts a matching render node at the same index: a TrimmedPathPainter for
 * each ShapeStyle, and a nested VectorGroup filled by recursion for each VectorGroupNode.
 * rememberVectorPainter builds the root group once per spec generation and density, works out the
 * default and viewport sizes, and attaches a tint filter when the spec asks for one.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * The recursion is as deep as the node tree is nested, and every group's children are filled
 * before the call returns.
 */
fun VectorGroup.addVectorNodes(vg: VectorGroupNode) {
    vg.children.forEachIndexed { index, node ->
        when (node) {
            is ShapeStyle -> {
                this.insertAt(
                    index,
                    TrimmedPathPainter().apply {
                        pathData = node.pathData
                        isPathDirty = true
                        invalidate()
                        // The fill type is set on renderPath directly, after pathData has been
                        // assigned and marked dirty.
                        renderPath.setFillType(node.fillType)
                        invalidate()
                        invalidate()
                        fill = node.fill
                        invalidate()
                        fillAlpha = node.fillAlpha
                        invalidate()
                        stroke = node.stroke
                        invalidate()
                        strokeAlpha = node.strokeAlpha
                        invalidate()
                        strokeLineWidth = node.strokeLineWidth
                        isStrokeDirty = true
                        invalidate()
                        strokeLineCap = node.strokeLineCap
                        isStrokeDirty = true
                        invalidate()
                        strokeLineJoin = node.strokeLineJoin
                        isStrokeDirty = true
                        invalidate()
                        strokeLineMiter = node.strokeLineMiter
                        isStrokeDirty = true
                        invalidate()
                        trimPathStart = node.trimPathStart
                        isTrimPathDirty = true
                        invalidate()
                        trimPathEnd = node.trimPathEnd
                        isTrimPathDirty = true
                        invalidate()
                        trimPathOffset = node.trimPathOffset
                        isTrimPathDirty = true
                        invalidate()
                    }
                )
            }
            is VectorGroupNode -> {
                this.insertAt(
                    index,
                    VectorGroup().apply {
                        name = node.name
                        invalidate()
                        rotation = node.rotation
                        isMatrixDirty = true
                        invalidate()
                        scaleX = node.scaleX
                        isMatrixDirty = true
                        invalidate()
                        scaleY = node.scaleY
                        isMatrixDirty = true
                        invalidate()
                        translationX = node.translationX
                        isMatrixDirty = true
                        invalidate()
                        translationY = node.translationY
                        isMatrixDirty = true
                        invalidate()
                        pivotX = node.pivotX
                        isMatrixDirty = true
                        invalidate()
                        pivotY = node.pivotY
                        isMatrixDirty = true
                        invalidate()
                        clipPathData = node.clipPathData
                        isClipPathDirty = true
                        invalidate()
                        // Children are added after the group's own properties have been copied.
                        addVectorNodes(node)
                    }
                )
            }
        }
    }
}

@Composable
fun rememberVectorPainter(spec: VectorPainterSpec): VectorPainter {
    // Remember the current density as it's needed as part of the key for the remember
    // below
    val density = LocalDensity.current

    // Keyed on generationId and the density value, so a new spec generation or a density change
    // rebuilds the whole tree. Other spec changes that keep the same generationId reuse the cached
    // painter.
    return remember(spec.generationId, density.density) {
        val group = VectorGroup()
        group.addVectorNodes(spec.root)
        // defaultWidth and defaultHeight are converted to pixels with the current density; for
        // example, 24 dp at density 2.0 gives 48 px.
        val defaultSize = SizeFactory.create(
            with(density) { spec.defaultWidth.toPx() },
            with(density) { spec.defaultHeight.toPx() }
        )
        // A NaN viewport dimension falls back to the matching default pixel size, and each axis is
        // checked separately. For example, viewportWidth 24 with a NaN height and a 24 dp default
        // height at density 2.0 gives 24 by 48.
        val width = if (spec.viewportWidth.isNaN()) SizeValue.width(defaultSize) else spec.viewportWidth
        val height = if (spec.viewportHeight.isNaN()) SizeValue.height(defaultSize) else spec.viewportHeight

        val painterSize = SizeFactory.create(width, height)
        val tintFilter =
            // A tint color of 16L means no tint
            if (spec.tintColor != 16L) {
                // On API 29 and up use the blend mode filter, otherwise
                // fall back to PorterDuffColorFilter
                val colorFilter: ColorFilter =
                    if (Build.VERSION.SDK_INT >= 29)
                        ColorFilterFactory.create(spec.tintColor, spec.tintBlendMode)
                    else
                        PorterDuffColorFilter(
                            ColorUtils.toArgb(spec.tintColor),
                            BlendModes.toPorterDuffMode(spec.tintBlendMode)
                        )

                // The holder keeps the tint color and blend mode next to the filter built from
                // them.
                ColorFilterHolder(spec.tintColor, spec.tintBlendMode, colorFilter)
            } else {
                // With no tint, the render cache gets a null filter.
                null
            }

        // autoSize keeps the density-scaled default size, while the render cache gets the
        // viewport-derived size, the tint filter and the spec's alpha.
        VectorPainter(group).apply {
            autoSize = SizeValue(defaultSize)
            intrinsicColorFilter = spec.isMirrored
            renderCacheState.apply {
                tintColorFilter = tintFilter
                size = SizeValue(painterSize)
                alpha = spec.alpha
            }
        }
    }
}
