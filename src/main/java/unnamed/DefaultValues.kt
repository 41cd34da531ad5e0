/*
 * Subclass of DefaultsBase that exposes a zero default index as a static field.
 */
package unnamed

class DefaultValues : DefaultsBase() {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
