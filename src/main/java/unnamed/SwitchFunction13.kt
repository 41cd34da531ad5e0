/*
 * The companion holds one shared instance for each mode.
 */
package unnamed

// Several small functions sharing one class, picked by [mode].
internal class SwitchFunction13(val mode: Int) : Function1<Any?, Any?> {
    companion object {
        val PASS_THROUGH = SwitchFunction13(0)

        val TYPE_MATCH = SwitchFunction13(1)

        val NULL_FUNCTION = SwitchFunction13(2)
    }

    /**
     * Mode 0 returns its argument, mode 1 returns a Boolean and any other mode returns null.
     */
    override operator fun invoke(value: Any?): Any? = when (mode) {
        0 -> value
        1 -> {
            // The argument must be a w93, otherwise the cast throws; a null t gives false.
            val t = (value as w93).J0().b()
            if (t == null) {
                false
            } else {
                val f = Y51.f
                // True only when both the name and up0.c(t) match Y51.f.
                t.name == f.a.f()
                    && up0.c(t) == f
            }
        }
        else -> null
    }
}
