/*
 * Contract for types that expose a read-only state property.
 */
package unnamed

interface StateProvider2 {
    val state: PZ0
}
