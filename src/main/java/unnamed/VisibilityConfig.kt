/*
 * Holds five visibility settings and compares them by value. It has two shorter constructors that
 * fill in inheritMode as Inherit and clipToBounds as true.
 */
package unnamed

class VisibilityConfig(
    val enabled: kotlin.Boolean,
    val dismissible: kotlin.Boolean,
    val inheritMode: InheritMode,
    val focusable: kotlin.Boolean,
    val clipToBounds: kotlin.Boolean,
) {
    /**
     * A bare VisibilityConfig() call resolves to this constructor, because Kotlin prefers the
     * overload that needs no default arguments. It gives the same values as the three-flag
     * constructor with its defaults.
     */
    constructor() : this(true, true, InheritMode.Inherit, true, true)

    /**
     * Only three flags can be set here, while inheritMode is always Inherit and clipToBounds is
     * always true.
     */
    constructor(
        enabled: kotlin.Boolean = true,
        dismissible: kotlin.Boolean = true,
        focusable: kotlin.Boolean = true,
    ) : this(enabled, dismissible, InheritMode.Inherit, focusable, true)

    /**
     * Two configs are equal only when all five properties match.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is VisibilityConfig) return false
        if (enabled != other.enabled) return false
        if (dismissible != other.dismissible) return false
        if (inheritMode != other.inheritMode) return false
        if (focusable != other.focusable) return false
        return clipToBounds == other.clipToBounds
    }

    /**
     * Combines the same five properties with the multiplier 31, so configs that are equal also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = result * 31 + dismissible.hashCode()
        result = result * 31 + inheritMode.hashCode()
        result = result * 31 + focusable.hashCode()
        result = result * 31 + clipToBounds.hashCode()
        return result
    }
}
