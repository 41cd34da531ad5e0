/*
 * Companion initialiser reads ClassNames.DEFAULT_NAME and ClassIdKey.EMPTY before the factory
 * call. hashCode and toString throw NullPointerException.
 */
package unnamed

class StaticInitHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Another StaticInitHolder instance throws instead of comparing, and anything else is
        // simply unequal.
        if (other is StaticInitHolder) throw NullPointerException()
        return false
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = throw NullPointerException()

    companion object {
        init {
            val defaultName: ClassIdName = ClassNames.DEFAULT_NAME
            ClassIdKey.EMPTY
            // The factory is null here, so initialising this class always fails.
            (null as ClassIdKey.Factory?)!!.create(defaultName)
        }
    }
}
