package unnamed

/**
 * Fails when any of the function's parameters is a vararg or has a default value.
 */
object NoVarargsOrDefaultsRule : HQ {
    override val description: String
        get() = "should not have varargs or parameters with default values"

    override fun a(i: I51): Boolean {
        val valueParameters = i.h()
        // A function with no parameters always passes.
        if (valueParameters.isEmpty()) {
            return true
        }

        // Any parameter matched by up0.a or having a non-null e0() fails.
        return valueParameters.none { up0.a(it) || it.e0() != null }
    }
}
