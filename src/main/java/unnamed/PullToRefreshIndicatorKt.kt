/*
 * Pull-to-refresh box with a rotating arrow indicator. PullToRefreshContainer adds a
 * PullToRefreshElement, built from isRefreshing, onRefresh and the drag state, to the modifier. It
 * emits a single box node, composes content and then indicator into it, and registers a restart
 * with the same arguments. PullToRefreshArrow keeps a path, a derived alpha, a semantics lambda
 * and a draw lambda between recompositions and animates the alpha. drawArrow strokes a triangle
 * rotated about the canvas center. rememberPullToRefreshState restores a float animatable through
 * its saver.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.pulltorefresh.PullToRefreshElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Sizes in the units that toPx converts. drawArrow reads ArrowWidth, ArrowHeight and ArrowOffset;
 * IndicatorPadding pads the arrow's canvas.
 */
@JvmField val ArrowOffset: Float = 2.5f
@JvmField val ArrowStrokeWidth: Float = 5.5f
@JvmField val IndicatorPadding: Float = 16f
@JvmField val IndicatorDiameter: Float = 40f
@JvmField val ArrowWidth: Float = 10f
@JvmField val ArrowHeight: Float = 5f

/**
 * Within these functions only PullToRefreshArrow uses this spec, to animate the arrow's alpha
 * toward its target.
 */
@JvmField val IndicatorAnimationSpec: DurationSpec<Float> = AnimationSpecs.tween(300, 0, Easings.DefaultEasing, 2)

fun PullToRefreshContainer(
    isRefreshing: Boolean,
    onRefresh: ResultSupplier,
    modifier: Modifier,
    state: DragBehavior,
    contentAlignment: BoxAlignment,
    indicator: ComposableContent,
    content: BoxContent,
    composer: Composer,
    changed: Int
) {
    val group = composer.p(1902956467)
    // change flags of the parameters
    var dirty = if ((changed and 6) == 0) (if (group.c(isRefreshing)) 4 else 2) or changed else changed
    // Each parameter has a 3-bit slot: 0x6 isRefreshing, 0x30 onRefresh, 0xc00 state, 0x30000
    // indicator and 0x180000 content. A slot the caller left at zero gets the changed or unchanged
    // value shifted into place, for example 32 or 16 for onRefresh. The modifier and alignment
    // slots are always set to 0x180 and 0x6000.
    dirty = (if ((changed and 0x30) == 0) dirty or (if (group.k(onRefresh)) 32 else 16) else dirty) or 0x180
    dirty = (if ((changed and 0xc00) == 0) dirty or (if (group.K(state)) 2048 else 1024) else dirty) or 0x6000
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (group.k(indicator)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (group.k(content)) 1048576 else 524288
    }
    val usedModifier: Modifier
    val usedAlignment: BoxAlignment
    // 0x92493 tests bit 0 plus the unchanged bit of every slot. Work is skipped only when bit 0 is
    // clear, every slot reads as unchanged, and group.t() agrees; the passed modifier and
    // alignment are then kept for the restart.
    if ((dirty and 0x92493) == 599186 && group.t()) {
        group.y()
        usedModifier = modifier
        usedAlignment = contentAlignment
    } else {
        group.r0()
        if ((changed and 1) != 0 && !group.c0()) {
            group.y()
            usedModifier = modifier
            usedAlignment = contentAlignment
        } else {
            // the defaults replace the passed modifier and alignment
            usedModifier = Modifier
            usedAlignment = BoxAlignment.Defaults.initial
        }
        group.W()
        val threshold = RefreshDefaults.threshold
        val refreshModifier = usedModifier.then(PullToRefreshElement(isRefreshing, onRefresh, true, state, threshold))
        val measurePolicy = BoxPolicies.measurePolicy(usedAlignment, false)
        val keyHash = group.P
        val locals = group.Q()
        val materialized = group.materializeModifier(refreshModifier)
        val createNode = UiNodeFactory.Setters.createNode
        group.s()
        if (group.O) {
            group.l(createNode)
        } else {
            group.C()
        }
        // Each setter runs only when its value differs from the one the node already holds, so a
        // stable policy, set of locals or modifier costs no node update.
        IndexedFactory.applyIfChanged(group, measurePolicy, UiNodeFactory.Setters.setMeasurePolicy)
        IndexedFactory.applyIfChanged(group, locals, UiNodeFactory.Setters.setLocals)
        val setKeyHash = UiNodeFactory.Setters.setKeyHash
        if (group.O || !ObjectChecks.equal(group.f(), keyHash)) {
            ComposeSupport.applyKeyHash(keyHash, group, keyHash, setKeyHash)
        }
        IndexedFactory.applyIfChanged(group, materialized, UiNodeFactory.Setters.setModifier)
        val scope = BoxScopeInstance
        // Moves a child's slot down into the position just above bit 3, with 6 filling the scope
        // slot. Content's unchanged bit 0x80000 shifted right by 15 becomes 0x10, and indicator's
        // 0x10000 shifted right by 12 also becomes 0x10.
        content.invoke(scope, group, ((dirty shr 15) and 0x70) or 6)
        indicator.invoke(scope, group, ((dirty shr 12) and 0x70) or 6)
        group.V(true)
    }
    // The restart keeps the modifier and alignment actually used together with the caller's
    // original flags, so a rerun reproduces this call.
    val restartScope = group.X()
    if (restartScope != null) {
        restartScope.restartBlock = PullToRefreshContainerRestart(
            isRefreshing, onRefresh, usedModifier, state, usedAlignment, indicator, content, changed
        )
    }
}

