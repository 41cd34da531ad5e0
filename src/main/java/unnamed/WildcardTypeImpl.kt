package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

/**
 * A wildcard type with an optional upper bound and an optional lower bound.
 * A missing upper bound stands for [Object].
 */
class WildcardTypeImpl(
    @JvmField val upperBound: Type?,
    @JvmField val lowerBound: Type?
) : WildcardType, Type {

    /**
     * Always exactly one upper bound; a null upper bound becomes Object, so null and an explicit
     * Object bound look the same from outside.
     */
    override fun getUpperBounds(): Array<Type> {
        return arrayOf<Type>(upperBound ?: Any::class.java)
    }

    /**
     * Returns the lower bound as a single-element array, or an empty array if there is none.
     */
    override fun getLowerBounds(): Array<Type> {
        // Local copy so the null check and the array use the same value.
        val lb = lowerBound
        return if (lb == null) arrayOf<Type>() else arrayOf<Type>(lb)
    }

    /**
     * Equal to any wildcard type with the same upper and lower bounds.
     */
    override fun equals(other: Any?): Boolean {
        // Compares against any WildcardType implementation by its bound arrays, not only instances
        // of this class.
        return (other is WildcardType
                && Arrays.equals(
            getUpperBounds(),
            other.upperBounds
        ) && Arrays.equals(
            getLowerBounds(),
            other.lowerBounds
        ))
    }

    /**
     * Gives "? super LOWER" when a lower bound exists, "? extends UPPER" for an
     * upper bound other than [Object], and "?" otherwise.
     */
    override fun getTypeName(): String {
        val lb = lowerBound
        // A lower bound takes precedence; the upper bound is then not shown.
        return if (lb != null)
            "? super " + TypeNames.render(lb)
        else upperBound.let { if (it == null || it == Any::class.java) "?" else "? extends " + TypeNames.render(it) }
    }

    override fun hashCode(): Int {
        // Built from the same arrays as equals, so equal wildcards hash alike.
        return Arrays.hashCode(getUpperBounds()) xor Arrays.hashCode(
            getLowerBounds()
        )
    }

    override fun toString(): String {
        return getTypeName()
    }

    companion object {

        /**
         * The plain "?" wildcard, with no bounds given.
         */
        @JvmField
        val UNBOUNDED = WildcardTypeImpl(null, null)
    }
}
