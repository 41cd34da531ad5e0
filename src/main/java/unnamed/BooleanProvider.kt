/*
 * Supplies an optional flag; NullBooleanProvider always answers null.
 */
package unnamed

interface BooleanProvider {
    fun getBoolean(): Boolean?

    object NullBooleanProvider : BooleanProvider {

        override fun getBoolean(): Boolean? {
            return null
        }
    }
}