fun PullToRefreshArrow(progress: ResultSupplier, color: Long, composer: Composer, changed: Int) {
    val group = composer.p(-569718810)
    // progress uses slot 0x6 and color slot 0x30, where 32 marks a changed colour and 16 an
    // unchanged one.
    var dirty = if ((changed and 6) == 0) (if (group.k(progress)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (group.i(color)) 32 else 16
    }
    // Skipped only when bit 0 is clear and both slots read as unchanged (mask 0x13 equal to 18).
    if ((dirty and 0x13) == 18 && group.t()) {
        group.y()
    } else {
        // Each held value is built only when Composer.Empty is found, so the path and derived
        // alpha are created once and then reused.
        var path = group.f()
        val empty = Composer.Empty
        if (path === empty) {
            val created = Paths.create()
            path = created
            created.setFillMode(1)
            group.E(path)
        }
        val arrowPath = path as ShapePath
        var alphaState = group.f()
        if (alphaState === empty) {
            alphaState = StateFactories.derived(AlphaFromProgress(progress))
            group.E(alphaState)
        }
        val targetAlpha = ((alphaState as ValueState<*>).value as Number).toFloat()
        val animationSpec = IndicatorAnimationSpec
        val animatedAlpha = FloatAnimations.animate(targetAlpha, animationSpec, null, group, 48, 28)
        val base = Modifier
        val progressFlags = dirty and 0xe
        var semantics = group.f()
        // The semantics lambda is rebuilt only when progress changed (flag value 4) or none is
        // held yet.
        if (progressFlags == 4 || semantics === empty) {
            semantics = SwitchLambda(progress, 3)
            group.E(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val canvasModifier = androidx.compose.foundation.layout.i.n(
            SemanticsModifiers.semantics(base, true, semantics as Function1<Any?, Any?>),
            IndicatorPadding
        )
        // The draw lambda captures progress, the animated alpha, color and the path, so a change
        // to any of them forces a new lambda.
        val invalid = (progressFlags == 4) or group.K(animatedAlpha) or ((dirty and 0x70) == 32) or group.k(arrowPath)
        var draw = group.f()
        if (invalid || draw === empty) {
            val created = ArrowDrawLambda(progress, animatedAlpha, color, arrowPath)
            group.E(created)
            draw = created
        }
        @Suppress("UNCHECKED_CAST")
        CanvasBox.drawPaintedBox(canvasModifier, draw as Function1<Any?, Any?>, group, 0)
    }
    val restartScope = group.X()
    if (restartScope != null) {
        restartScope.restartBlock = PullToRefreshArrowRestart(progress, color, changed)
    }
}

/**
 * Resets the path and draws a triangle from (0,0) to (w·s/2, h·s) to (w·s, 0). With ArrowWidth 10,
 * ArrowHeight 5, scale 1 and one pixel per unit, that is (0,0), (5,5), (10,0). The path is then
 * moved so it is centered on the circle's right edge and raised by ArrowOffset.
 */
fun ChartCanvas.drawArrow(path: ShapePath, bounds: NodeBounds, color: Long, alpha: Float, values: ArrowValues) {
    path.reset()
    path.moveTo(0.0f, 0.0f)
    val arrowWidth = ArrowWidth
    val widthPx = toPx(arrowWidth)
    val scale = values.scale
    path.lineTo(widthPx * scale / 2, toPx(ArrowHeight) * scale)
    path.lineTo(toPx(arrowWidth) * scale, 0.0f)
    val radius = minOf(bounds.width(), bounds.height()) / 2.0f
    val halfArrow = toPx(arrowWidth) * scale / 2.0f
    val x = OffsetMath.x(bounds.center()) + radius - halfArrow
    val y = OffsetMath.y(bounds.center())
    val strokeOffset = ArrowOffset
    path.translate(Offsets.pack(x, y - toPx(strokeOffset)))
    val strokePx = toPx(strokeOffset)
    val rotation = values.rotation - strokePx
    val pivot = center()
    val drawContext = drawContext()
    val previousSize = drawContext.size()
    // Saving before the rotation, and restoring the size in finally, keeps the rotation from
    // reaching later drawing even if the draw throws.
    drawContext.canvas().save()
    try {
        drawContext.transform.rotate(pivot, rotation)
        ChartCanvas.drawPathWithDefaults(this, path, color, alpha, StrokeStyle(toPx(strokeOffset), 0.0f, 0, 0, 30), 48)
    } finally {
        DrawContexts.restore(drawContext, previousSize)
    }
}

/**
 * Has no keys, so the state is kept for as long as the caller stays composed. The same state is
 * restored through AnimatableFloat.saver when it comes back.
 */
fun rememberPullToRefreshState(composer: Composer): AnimatableFloat {
    return SaveableStates.remember(
        arrayOf<Any?>(), AnimatableFloat.saver, null, InitialStateFactory.INSTANCE, composer, 3072, 4
    ) as AnimatableFloat
}
