/*
 * Holds one shared integer constant, zero, exposed as a static field.
 */
package unnamed

object IndexDefaults {
    @JvmField
    val FIRST: Int = 0
}
