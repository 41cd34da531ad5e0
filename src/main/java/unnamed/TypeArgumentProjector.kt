/*
 * Picks the projection of a type parameter's erased upper bound from the flexibility value held in
 * the c61 attributes, falling back to the superclass for other attribute types.
 */
package unnamed

/**
 * Projects the erased upper bound of a type parameter according to the flexibility of the
 * type attributes.
 */
internal class TypeArgumentProjector : tk0() {
    override fun a(
        typeParameter: r63,
        attr: c61,
        typeParameterUpperBoundEraser: w63,
        erasedUpperBound: Ob1
    ): y63 {
        if (attr !is c61) {
            return super.a(typeParameter, attr, typeParameterUpperBoundEraser, erasedUpperBound)
        }

        // When attr.d is false, flexibility is forced to INFLEXIBLE, so the FLEXIBLE_LOWER_BOUND
        // branch is reached only for attributes whose d is true.
        val newAttr = if (attr.d) {
            attr
        } else {
            attr.c(f61.INFLEXIBLE)
        }

        return when (newAttr.c) {
            f61.FLEXIBLE_LOWER_BOUND ->
                A63(erasedUpperBound, rc3.INVARIANT)
            // Upper-bound and inflexible cases share one chain: an invariant projection of
            // up0.e(...).o() when typeParameter.I().b is false, otherwise an out-projection if the
            // erased bound has parameters, otherwise M63.k.
            f61.FLEXIBLE_UPPER_BOUND, f61.INFLEXIBLE ->
                if (!typeParameter.I().b) {
                    val upperBound = up0.e(typeParameter).o()
                    A63(upperBound, rc3.INVARIANT)
                } else if (erasedUpperBound.J0().getParameters().isNotEmpty()) {
                    A63(erasedUpperBound, rc3.OUT_VARIANCE)
                } else {
                    M63.k(typeParameter, newAttr)
                }
        }
    }
}
