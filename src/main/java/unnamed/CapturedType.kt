/*
 * Models a captured type built around one projection, with no type arguments of its own and a
 * member scope obtained from the CAPTURED_TYPE_SCOPE value. Each change returns a new instance
 * that copies the other fields unchanged. Both refine methods rebuild it from the projection's
 * result for the given checker. The two nullability methods return this when the requested flag
 * already matches.
 */
package unnamed

class CapturedType(
    val projection: y63,
    override val constructor: uN,
    override val isMarkedNullable: Boolean,
    override val attributes: S53
): iA2(), xN {

    override val arguments: List<y63>
        get() = emptyList()

    override fun replaceAttributes(newAttributes: S53): iA2 =
        CapturedType(projection, constructor, isMarkedNullable, newAttributes)

    override fun refineAsType(kotlinTypeChecker: Wb1): Ob1 {
        return CapturedType(projection.a(kotlinTypeChecker), constructor, isMarkedNullable, attributes)
    }

    override val memberScope: gt1
        get() = AA0.a(
            wA0.CAPTURED_TYPE_SCOPE,
            true
        )


    override fun refineInternalAsKotlinType(kotlinTypeChecker: Wb1): w93 {
        return CapturedType(projection.a(kotlinTypeChecker), constructor, isMarkedNullable, attributes)
    }

    override fun makeSimpleNullableAsSpecified(newNullability: Boolean): iA2 {
        if (newNullability == isMarkedNullable) return this
        return CapturedType(projection, constructor, newNullability, attributes)
    }

    override fun makeNullableAsSpecified(nullable: Boolean): w93 {
        if (nullable == isMarkedNullable) return this
        return CapturedType(projection, constructor, nullable, attributes)
    }

    override fun toString(): String = "Captured($projection)${if (isMarkedNullable) "?" else ""}"

}
