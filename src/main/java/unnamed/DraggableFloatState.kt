/*
 * Turns a delta function into a drag or scroll state. The drag scope and e both pass a delta
 * through onDelta and return its result. The scope also records in observable state whether that
 * result was positive or negative. b hands Pl0, built from the priority and block, to U80.c, and
 * a() reports isAtStartState.
 */
package unnamed

class DraggableFloatState(
    onDelta: Function1<Float, Float>
) : Yo2 {
    @JvmField
    val onDeltaState: Mc1<*> = onDelta as Mc1<*>

    @JvmField
    val dragScope: Mo2 = object : Mo2 {
        @Suppress("UNCHECKED_CAST")
        override fun a(f: Float): Float {
            // A NaN delta returns 0 without calling onDelta and without touching the direction
            // flags.
            if (f.isNaN()) return 0f
            val scaledDelta = ((onDeltaState as Function1<Any?, Any?>).invoke(f) as Number).toFloat()
            // Both flags are written on every call, so a result of 3f sets positive true and
            // negative false, and a result of 0f leaves both false.
            isPositiveState.value = scaledDelta > 0f
            isNegativeState.value = scaledDelta < 0f
            return scaledDelta
        }
    }

    @JvmField
    val scrollMutex: Mutex2 = Mutex2()

    @JvmField
    val isAtStartState: tU1<Boolean> = Zd2.j(false, xa1.e)

    @JvmField
    val isPositiveState: tU1<Boolean> = Zd2.j(false, xa1.e)

    @JvmField
    val isNegativeState: tU1<Boolean> = Zd2.j(false, xa1.e)

    override fun a(): Boolean {
        return isAtStartState.value
    }

    override suspend fun b(
        mutatePriority: rE1,
        block: Function2<*, *, *>
    ) {
        U80.c(Pl0(this, mutatePriority, block, null))
    }

    /**
     * Applies the delta function to a raw delta.
     */
    @Suppress("UNCHECKED_CAST")
    override fun e(delta: Float): Float {
        // Unlike the drag scope, this path passes NaN on to onDelta and leaves the direction flags
        // as they were.
        val boxedDelta: Float? = delta
        return ((onDeltaState as Function1<Any?, Any?>).invoke(boxedDelta) as Number).toFloat()
    }
}
