/*
 * Drives a size-and-slide transition over the states of transitionState. SizeModifierNode measures
 * its child, builds a size animation from the per-state sizes in sizeStates, and places the child
 * at the animated size using alignment. Each measure stores that animation in lastAnimation, which
 * currentSize reads. b and e pick enter and exit animations from direction codes, where codes 4
 * and 5 change meaning with layoutDirection through matchesEnter and matchesExit.
 */
package unnamed

class DirectionalTransition<S>(
    val transitionState: Y23<S>,
    var alignment: wb,
    var layoutDirection: ee1,
) : Vh<S> {
    /**
     * Null until the first measure; until then currentSize falls back to offsetState.
     */
    var lastAnimation: sI2<r31>? = null
    val offsetState = Zd2.j(r31(0L), xa1.e)
    /**
     * Sizes per state; a state with no entry counts as size 0L in the measure lambdas.
     */
    val sizeStates: fE1<S, sI2<r31>> = Dm2.d()

    inner class SizeModifierNode(
        val animation: Y23<S>.a<r31, Wi>,
        val sizeLambda: lE1<KA2?>,
    ) : te1() {
        override fun s(
            scope: Bs1,
            measurable: ws1,
            constraints: Long,
        ): zs1 {
            val placeable = measurable.N(constraints)
            val transition = this@DirectionalTransition
            // The first lambda builds the spec for a segment from the sizes of segment.c() and
            // segment.f(), and the second maps one state to its size. Missing entries count as 0L,
            // and a null sizeLambda.value yields Si.c(0.0f, null, 7).
            val animationData =
                animation.a(
                    { segment: Y23.b<S> ->
                        val states = transition.sizeStates
                        val from = states.b(segment.c())
                        var toSize = 0L
                        val fromSize = if (from != null) from.value.a else 0L
                        val to = states.b(segment.f())
                        if (to != null) {
                            toSize = to.value.a
                        }
                        val sizeTransform = sizeLambda.value
                        sizeTransform?.b(fromSize, toSize) ?: Si.c(0.0f, null, 7)
                    },
                    { state: S ->
                        val size = transition.sizeStates.b(state)
                        r31(if (size != null) size.value.a else 0L)
                    },
                )
            transition.lastAnimation = animationData
            // When scope.B0() is true, the child's own measured size is used instead of the
            // animated one.
            val size =
                if (scope.B0()) {
                    QR3.e(placeable.a, placeable.b)
                } else {
                    animationData.value.a
                }
            // The size packs width in the high 32 bits and height in the low 32:
            // 0x0000006400000032 gives width 100 and height 50.
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            return scope.d1(width, height, mx0.a) { placementScope: W12.a ->
                W12.a.e(
                    placementScope,
                    placeable,
                    alignment.a(QR3.e(placeable.a, placeable.b), size, ee1.Ltr),
                )
            }
        }
    }

    /**
     * Holds a Boolean in a Zd2.j state; J returns the holder itself.
     */
    class BooleanState(
        value: Boolean,
    ) : uU1 {
        val state = Zd2.j(value, xa1.e)

        override fun J(): Any = this
    }

    override fun f(): S = transitionState.f().f()

    override fun c(): S = transitionState.f().c()

    override fun b(
        animationSpec: FG0,
        initialOffset: (Int) -> Int,
    ): GB0 {
        val transition: GB0
        // Checks code 5 through matchesEnter and matchesExit first, then against codes 2 and 3;
        // with no match it returns FB0.a.
        if (matchesEnter(5)) {
            transition = gz0.k(animationSpec, yz0(di(this, initialOffset)))
        } else if (matchesExit(5)) {
            transition = gz0.k(animationSpec, yz0(ei(this, initialOffset)))
        } else if (Vh.a.a(5, 2)) {
            transition = gz0.k(animationSpec, zz0(fi(this, initialOffset), 0))
        } else if (Vh.a.a(5, 3)) {
            transition = gz0.k(animationSpec, zz0(gi(this, initialOffset), 0))
        } else {
            transition = FB0.a
        }
        return transition
    }

    override fun e(
        animationSpec: FG0,
        targetOffset: (Int) -> Int,
    ): Lz0 {
        val transition: Lz0
        // Uses the same scheme with code 4; with no match it returns Kz0.a.
        if (matchesEnter(4)) {
            transition = gz0.g(animationSpec, Jh(Zh(this, targetOffset), 1))
        } else if (matchesExit(4)) {
            transition = gz0.g(animationSpec, Jh(ai(this, targetOffset), 1))
        } else {
            transition =
                if (Vh.a.a(4, 2)) {
                    gz0.i(animationSpec, bi(this, targetOffset))
                } else if (Vh.a.a(4, 3)) {
                    gz0.i(animationSpec, ci(this, targetOffset))
                } else {
                    Kz0.a
                }
        }
        return transition
    }

    /**
     * True for code 0, for 4 only under Ltr and for 5 only under Rtl. matchesExit mirrors it, so
     * under Ltr or Rtl exactly one of the two holds for 4 or 5; for example, code 4 under Rtl
     * makes matchesExit true.
     */
    fun matchesEnter(slideDirection: Int) =
        Vh.a.a(
            slideDirection,
            0,
        ) ||
            Vh.a.a(slideDirection, 4) && layoutDirection == ee1.Ltr ||
            Vh.a.a(
                slideDirection,
                5,
            ) && layoutDirection == ee1.Rtl

    fun matchesExit(slideDirection: Int) =
        Vh.a.a(
            slideDirection,
            1,
        ) ||
            Vh.a.a(slideDirection, 4) && layoutDirection == ee1.Rtl ||
            Vh.a.a(
                slideDirection,
                5,
            ) && layoutDirection == ee1.Ltr

    override fun a(
        state: z40,
        action: LA2,
    ): z40 {
        // Mutates the passed state and returns that same object.
        state.d = action
        return state
    }

    companion object {
        // Offset of content of the given size aligned inside the given container size.
        @JvmStatic
        fun calculateOffset(
            transition: DirectionalTransition<*>,
            fullSize: Long,
            currentSize: Long,
        ): Long = transition.alignment.a(fullSize, currentSize, ee1.Ltr)

        // Size of the running size animation, or the last measured size when none runs.
        @JvmStatic
        fun currentSize(transition: DirectionalTransition<*>): Long {
            val animation = transition.lastAnimation
            return if (animation != null) animation.value.a else transition.offsetState.value.a
        }
    }
}
