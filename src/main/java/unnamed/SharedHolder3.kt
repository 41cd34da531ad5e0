/*
 * One shared StaticProvider around a DefaultProvider, built on first access.
 */
package unnamed

object SharedHolder3 {
    val defaultInstance = StaticProvider(DefaultProvider())
}
