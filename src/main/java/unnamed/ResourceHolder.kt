/*
 * Holds a single HeldResource, fixed at construction and exposed read-only.
 */
package unnamed

class ResourceHolder(source: HeldResource) {
    val source: HeldResource = source
}
