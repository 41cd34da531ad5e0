/*
 * Erases type parameter upper bounds. getUpperBoundErasure wraps a parameter and its attributes
 * into a DataToEraseUpperBound key and answers through erasureResolver. collectUpperBounds
 * rewrites the first upper bound, swapping each type argument that is missing, already visited, or
 * rejected by the substitutor for fI2 built from its parameter. It also recurses through bounds
 * that are themselves type parameters. A parameter met again falls back to getErasedUpperBound,
 * which prefers a replaced default projection and otherwise uses upperBoundCache.
 */
package unnamed

class TypeParameterUpperBoundEraser(@JvmField val typeSystem: TypeArgumentProjector) {
    @JvmField
    val erasureCache: R21 = R21(20)

    @JvmField
    val upperBoundCache: nP2<xA0>

    @JvmField
    val erasureResolver: Im1.k<DataToEraseUpperBound, Ob1>

    init {
        val storageManager = Im1("Type parameter upper bound erasure results")
        // upperBoundCache supplies the fallback bound read by getErasedUpperBound;
        // erasureResolver, obtained from an Im1 named for erasure results, answers
        // getUpperBoundErasure.
        upperBoundCache = nP2(j91(this, 3))
        erasureResolver = storageManager.e(xb1(this, 2))
    }

    fun getErasedUpperBound(typeAttr: c61): w93 {
        // A default projection in typeAttr.g wins when U44.r maps it to a type; otherwise,
        // including when it is null, the upperBoundCache value is returned.
        val defaultProjection = typeAttr.g
        if (defaultProjection != null) {
            val replaced = U44.r(defaultProjection)
            if (replaced != null) {
                return replaced
            }
        }
        return upperBoundCache.value
    }

    fun getUpperBoundErasure(typeParameter: r63, typeAttr: c61): Ob1 {
        // The key holds both inputs, so the same parameter under different attributes gets
        // separate lookups; its equals and hashCode decide which calls match.
        val dataToEraseUpperBound = DataToEraseUpperBound(typeParameter, typeAttr)
        return erasureResolver.invoke(dataToEraseUpperBound)
    }

    fun collectUpperBounds(substitutor: G63, upperBounds: List<Ob1>, typeAttr: c61): Av2<Ob1> {
        val result = Av2<Ob1>()
        val iterator = upperBounds.iterator()
        // Only the first upper bound is taken into account
        if (iterator.hasNext()) {
            val upperBound = iterator.next()
            val declaration = upperBound.J0().b()
            // Only TS declarations have their arguments rewritten and r63 declarations recurse;
            // any other declaration adds nothing, so the result can be empty.
            if (declaration is TS) {
                val visitedTypeParameters = typeAttr.b()
                val unwrapped = upperBound.M0()
                val erased: w93
                // For a vH0 the lower (b) and upper (c) types are rewritten separately by the same
                // rule and joined again by Sb1.a.
                if (unwrapped is vH0) {
                    var lowerType = unwrapped.b
                    if (!lowerType.J0().parameters.isEmpty() && lowerType.J0().b() != null) {
                        val arguments = lowerType.J0().parameters.map { parameter ->
                            val argument = cW.U(parameter.index, upperBound.H0()) as y63?
                            val isVisited = visitedTypeParameters != null && visitedTypeParameters.contains(parameter)
                            // An argument is kept only if one exists at the parameter's index, the
                            // parameter is not in the visited set, and substitutor.g().d accepts
                            // its type; otherwise fI2 of the parameter takes its place.
                            if (argument == null || isVisited || substitutor.g().d(argument.type) == null) {
                                fI2(parameter)
                            } else {
                                argument
                            }
                        }
                        lowerType = E63.d(lowerType, arguments, null, 2)
                    }
                    var upperType = unwrapped.c
                    if (!upperType.J0().parameters.isEmpty() && upperType.J0().b() != null) {
                        val arguments = upperType.J0().parameters.map { parameter ->
                            val argument = cW.U(parameter.index, upperBound.H0()) as y63?
                            val isVisited = visitedTypeParameters != null && visitedTypeParameters.contains(parameter)
                            if (argument == null || isVisited || substitutor.g().d(argument.type) == null) {
                                fI2(parameter)
                            } else {
                                argument
                            }
                        }
                        upperType = E63.d(upperType, arguments, null, 2)
                    }
                    erased = Sb1.a(lowerType, upperType)
                } else {
                    // Besides vH0, only iA2 is accepted; any other unwrapped form throws kI1.
                    if (unwrapped !is iA2) {
                        throw kI1(0)
                    }
                    // A type with no parameters, or whose constructor gives no declaration, is
                    // used as it is.
                    erased = if (!unwrapped.J0().parameters.isEmpty() && unwrapped.J0().b() != null) {
                        val arguments = unwrapped.J0().parameters.map { parameter ->
                            val argument = cW.U(parameter.index, upperBound.H0()) as y63?
                            val isVisited = visitedTypeParameters != null && visitedTypeParameters.contains(parameter)
                            if (argument == null || isVisited || substitutor.g().d(argument.type) == null) {
                                fI2(parameter)
                            } else {
                                argument
                            }
                        }
                        E63.d(unwrapped, arguments, null, 2)
                    } else {
                        unwrapped
                    }
                }
                // The erased type is combined with Nm3.i of the original through Nm3.n, then
                // substituted in OUT_VARIANCE position.
                result.add(substitutor.h(Nm3.n(erased, Nm3.i(unwrapped)), rc3.OUT_VARIANCE))
            } else if (declaration is r63) {
                val visitedTypeParameters = typeAttr.b()
                // A parameter already in the visited set gets the default bound instead of
                // recursing; any other parameter contributes the result for its own first bound.
                if (visitedTypeParameters != null && visitedTypeParameters.contains(declaration)) {
                    result.add(getErasedUpperBound(typeAttr))
                } else {
                    result.addAll(collectUpperBounds(substitutor, declaration.upperBounds, typeAttr))
                }
            }
        }
        // An empty upperBounds list reaches here with an empty result.
        return xa1.j(result)
    }

    class DataToEraseUpperBound(
        val typeParameter: r63,
        val typeAttr: c61
    ) {
        override fun equals(other: Any?): Boolean {
            if (other !is DataToEraseUpperBound) {
                return false
            }
            return other.typeParameter == typeParameter && other.typeAttr == typeAttr
        }

        override fun hashCode(): Int {
            val hashCode = typeParameter.hashCode()
            // Equals 32 times the parameter's hash plus the attributes' hash, e.g. hashes 1 and 5
            // give 37; it uses the same two fields as equals.
            return typeAttr.hashCode() + hashCode * 31 + hashCode
        }

        override fun toString(): String {
            return "DataToEraseUpperBound(typeParameter=" + typeParameter + ", typeAttr=" + typeAttr + ")"
        }
    }
}
