/*
 * Compose modifier node that sizes and draws a painter. computeScaledSize fits the painter's
 * intrinsic size to a target through contentScale, and computeConstraints narrows incoming
 * constraints to that scaled size. Measuring (s) and the four intrinsic queries reuse these two
 * helpers for the child, while x draws the painter at the aligned offset and then the content.
 * painter, alignment and contentScale must be assigned before any of this runs.
 */
package unnamed

class PainterModifierNode :
    androidx.compose.ui.e.c(),
    Tt0,
    qe1 {

    /**
     * Every measure, intrinsic and draw path reads painter.h(), so reading it before assignment
     * throws.
     */
    lateinit var painter: NT1
    /**
     * Read only in x, to place the scaled painter inside the draw area.
     */
    lateinit var alignment: wb
    /**
     * Gives the scale factor from the painter size and target size in computeScaledSize.
     */
    lateinit var contentScale: x40
    /**
     * alpha and colorFilter are passed unchanged to painter.g on each draw.
     */
    var alpha: Float = 0f
    var colorFilter: eW? = null

    override fun B1(): Boolean = false

    // 9205357640488583168L is the packed size with both dimensions NaN: the painter has no intrinsic size
    fun computeScaledSize(intrinsicSize: Long): Long {
        // Result is a packed size: 0L when EA2.e holds for the target, the target itself when the
        // painter has no intrinsic size or the factor is not finite, else the painter size scaled
        // by contentScale.
        if (EA2.e(intrinsicSize)) {
            return 0L
        }
        val srcSize = painter.h()
        if (srcSize == 9205357640488583168L) {
            return intrinsicSize
        }
        val intrinsicScale = EA2.d(srcSize)
        // A non-finite painter dimension takes the target's value instead, e.g. painter (NaN, 50)
        // against target (200, 100) gives dstSize (200, 50).
        val scale = if (intrinsicScale.isInfinite() || intrinsicScale.isNaN()) {
            EA2.d(intrinsicSize)
        } else intrinsicScale
        val secondaryIntrinsicScale = EA2.b(srcSize)
        val dstSize = Sf.b(
            scale,
            if (secondaryIntrinsicScale.isInfinite() || secondaryIntrinsicScale.isNaN()) {
                EA2.b(intrinsicSize)
            } else secondaryIntrinsicScale
        )
        // Bm2.a marks an unspecified factor, reported through Me.A; the factor packs x in the high
        // 32 bits and y in the low 32 bits as float bits.
        val scale2 = contentScale.a(dstSize, intrinsicSize)
        val unspecifiedScale = Bm2.a
        if (scale2 == unspecifiedScale) {
            Me.A("ScaleFactor is unspecified")
        }
        val scaleXFloat = Float.fromBits((scale2 shr 32).toInt())
        if (!scaleXFloat.isInfinite() && !scaleXFloat.isNaN()) {
            if (scale2 == unspecifiedScale) {
                Me.A("ScaleFactor is unspecified")
            }
            val scaleYFloat = Float.fromBits((scale2 and 0xffffffffL).toInt())
            if (!scaleYFloat.isInfinite() && !scaleYFloat.isNaN()) {
                return QR3.m(dstSize, scale2)
            }
        }
        return intrinsicSize
    }

    fun computeConstraints(constraints: Long): Long {
        // Constraints come back unchanged when both R30.g and R30.f hold; otherwise they are
        // narrowed to the painter's scaled size.
        val hasWidth = R30.g(constraints)
        val hasHeight = R30.f(constraints)
        if (hasWidth && hasHeight) {
            return constraints
        }
        val isFixed = R30.e(constraints) && R30.d(constraints)
        val intrinsicSize = painter.h()
        if (intrinsicSize == 9205357640488583168L) {
            // Without an intrinsic size there is nothing to fit: isFixed constraints are rebuilt
            // by R30.b from R30.i and R30.h, and others pass through.
            return if (isFixed) R30.b(constraints, R30.i(constraints), 0, R30.h(constraints), 0, 10) else constraints
        }
        val intrinsicWidth: Float
        val intrinsicHeight: Float
        // The target is R30.i by R30.h when isFixed and either flag holds. Otherwise each painter
        // dimension goes through Ta2.n with bounds R30.k and R30.i, or R30.j and R30.h, and a
        // non-finite one falls back to R30.k or R30.j.
        if (isFixed && (hasWidth || hasHeight)) {
            intrinsicWidth = R30.i(constraints).toFloat()
            intrinsicHeight = R30.h(constraints).toFloat()
        } else {
            val srcWidth = EA2.d(intrinsicSize)
            val srcHeight = EA2.b(intrinsicSize)
            intrinsicWidth = if (!srcWidth.isInfinite() && !srcWidth.isNaN()) {
                Ta2.n(
                    srcWidth,
                    R30.k(constraints).toFloat(),
                    R30.i(constraints).toFloat()
                )
            } else {
                R30.k(constraints).toFloat()
            }
            intrinsicHeight = if (!srcHeight.isInfinite() && !srcHeight.isNaN()) {
                Ta2.n(
                    srcHeight,
                    R30.j(constraints).toFloat(),
                    R30.h(constraints).toFloat()
                )
            } else {
                R30.j(constraints).toFloat()
            }
        }
        // The scaled size is rounded with rs1.b and passed through R21.r and R21.q against the
        // original constraints before R30.b builds the result.
        val scaledSize = computeScaledSize(Sf.b(intrinsicWidth, intrinsicHeight))
        val scaledWidth = EA2.d(scaledSize)
        val scaledHeight = EA2.b(scaledSize)
        return R30.b(constraints, R21.r(rs1.b(scaledWidth), constraints), 0, R21.q(rs1.b(scaledHeight), constraints), 0, 10)
    }

    /**
     * For a given height, asks the child via M at the R30.h of computeConstraints, scales the
     * painter into that width and height, and returns the larger of the scaled first dimension and
     * the child's width. z does the same through K; with no intrinsic size both forward the height
     * to the child.
     */
    override fun A(
        intrinsicScope: Pn1,
        measureScope: g41,
        height: Int
    ): Int {
        val max: Int
        if (painter.h() != 9205357640488583168L) {
            val width = measureScope.M(R30.h(computeConstraints(R21.c(0, height, 7))))
            val intrinsicSize = computeScaledSize(
                Sf.b(width.toFloat(), height.toFloat())
            )
            max = maxOf(rs1.b(EA2.d(intrinsicSize)), width)
        } else {
            max = measureScope.M(height)
        }
        return max
    }

    /**
     * Mirror of A for a given width: the child's q answer at the constrained R30.i, then the
     * larger of the scaled second dimension and that height. q below repeats this through j0.
     */
    override fun m(
        intrinsicScope: Pn1,
        measureScope: g41,
        width: Int
    ): Int {
        val max: Int
        if (painter.h() != 9205357640488583168L) {
            val height = measureScope.q(R30.i(computeConstraints(R21.c(width, 0, 13))))
            val intrinsicSize = computeScaledSize(
                Sf.b(width.toFloat(), height.toFloat())
            )
            max = maxOf(rs1.b(EA2.b(intrinsicSize)), height)
        } else {
            max = measureScope.q(width)
        }
        return max
    }

    override fun q(
        intrinsicScope: Pn1,
        measureScope: g41,
        width: Int
    ): Int {
        val max: Int
        if (painter.h() != 9205357640488583168L) {
            val height = measureScope.j0(R30.i(computeConstraints(R21.c(width, 0, 13))))
            val intrinsicSize = computeScaledSize(
                Sf.b(width.toFloat(), height.toFloat())
            )
            max = maxOf(rs1.b(EA2.b(intrinsicSize)), height)
        } else {
            max = measureScope.j0(width)
        }
        return max
    }

    override fun s(
        measureScope: Bs1,
        measurable: ws1,
        constraints: Long
    ): zs1 {
        // The child is measured under the painter-fitted constraints; the layout takes exactly the
        // child's size and places it at (0, 0).
        val placeable = measurable.N(computeConstraints(constraints))
        val width = placeable.width
        val height = placeable.height
        return measureScope.d1(width, height, mx0.a) { scope: W12.a ->
            W12.a.f(scope, placeable, 0, 0)
        }
    }

    override fun x(contentScope: xe1) {
        val drawScope = contentScope.a
        val intrinsicSize = computeScaledSize(drawScope.i())
        val alignment = this.alignment
        // The scaled painter size and the draw area size are both rounded with rs1.b so alignment
        // yields an integer offset within the area.
        val srcSize = QR3.e(rs1.b(EA2.d(intrinsicSize)), rs1.b(EA2.b(intrinsicSize)))
        val size = drawScope.i()
        val alignedPosition = alignment.a(
            srcSize,
            QR3.e(rs1.b(EA2.d(size)), rs1.b(EA2.b(size))),
            contentScope.layoutDirection
        )
        val offsetX = (alignedPosition shr 32).toInt().toFloat()
        val offsetY = (alignedPosition and 0xffffffffL).toInt().toFloat()
        drawScope.b.a.f(offsetX, offsetY)
        painter.g(contentScope, intrinsicSize, alpha, colorFilter)
        // Undoing the shift before v1 keeps content drawn after the painter at the original
        // origin.
        drawScope.b.a.f(-offsetX, -offsetY)
        contentScope.v1()
    }

    override fun z(
        intrinsicScope: Pn1,
        measureScope: g41,
        height: Int
    ): Int {
        val max: Int
        if (painter.h() != 9205357640488583168L) {
            val width = measureScope.K(R30.h(computeConstraints(R21.c(0, height, 7))))
            val intrinsicSize = computeScaledSize(
                Sf.b(width.toFloat(), height.toFloat())
            )
            max = maxOf(rs1.b(EA2.d(intrinsicSize)), width)
        } else {
            max = measureScope.K(height)
        }
        return max
    }
}
