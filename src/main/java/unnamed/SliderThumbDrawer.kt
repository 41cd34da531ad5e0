/*
 * Produces a draw outcome that renders a border of a configured width around a shape's outline,
 * choosing how to draw it by outline kind. The width is turned into whole pixels and capped at
 * half the smaller side. When a stroke of that width would cover the whole area, the shape is
 * filled instead. Plain rectangles and simple rounded rectangles use direct draw commands, and
 * other rounded rectangles use a ring path. Generic outlines are rendered into an offscreen
 * bitmap, optionally tinted with the fill colour. Paths, bitmap, canvas and draw scope live in the
 * config's border cache and are reused across invocations.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import kotlin.math.ceil
import kotlin.math.min

internal class SliderThumbDrawer(
    private val config: SliderThumbConfig,
) : (DensityScope) -> DrawOutcome {
    override fun invoke(scope: DensityScope): DrawOutcome {
        val thumbSize = config.thumbSize
        // A negative stroke width or an empty area only draws the content
        if (!(scope.density * thumbSize >= 0f && SizeMetrics.minDimension(scope.densityHolder.size()) > 0f)) {
            return scope.onDrawWithContent(ContentOnlyDraw.INSTANCE)
        }

        // A zero width becomes a one-pixel line; other widths are converted to pixels and rounded
        // up, e.g. density 2.5 and width 1.5 give ceil(3.75) = 4.
        val hDp = if (DpCompare.eqTo(config.thumbSize, 0f)) 1f else ceil(scope.density * config.thumbSize)
        val minDimension = SizeMetrics.minDimension(scope.densityHolder.size())
        val two = 2f
        // Caps the stroke at half the smaller side, rounded up: with a 9-pixel-high area and hDp
        // 6, base = min(6, ceil(4.5)) = 5.
        val base = min(hDp, ceil(minDimension / two))
        // halfStroke and fixedSize inset a centred stroke so its outer edge lands on the area's
        // edge, and tsh is the area shrunk by one full stroke width.
        val halfStroke = base / two
        val fixedSize = OffsetFactory.create(halfStroke, halfStroke)
        val tsh = SizeFactory.create(
            SizeMetrics.width(scope.densityHolder.size()) - base,
            SizeMetrics.height(scope.densityHolder.size()) - base
        )
        // Doubled width, also used as the bitmap stroke below; with base 5 and a 9-pixel side it
        // is 10, which exceeds 9, so ss becomes true.
        val fixedThumbSize = base * two
        // The stroke covers the whole area, so it is filled instead
        val ss = fixedThumbSize > SizeMetrics.minDimension(scope.densityHolder.size())
        // The outline depends on area size, layout direction and density, and its kind selects one
        // of the three branches below.
        val px = config.shape.createRectSource(scope.densityHolder.size(), scope.densityHolder.layoutDirection, scope)

        return when (px) {
            is RectSource.LayoutRectSource -> {
                val fill = config.fill
                if (!ss) {
                    val bitmapConfig: Int
                    val tint: TintFilter?
                    if (fill != null) {
                        val color = fill.color
                        tint = TintFilter(
                            color, 5,
                            if (Build.VERSION.SDK_INT >= 29) TintFilterApi29.INSTANCE.create(color, 5)
                            else PorterDuffColorFilter(ColorConversion.toArgb(color), BlendModes.toPorterDuffMode(5))
                        )
                        bitmapConfig = 1
                    } else {
                        bitmapConfig = 0
                        tint = null
                    }
                    val bounds = px.layout.getRect()
                    // The border cache is created lazily on the config and holds the path, bitmap,
                    // canvas and draw scope reused by later draws.
                    if (config.borderCache == null) {
                        config.borderCache = BorderCache(0)
                    }
                    val cache = config.borderCache!!
                    var path = cache.borderPath
                    if (path == null) {
                        path = PathFactory.create()
                        cache.borderPath = path
                    }
                    // The reused path is reset, then the outline's bounding rectangle is combined
                    // with the outline itself using op mode 0; the result is drawn as a second
                    // pass inside the bitmap.
                    path.reset()
                    path.addRect(bounds, BorderPath.Direction.CounterClockwise)
                    path.op(path, px.layout, 0)
                    val bitmapRef = ValueRef<BorderBitmap>()
                    val bitmapSize = GraphicsUtils.intSize(ceil(bounds.width()).toInt(), ceil(bounds.height()).toInt())
                    val bitmapCache = config.borderCache!!
                    var bitmap = bitmapCache.imageBitmap
                    var canvas = bitmapCache.canvas
                    val currentConfig = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                    // The cached bitmap is reused only when its config fits
                    val reusable = if (currentConfig == null || !BitmapConfig.sameAs(currentConfig.value, 0)) {
                        val recheckedConfig = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                        recheckedConfig != null && bitmapConfig == recheckedConfig.value
                    } else {
                        true
                    }
                    // A new bitmap is made when none is cached, the canvas is missing, the area is
                    // wider or taller than the cached bitmap, or its config does not fit; the new
                    // bitmap takes the outline bounds' size.
                    if (bitmap == null || canvas == null || SizeMetrics.width(scope.densityHolder.size()) > bitmap.width
                        || SizeMetrics.height(scope.densityHolder.size()) > bitmap.height || !reusable
                    ) {
                        // Width and height are taken from the upper and lower 32 bits of
                        // bitmapSize.
                        val created = GraphicsUtils.createImageBitmap(
                            (bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig, 24
                        )
                        bitmap = created
                        bitmapCache.imageBitmap = bitmap
                        canvas = CanvasFactory.create(created)
                        bitmapCache.canvas = canvas
                    }
                    var drawScope = bitmapCache.drawScope
                    if (drawScope == null) {
                        drawScope = OffscreenDrawScope()
                        bitmapCache.drawScope = drawScope
                    }
                    val drawSize = GraphicsUtils.toSize(bitmapSize)
                    val layoutDirection = scope.densityHolder.layoutDirection
                    val params = drawScope.drawParams
                    // The draw scope's density, layout direction, canvas and size are saved here
                    // and restored after drawing, so the cached scope is left as it was for the
                    // next use.
                    val previousDensity = params.density
                    val previousLayoutDirection = params.layoutDirection
                    val previousCanvas = params.canvas
                    val previousSize = params.size
                    params.density = scope
                    params.layoutDirection = layoutDirection
                    params.canvas = canvas
                    params.size = drawSize
                    canvas.save()
                    // Fills the whole bitmap area with MASK_COLOR before drawing, covering
                    // whatever a reused bitmap held.
                    DrawCalls.drawRect(drawScope, ColorConstants.MASK_COLOR, 0L, drawSize, 0f, 58)
                    // Shifting by the negative bounds origin maps the outline's top-left to the
                    // bitmap origin; the finally block undoes the shift even if drawing throws.
                    val translateX = -bounds.left
                    val translateY = -bounds.top
                    val drawContext = drawScope.drawContext
                    drawContext.transform.translate(translateX, translateY)
                    try {
                        // The stroke is twice base wide because it is centred on the outline, so
                        // base pixels fall on each side of it.
                        DrawCalls.drawPath(drawScope, px.layout, fill, 0f, StrokeStyle(fixedThumbSize, 0f, 0, 0, 30), 52)
                        val one = 1f
                        // Scaling by (size + 1) / size about the centre grows the second path by
                        // about one pixel, e.g. a 50-pixel width scales by 51 / 50 = 1.02.
                        val scaleX = (SizeMetrics.width(drawScope.size()) + one) / SizeMetrics.width(drawScope.size())
                        val scaleY = (SizeMetrics.height(drawScope.size()) + one) / SizeMetrics.height(drawScope.size())
                        val pivot = drawScope.center()
                        val savedSize = drawContext.currentSize()
                        drawContext.currentCanvas().save()
                        try {
                            drawContext.transform.scale(scaleX, scaleY, pivot)
                            DrawCalls.drawPath(drawScope, path, fill, 0f, null, 28)
                        } finally {
                            // Restoring the canvas and resizing put back the state that the scale
                            // changed, also when drawing throws.
                            drawContext.currentCanvas().restore()
                            drawContext.resize(savedSize)
                        }
                    } finally {
                        drawContext.transform.translate(-translateX, -translateY)
                    }
                    canvas.restore()
                    params.density = previousDensity
                    params.layoutDirection = previousLayoutDirection
                    params.canvas = previousCanvas
                    params.size = previousSize
                    // The prepared bitmap is handed through bitmapRef, with the outline bounds and
                    // tint, so later draws use the image rather than redrawing the path.
                    bitmap.prepare()
                    bitmapRef.value = bitmap
                    return scope.onDrawWithContent(CachedBitmapBorderDraw(bounds, bitmapRef, bitmapSize, tint))
                }
                // When the stroke would cover the area, the generic outline is filled directly,
                // without the bitmap.
                scope.onDrawWithContent(PathFillBorderDraw(px, fill))
            }
            is RectSource.ScaledRectSource -> {
                val fill = config.fill
                val isSimple = RoundRectChecks.isSimple(px.rect)
                val rect = px.rect
                if (isSimple) {
                    val cornerRadius = rect.topLeftRadius
                    val stroke = StrokeStyle(base, 0f, 0, 0, 30)
                    // A simple rounded rectangle is drawn directly with the centred-stroke inset
                    // and size; only its top-left radius is passed.
                    scope.onDrawWithContent(RoundRectBorderDraw(ss, fill, cornerRadius, halfStroke, base, fixedSize, tsh, stroke))
                } else {
                    if (config.borderCache == null) {
                        config.borderCache = BorderCache(0)
                    }
                    val cache = config.borderCache!!
                    var path = cache.borderPath
                    if (path == null) {
                        path = PathFactory.create()
                        cache.borderPath = path
                    }
                    path.reset()
                    val direction = BorderPath.Direction.CounterClockwise
                    path.addRoundRect(rect, direction)
                    // When filled, the outer rounded rectangle alone is drawn; otherwise it is
                    // combined by op mode 0 with an inner one inset by base on every side.
                    if (!ss) {
                        val innerPath = PathFactory.create()
                        val innerRight = rect.width() - base
                        val innerBottom = rect.height() - base
                        // Each inner corner radius is derived by fitCorners from the matching
                        // outer radius and base.
                        val topLeftRadius = CornerMath.fitCorners(rect.topLeftRadius, base)
                        val topRightRadius = CornerMath.fitCorners(rect.topRightRadius, base)
                        val bottomLeftRadius = CornerMath.fitCorners(rect.bottomLeftRadius, base)
                        val bottomRightRadius = CornerMath.fitCorners(rect.bottomRightRadius, base)
                        innerPath.addRoundRect(
                            RoundRectangle(base, base, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius),
                            direction
                        )
                        path.op(path, innerPath, 0)
                    }
                    scope.onDrawWithContent(PathBorderDraw(path, fill))
                }
            }
            is RectSource.FixedRectSource -> {
                val fill = config.fill
                // When filled, the whole area is filled from the origin; otherwise a base-wide
                // stroke is drawn on the half-stroke inset rectangle, e.g. a 100 x 40 area with
                // base 4 strokes 96 x 36 at (2, 2), reaching from 0 to 100.
                val offset = if (ss) 0L else fixedSize
                val drawSize = if (ss) scope.densityHolder.size() else tsh
                val style = if (ss) FillStyle.INSTANCE else StrokeStyle(base, 0f, 0, 0, 30)
                scope.onDrawWithContent(RectBorderDraw(fill, offset, drawSize, style))
            }
            else -> throw MissingBranchException(0)
        }
    }
}
